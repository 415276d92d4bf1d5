/*
 * Drives banner auto-scroll. Each message advances the page and re-posts itself 2000 ms later,
 * forming a loop that runs until a message arrives while the user is touching.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class BannerAutoScrollHandler extends Handler {
	final AcademyFragment fragment;

	public BannerAutoScrollHandler(AcademyFragment parentFragment) {
		this.fragment = parentFragment;
	}

	public final void handleMessage(Message message) {
		try {
			if (!AcademyFragment.isTouching(this.fragment)) {
				// The index wraps: page 2 with 3 images becomes (2+1)%3 = 0.
				AcademyFragment.setCurrentPage(this.fragment, (AcademyFragment.getCurrentPage(this.fragment) + 1)
						% AcademyFragment.getAdImages(this.fragment).size());
				AcademyFragment.getAdPager(this.fragment).setCurrentItem(AcademyFragment.getCurrentPage(this.fragment));
				AcademyFragment.getTimerHandler(this.fragment).sendEmptyMessageDelayed(0, 2000L);
				return;
			}
			if (AcademyFragment.isTouching(this.fragment)) {
				// No message is re-posted in this branch, so the loop stops after recording the
				// pending scroll.
				AcademyFragment.markPendingScroll(this.fragment);
				return;
			}
		} catch (Exception e) {
		}
		return;
	}
}

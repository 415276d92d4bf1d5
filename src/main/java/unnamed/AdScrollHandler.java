package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Drives the ad carousel: each message moves one page and schedules the next in 3 s. While the
 * pager is touched the step is not taken but marked, so releasing restarts the loop.
 */
public final class AdScrollHandler extends Handler {

	final FindJobFragmentOld fragment;

	public AdScrollHandler(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			if (!FindJobFragmentOld.isTouching(fragment)) {
				FindJobFragmentOld.setAdIndex(fragment,
						(FindJobFragmentOld.getAdIndex(fragment) + 1) % FindJobFragmentOld.getAdImageList(fragment).size());
				FindJobFragmentOld.getAdPager(fragment).setCurrentItem(FindJobFragmentOld.getAdIndex(fragment));
				FindJobFragmentOld.getAdHandler(fragment).sendEmptyMessageDelayed(0, 3000);
			} else {
				FindJobFragmentOld.requestAdRestart(fragment);
			}
		} catch (Exception e) {
		}
	}
}

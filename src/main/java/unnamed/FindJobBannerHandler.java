/*
 * Drives the banner's auto-scroll. Each message moves to the next page modulo the ad image count,
 * shows that page, and posts the next message to the fragment's timer handler. While the carousel
 * is paused, the handler marks a pending scroll and does not reschedule, so the message chain
 * stops there.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobBannerHandler extends Handler {
    final FindJobFragment fragment;

    public FindJobBannerHandler(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    // Advances the banner one page and schedules the next step in 3 seconds
    @Override
    public final void handleMessage(Message msg) {
        // If any step in this block throws, the exception is swallowed and no further message is
        // posted.
        try {
            if (!FindJobFragment.isPaused(this.fragment)) {
                // Wraps to the first image after the last one: with 4 images, page 3 becomes (3 +
                // 1) % 4 = 0.
                FindJobFragment.setCurrentPage(this.fragment, (FindJobFragment.getCurrentPage(this.fragment) + 1) % FindJobFragment.getAdImages(this.fragment).size());
                FindJobFragment.getAdPager(this.fragment).setCurrentItem(FindJobFragment.getCurrentPage(this.fragment));
                FindJobFragment.getTimerHandler(this.fragment).sendEmptyMessageDelayed(0, 3000);
            } else if (FindJobFragment.isPaused(this.fragment)) {
                FindJobFragment.markPendingScroll(this.fragment);
            }
        } catch (Exception e) {
        }
    }
}

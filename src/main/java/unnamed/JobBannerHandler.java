/*
 * Drives the auto-scroll of the job detail banner. Each message advances the pager one page,
 * wrapping around with modulo, and posts the next message through the activity's auto-scroll
 * handler after 2000 ms. While the page is locked it calls enablePendingScroll instead of posting
 * again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class JobBannerHandler extends Handler {
    final JobDetailActivityNew activity;

    public JobBannerHandler(JobDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (!JobDetailActivityNew.isPageLocked(this.activity)) {
                // With 3 ad views and current page 2, (2 + 1) % 3 gives 0, which returns to the
                // first banner.
                JobDetailActivityNew.setCurrentPage(this.activity, (JobDetailActivityNew.getCurrentPage(this.activity) + 1) % JobDetailActivityNew.getAdViews(this.activity).size());
                JobDetailActivityNew.getViewPager(this.activity).setCurrentItem(JobDetailActivityNew.getCurrentPage(this.activity));
                JobDetailActivityNew.getAutoScrollHandler(this.activity).sendEmptyMessageDelayed(0, 2000L);
            } else if (JobDetailActivityNew.isPageLocked(this.activity)) {
                JobDetailActivityNew.enablePendingScroll(this.activity);
            }
        } catch (Exception e) {
        }

    }
}

/*
 * Keeps the two-tab header of InterviewListActivity in step with its ViewPager. When a page is
 * selected it slides the tab indicator, highlights the matching tab and records the page as
 * current. The scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.zenroro.xiaomei.InterviewListActivity;

public final class InterviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final InterviewListActivity activity;

    public InterviewPageChangeListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            // Page 0 always slides the indicator from the second tab's offset to 0. Page 1 slides
            // it from the first offset to the second only when the stored page is lower, for
            // example when coming from page 0.
            switch (position) {
                case 0:
                    InterviewListActivity.moveIndicator(this.activity, InterviewListActivity.getSecondTabOffset(this.activity), 0);
                    InterviewListActivity.selectTab(this.activity, 0);
                    break;
                case 1:
                    if (InterviewListActivity.getCurrentPage(this.activity) < position) {
                        InterviewListActivity.moveIndicator(this.activity, InterviewListActivity.getFirstTabOffset(this.activity), InterviewListActivity.getSecondTabOffset(this.activity));
                    }

                    InterviewListActivity.selectTab(this.activity, 1);
                    break;
                default:
                    break;
            }

            // Stored after the switch, so the next call's comparison sees the page being left.
            InterviewListActivity.setCurrentPage(this.activity, position);
        } catch (Exception e) {
            Log.e("InterviewPageChangeListener", "onPageSelected failed for position " + position, e);
        }

    }
}

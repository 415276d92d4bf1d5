/*
 * Keeps the image indicator and current page of the detail pager in step with the selected page;
 * scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    final JobDetailActivityNew activity;

    public PageChangeListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onPageScrollStateChanged(int i) {
    }

    public final void onPageScrolled(int i, float f, int j) {
    }

    public final void onPageSelected(int i) {
        // The index wraps by the image count: page 7 with 3 images lights indicator 1.
        JobDetailActivityNew.updateIndicator(activity, i % JobDetailActivityNew.getImageList(activity).size());
        JobDetailActivityNew.setCurrentPage(activity, i);
    }
}

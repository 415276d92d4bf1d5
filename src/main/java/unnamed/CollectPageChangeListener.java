/*
 * Keeps the collection screen's cursor and tab header in step with the pager. On each page
 * selection it slides the cursor and selects the matching tab, then records the new index as
 * current for the next call to compare against.
 */
package unnamed;

import com.zenroro.xiaomei.CollectActivity;

public final class CollectPageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {
	final CollectActivity activity;

    public CollectPageChangeListener(CollectActivity _activity) {
        activity = _activity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        try {
            switch (i) {
                case 0:
                    // Selecting page 0 always slides the cursor from the page width back to 0,
                    // whatever the previous page was.
                    CollectActivity.slideCursor(activity, CollectActivity.getPageWidth(activity), 0);
                    CollectActivity.selectTab(activity, 0);
                    break;

                case 1:
                    // Page 1 slides the cursor only when the stored index is lower, that is on a
                    // forward move; otherwise the cursor stays where it is.
                    if (CollectActivity.getCurrentIndex(activity) < i) {
                        CollectActivity.slideCursor(activity, CollectActivity.getCursorOffset(activity), CollectActivity.getPageWidth(activity));
                    }
                    CollectActivity.selectTab(activity, 1);
                    break;
            }
            CollectActivity.setCurrentIndex(activity, i);
        } catch (Exception exception) {
        }
    }
}

/*
 * Keeps the topic list's tab indicator and selected tab in step with the view pager. On each page
 * selection it moves the indicator between offset 0 and the second tab's offset, selects the
 * matching tab and records the page as current. Scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.TopicListActtivity;

public final class TopicListPageChangeListener implements ViewPager.OnPageChangeListener {
    final TopicListActtivity activity;

    public TopicListPageChangeListener(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            switch (position) {
                case 0:
                    TopicListActtivity.moveIndicator(this.activity, TopicListActtivity.getSecondTabOffset(this.activity), 0);
                    TopicListActtivity.selectTab(this.activity, 0);
                    break;
                case 1:
                    // The indicator moves to the second tab only when coming from a lower page,
                    // e.g. current 0 and selected 1.
                    if (TopicListActtivity.getCurrentPage(this.activity) < position) {
                        TopicListActtivity.moveIndicator(this.activity, 0, TopicListActtivity.getSecondTabOffset(this.activity));
                    }
                    TopicListActtivity.selectTab(this.activity, 1);
                    break;
            }
            // Recorded after the switch because the comparison above needs the previous page.
            TopicListActtivity.setCurrentPage(this.activity, position);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}

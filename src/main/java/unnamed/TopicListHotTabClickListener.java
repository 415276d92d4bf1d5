/*
 * Tab listener for the second topic list page: it scrolls the view pager to page 1 with animation
 * and marks tab 1 as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicListActtivity;

public final class TopicListHotTabClickListener implements View.OnClickListener {
    final TopicListActtivity activity;

    public TopicListHotTabClickListener(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void onClick(View v) {
        TopicListActtivity.getViewPager(this.activity).setCurrentItem(1, true);
        TopicListActtivity.selectTab(this.activity, 1);
    }
}

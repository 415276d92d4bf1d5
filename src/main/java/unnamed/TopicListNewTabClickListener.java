/*
 * Tab listener for the first topic list page: it scrolls the view pager to page 0 with animation
 * and marks tab 0 as selected.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TopicListActtivity;

public final class TopicListNewTabClickListener implements View.OnClickListener {
    final TopicListActtivity activity;

    public TopicListNewTabClickListener(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void onClick(View v) {
        TopicListActtivity.getViewPager(this.activity).setCurrentItem(0, true);
        TopicListActtivity.selectTab(this.activity, 0);
    }
}

/*
 * Handles a tap on the hottest tab. It animates the pager to page 1 and highlights tab 1 straight
 * away; TopicPageChangeListener also runs when the page changes.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.TopicListFragment;

/**
 * 最热tab点击监听器
 */
public final class TopicTabSecondClickListener implements View.OnClickListener {
    final TopicListFragment fragment;

    public TopicTabSecondClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TopicListFragment.getViewPager(this.fragment).setCurrentItem(1, true);
        TopicListFragment.selectTab(this.fragment, 1);
    }
}

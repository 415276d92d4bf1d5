/*
 * Handles a tap on the newest tab. It animates the pager to page 0 and highlights tab 0 straight
 * away; TopicPageChangeListener also runs when the page changes.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.TopicListFragment;

/**
 * 最新tab点击监听器
 */
public final class TopicTabFirstClickListener implements View.OnClickListener {
    final TopicListFragment fragment;

    public TopicTabFirstClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TopicListFragment.getViewPager(this.fragment).setCurrentItem(0, true);
        TopicListFragment.selectTab(this.fragment, 0);
    }
}

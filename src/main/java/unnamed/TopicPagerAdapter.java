/*
 * Supplies the topic screen's two fixed pages, newest (0) and hottest (1). Each instantiateItem
 * call builds a new TopicNewView or TopicHotView and stores both the helper and its root view on
 * the fragment, then adds the root to the container; destroyItem removes it again. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds both pages and replaces the
 * tabs stored on the fragment.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.xiaomei.fragment.TopicListFragment;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicNewView;

// 话题fragment PagerAdapter
public final class TopicPagerAdapter extends PagerAdapter {

    final TopicListFragment fragment;

    private TopicPagerAdapter(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final void finishUpdate(View arg0) {
    }

    @Override
    public final void startUpdate(View arg0) {
    }

    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Each page is keyed by its own root view, which is what instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The container is the fallback key if the position is unknown or building the page
        // throws. No page view matches that key in isViewFromObject.
        View view = container;
        try {
            switch (position) {
                case 0:
                    TopicListFragment.setNewView(fragment, new TopicNewView());
                    // The page loads content for the fragment's default topic id, using the
                    // fragment's shared image loader.
                    TopicListFragment.setNewTab(fragment, TopicListFragment.getNewView(fragment).getview(fragment.activity,
                            TopicListFragment.getDefaultTopicId(fragment), fragment.imageLoader));
                    container.addView(TopicListFragment.getNewTab(fragment));
                    view = TopicListFragment.getNewTab(fragment);
                    break;
                case 1:
                    TopicListFragment.setHotView(fragment, new TopicHotView());
                    TopicListFragment.setHotTab(fragment, TopicListFragment.getHotView(fragment).getview(fragment.activity,
                            TopicListFragment.getDefaultTopicId(fragment), fragment.imageLoader));
                    container.addView(TopicListFragment.getHotTab(fragment));
                    view = TopicListFragment.getHotTab(fragment);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // The error is only printed to standard output, and the container is returned as the
            // key.
            System.out.println("ex" + e);
        }
        return view;
    }

    @Override
    public final void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * No state is saved, so after restoration the pager rebuilds its pages from scratch.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public TopicPagerAdapter(TopicListFragment fragment, byte arg1) {
        this(fragment);
    }
}

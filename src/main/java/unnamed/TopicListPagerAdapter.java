/*
 * Pager adapter for the topic list's two pages. A TopicNewView builds page 0 and a TopicHotView
 * builds page 1, each given the activity, its course id and the image loader. The built views and
 * their creators are stored on the activity, added to the container and returned as the page keys.
 * isViewFromObject compares by identity, which matches because each page's key is its own view.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.xiaomei.TopicListActtivity;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicNewView;

public final class TopicListPagerAdapter extends PagerAdapter {
    final TopicListActtivity activity;

    public TopicListPagerAdapter(TopicListActtivity topicListActtivity) {
        this.activity = topicListActtivity;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        // Fixed at two; any other position falls to the default case below.
        return 2;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every notifyDataSetChanged destroys and rebuilds all pages.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Each call makes a new view creator and page view, replacing the ones the activity held
        // for that page.
        try {
            switch (position) {
                case 0:
                    TopicListActtivity.setTopicNewView(this.activity, new TopicNewView());
                    TopicListActtivity.setNewPageView(this.activity, TopicListActtivity.getTopicNewView(this.activity).getview(this.activity, TopicListActtivity.getCourseId(this.activity), this.activity.imageLoader));
                    container.addView(TopicListActtivity.getNewPageView(this.activity));
                    return TopicListActtivity.getNewPageView(this.activity);
                case 1:
                    TopicListActtivity.setTopicHotView(this.activity, new TopicHotView());
                    TopicListActtivity.setHotPageView(this.activity, TopicListActtivity.getTopicHotView(this.activity).getview(this.activity, TopicListActtivity.getCourseId(this.activity), this.activity.imageLoader));
                    container.addView(TopicListActtivity.getHotPageView(this.activity));
                    return TopicListActtivity.getHotPageView(this.activity);
                // For an unknown position, or after a printed exception, the container itself is
                // returned as the key.
                default:
                    return container;
            }
        } catch (Exception e) {
            System.out.println("ex" + e);
            return container;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read.
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }
}

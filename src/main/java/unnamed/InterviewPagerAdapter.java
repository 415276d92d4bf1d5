/*
 * Supplies the two pages of InterviewListActivity's ViewPager: page 0 from a SubscribeView and
 * page 1 from a SendView. Each is built fresh on instantiation and its view is stored back on the
 * activity. Returning POSITION_NONE from getItemPosition lets the pager discard and recreate pages
 * when notifyDataSetChanged is called. State is neither saved nor restored.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.xiaomei.InterviewListActivity;
import com.zenroro.xiaomei.view.SendView;
import com.zenroro.xiaomei.view.SubscribeView;

public final class InterviewPagerAdapter extends PagerAdapter {
    final InterviewListActivity activity;

    private InterviewPagerAdapter(InterviewListActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored. It only gives this public constructor a signature distinct
     * from the private one it delegates to.
     */
    public InterviewPagerAdapter(InterviewListActivity activity, byte marker) {
        this(activity);
    }

    /**
     * Removes the page view added by instantiateItem. object is that view, because instantiateItem
     * returns the view itself.
     */
    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((android.view.View) object);
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Fallback returned when building a page throws or the position is not 0 or 1. It is the
        // container itself, not a page view.
        ViewGroup v = container;
        switch (position) {
            case 0:
                try {
                    InterviewListActivity.setSubscribeView(this.activity, new SubscribeView());
                    InterviewListActivity.setPostView(this.activity, InterviewListActivity.getSubscribeView(this.activity).getview(this.activity, this.activity.imageLoader));
                    container.addView(InterviewListActivity.getPostView(this.activity));
                    return InterviewListActivity.getPostView(this.activity);
                } catch (Exception ex) {
                    System.out.println("ex" + ex);
                    return v;
                }
            case 1:
                try {
                    InterviewListActivity.setSendView(this.activity, new SendView());
                    InterviewListActivity.setHistoryView(this.activity, InterviewListActivity.getSendView(this.activity).getview(this.activity, this.activity.imageLoader));
                    container.addView(InterviewListActivity.getHistoryView(this.activity));
                    return InterviewListActivity.getHistoryView(this.activity);
                } catch (Exception ex) {
                    // After an exception here, control falls through to default and returns the
                    // container.
                    System.out.println("ex" + ex);
                }
            default:
                return v;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own views, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final void startUpdate(View container) {
    }
}

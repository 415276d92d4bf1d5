/*
 * Pager adapter for the find-job banner. Its pages are the ad views that the fragment holds, read
 * again through FindJobFragment.getAdViews on every call, so the count follows that list.
 * Instantiating a page adds its view to the pager and attaches a FindJobBannerClickListener for
 * that position; destroying a page removes the view.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobBannerAdapter extends PagerAdapter {
    final FindJobFragment fragment;

    private FindJobBannerAdapter(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public FindJobBannerAdapter(FindJobFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final int getCount() {
        return FindJobFragment.getAdViews(this.fragment).size();
    }

    @Override
    public final Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView((View) FindJobFragment.getAdViews(this.fragment).get(arg1));
        FindJobFragment.getAdViews(this.fragment).get(arg1).setOnClickListener(new FindJobBannerClickListener(this, arg1));
        return FindJobFragment.getAdViews(this.fragment).get(arg1);
    }

    @Override
    public final void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) arg2);
    }

    @Override
    public final boolean isViewFromObject(View arg0, Object arg1) {
        // Each page's key object is its view itself, because instantiateItem returns the view it
        // added.
        return arg0 == arg1;
    }

    @Override
    public final void finishUpdate(View arg0) {
    }

    @Override
    public final void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public final Parcelable saveState() {
        // Nothing is saved, so the pager has no adapter state to restore.
        return null;
    }

    @Override
    public final void startUpdate(View arg0) {
    }
}

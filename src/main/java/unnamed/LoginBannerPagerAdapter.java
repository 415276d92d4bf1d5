/*
 * Pages the login banner using the page views held by LoginActivity. instantiateItem adds the view
 * at a position to the ViewPager and returns that same view as the page key, destroyItem removes
 * it again, and the page count follows the size of the activity's list.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.LoginActivity;

public final class LoginBannerPagerAdapter extends PagerAdapter {

    final LoginActivity activity;

    private LoginBannerPagerAdapter(LoginActivity activity) {
        this.activity = activity;
    }

    public LoginBannerPagerAdapter(LoginActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(activity.getPageViews().get(position));
    }

    @Override
    public final void finishUpdate(View container){
        //nothing
    }

    @Override
    public final int getCount() {
        return activity.getPageViews().size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(activity.getPageViews().get(position));
        return activity.getPageViews().get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself, so each page's key and view
        // are the same object.
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        //nothing
    }

    @Override
    public final Parcelable saveState() {
        // No state is saved; returning null leaves the ViewPager nothing to restore.
        return null;
    }

    @Override
    public final void startUpdate(View container) {
        //nothing
    }
}

/*
 * Supplies the splash screen's guide pages to a ViewPager, using the screen's page view list both
 * as the data and as the page key objects. Pages are added to and removed from the pager container
 * by position, and the view at index 3 gets a click listener that ends the guide. No pager state
 * is saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.SplashActivity;

/**
 * 启动页轮播图适配器
 */
public final class SplashPagerAdapter extends PagerAdapter {

    final SplashActivity activity;

    private SplashPagerAdapter(SplashActivity activity) {
        this.activity = activity;
    }

    public SplashPagerAdapter(SplashActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(SplashActivity.getPageViews(activity).get(position));
    }

    @Override
    public final void finishUpdate(View container) {
    }

    @Override
    public final int getCount() {
        return SplashActivity.getPageViews(activity).size();
    }

    @Override
    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(SplashActivity.getPageViews(activity).get(position));
        // 最后一页点击进入主界面
        if (position == 3) {
            SplashActivity.getPageViews(activity).get(position).setOnClickListener(new SplashLastPageClickListener(this));
        }
        return SplashActivity.getPageViews(activity).get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key object.
        return view == object;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View container) {
    }
}

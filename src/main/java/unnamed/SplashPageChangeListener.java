/*
 * Tracks which guide page is shown by storing the selected position on the splash screen; scroll
 * events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.zenroro.xiaomei.SplashActivity;

/**
 * 启动界面轮播图翻页监听
 */
public final class SplashPageChangeListener implements OnPageChangeListener {

    final SplashActivity containerActivity;

    public SplashPageChangeListener(SplashActivity containerActivity) {
        this.containerActivity = containerActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The modulo keeps the stored page within the page list; with four pages, position 5 would
        // store 1.
        SplashActivity.setCurrentPage(containerActivity, position % SplashActivity.getPageViews(containerActivity).size());
    }

}

/*
 * Tells LoginActivity which banner page is now shown; only page selection is handled and scroll
 * events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.LoginActivity;

public final class LoginPageChangeListener implements ViewPager.OnPageChangeListener {

    final LoginActivity activity;

    public LoginPageChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        //nothing
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //nothing
    }

    @Override
    public final void onPageSelected(int page) {
        // The modulo folds the page into the view list's range: with 3 views, page 4 becomes 1.
        activity.selectPage(page % activity.getPageViews().size());
    }
}

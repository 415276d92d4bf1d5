/*
 * Keeps the fragment's page counters in step with the banner pager whenever a page is selected;
 * the scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobPageChangeListener implements ViewPager.OnPageChangeListener {
    final FindJobFragment fragment;

    public FindJobPageChangeListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // The page is stored modulo the image count (position 5 with 4 images gives 1), while the
        // current page keeps the raw position.
        FindJobFragment.setPage(this.fragment, position % FindJobFragment.getAdImages(this.fragment).size());
        FindJobFragment.setCurrentPage(this.fragment, position);
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }
}

/*
 * Passes page selections to the fragment. The dot for the selected position modulo the number of
 * ads is lit, and the raw position is stored as the ad index. Scroll and state callbacks do
 * nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Keeps the dots and the fragment's ad index in step with swipes.
 */
public final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

	final FindJobFragmentOld fragment;

	public AdPageChangeListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onPageSelected(int position) {
		// Example: with 4 ads, page 6 lights dot 2.
		FindJobFragmentOld.refreshDotIndicator(fragment, position % FindJobFragmentOld.getAdImageList(fragment).size());
		FindJobFragmentOld.setAdIndex(fragment, position);
	}

	@Override
	public final void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}
}

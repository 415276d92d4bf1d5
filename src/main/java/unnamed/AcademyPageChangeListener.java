/*
 * Keeps the fragment's page indices in step with the banner whenever a page is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class AcademyPageChangeListener extends Object implements ViewPager.OnPageChangeListener {
	final AcademyFragment fragment;

	public AcademyPageChangeListener(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	public final void onPageSelected(int position) {
		// The raw position is reduced modulo the ad image count, so position 7 with 3 images gives
		// 1, while currentPage keeps the raw position.
		AcademyFragment.setPage(fragment, position
				% AcademyFragment.getAdImages(fragment).size());
		AcademyFragment.setCurrentPage(fragment, position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}

/*
 * Feeds the banner ViewPager from the fragment's ad view list. Each page is an existing view that
 * is added to the pager on demand, given a click listener for its index, and removed again when
 * the pager discards it. The update hooks are empty and saveState returns null, so no pager state
 * is kept across recreation.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class AcademyBannerAdapter extends PagerAdapter {
	final AcademyFragment fragment;

	private AcademyBannerAdapter(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	public AcademyBannerAdapter(AcademyFragment academyFragment, byte unused) {
		this(academyFragment);
	}

	public int getCount() {
		// The page count follows the ad view list, so that list must be filled before the pager
		// asks for pages.
		return AcademyFragment.getAdViews(fragment).size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(
				(View) AcademyFragment.getAdViews(fragment).get(position));
		// A new listener is made on each instantiation, carrying the position so a click resolves
		// the matching ad image.
		AcademyFragment.getAdViews(fragment).get(position)
				.setOnClickListener(new BannerClickListener(this, position));
		return AcademyFragment.getAdViews(fragment).get(position);
	}

	public final void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}

	public final boolean isViewFromObject(View container, Object object) {
		return container == object;
	}

	@Override
	public void finishUpdate(View container) {
		
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
		
	}

	@Override
	public void startUpdate(View container) {
		
	}
}

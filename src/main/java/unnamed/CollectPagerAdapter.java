/*
 * Supplies the two pages of the collection pager: page 0 is a job view and page 1 a company view.
 * Each page is built when the pager instantiates it and stored on the activity, so the data
 * handler can refresh it later. Each page view is added to the container and returned as its own
 * key, which matches the identity test in isViewFromObject.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.xiaomei.CollectActivity;
import com.zenroro.xiaomei.view.ColectPositionView;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

public final class CollectPagerAdapter extends PagerAdapter {
	final CollectActivity activity;

	private CollectPagerAdapter(CollectActivity collectactivity) {
		super();
		activity = collectactivity;
	}

	public CollectPagerAdapter(CollectActivity collectactivity, byte byte0) {
		this(collectactivity);
	}

	public final void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView((View) obj);
	}

	public final void finishUpdate(View view) {
	}

	/**
	 * Fixed at two pages: jobs at index 0 and companies at index 1.
	 */
	public final int getCount() {
		return 2;
	}

	public final Object instantiateItem(ViewGroup viewgroup, int i) {
		Exception exception;
		switch (i) {
		default:
			// Positions other than 0 and 1 return the container itself, and so does a page whose
			// construction throws.
			return viewgroup;

		case 0:
			try {
				CollectActivity.setPositionView(activity, new ColectPositionView());
				CollectActivity.setTabOne(activity, CollectActivity.getPositionView(activity).getview(activity, 
						activity.imageLoader));
				viewgroup.addView(CollectActivity.getTabOne(activity));
				return CollectActivity.getTabOne(activity);
			} catch (Exception exception1) {
				exception = exception1;
			}
			break;

		case 1:
			try {
				CollectActivity.setEnterpriseView(activity, new CollectionEnterpriseView());
				CollectActivity.setTabTwo(activity, (CollectActivity.getEnterpriseView(activity).getview(
						activity)));
				viewgroup.addView(CollectActivity.getTabTwo(activity));
				return CollectActivity.getTabTwo(activity);
			} catch (Exception exception2) {
				exception = exception2;
			}
			break;
		}
		// The exception is printed to standard output, and the container is returned instead of a
		// page view.
		System.out.println("ex"+exception);
		return viewgroup;
	}
	

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	public final Parcelable saveState() {
		return null;
	}

	public final void startUpdate(View view) {
	}

	public final int getItemPosition(Object object) {
		// POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so it
		// destroys them and calls instantiateItem again, which builds new views.
		return android.support.v4.view.PagerAdapter.POSITION_NONE;
	}
}

/*
 * Pager adapter that shows the detail activity's prepared list of views, one page per view,
 * through the older View-based PagerAdapter callbacks. Pages are added to the ViewPager when
 * instantiated and removed when destroyed. No page state is saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class ImagePagerAdapter extends PagerAdapter {
    final JobDetailActivityNew activity;

    public final int getCount() {
        return JobDetailActivityNew.getPagerViews(activity).size();
    }

    /**
     * The view itself is returned as the page key, which is why isViewFromObject compares by
     * identity.
     */
    public final Object instantiateItem(View view, int i) {
        ((ViewPager)view).addView((View)JobDetailActivityNew.getPagerViews(activity).get(i));
        return JobDetailActivityNew.getPagerViews(activity).get(i);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    private ImagePagerAdapter(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    public ImagePagerAdapter(JobDetailActivityNew jobdetailactivitynew, byte byte0) {
        this(jobdetailactivitynew);
    }

    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager)view).removeView((View)obj);
    }

    public final void finishUpdate(View view) {
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
    }

    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View view) {
    }
}

/*
 * Pager adapter for the course list activity that always reports two pages: a hot-topics page at
 * position 0 and a new-topics page at position 1. For each page it creates a new topic view object
 * and stores it in the activity through its static setters. It then builds the page view, stores
 * that view too, adds it to the pager and returns it as the page key. isViewFromObject compares by
 * identity, which works because instantiateItem returns the same view it added.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zenroro.xiaomei.CourseListActtivity;
import com.zenroro.xiaomei.view.TopicHotView;
import com.zenroro.xiaomei.view.TopicNewView;

public final class CoursePagerAdapter extends PagerAdapter
{

    private CoursePagerAdapter(CourseListActtivity courselistactivity)
    {
        super();
        activity = courselistactivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public CoursePagerAdapter(CourseListActtivity courselistactivity, byte byte0)
    {
        this(courselistactivity);
    }

    /**
     * Removes the view that instantiateItem returned for this page, and assumes the container is a
     * ViewPager.
     */
    public final void destroyItem(View view, int i, Object obj)
    {
        ((ViewPager)view).removeView((View)obj);
    }

    public final void finishUpdate(View view)
    {
    }

    public final int getCount()
    {
        return 2;
    }

    // Pages are always rebuilt on notifyDataSetChanged
    public final int getItemPosition(Object obj)
    {
        return PagerAdapter.POSITION_NONE;
    }

    public final Object instantiateItem(ViewGroup viewgroup, int i)
    {
        // Key returned on an exception or an unknown position. It is the container itself, which
        // is not one of its own children, so nothing gets added for that page.
        View view = viewgroup;
        switch(i)
        {
        case 0:
            try
            {
                // A new hot view object replaces the one in the activity on every instantiation,
                // so the activity always holds the most recently built page.
                CourseListActtivity.setHotView(activity, new TopicHotView());
                CourseListActtivity.setTabHot(activity, CourseListActtivity.getHotView(activity).getview(activity, CourseListActtivity.getCourseId(activity), activity.imageLoader));
                viewgroup.addView(CourseListActtivity.getTabHot(activity));
                return CourseListActtivity.getTabHot(activity);
            }
            catch(Exception exception)
            {
                // The failure is only printed to standard output, and no view is added for this
                // page.
                System.out.println((new StringBuilder("ex")).append(exception).toString());
                return view;
            }

        case 1:
            try
            {
                CourseListActtivity.setNewView(activity, new TopicNewView());
                CourseListActtivity.setTabNew(activity, CourseListActtivity.getNewView(activity).getview(activity, CourseListActtivity.getCourseId(activity), activity.imageLoader));
                viewgroup.addView(CourseListActtivity.getTabNew(activity));
                return CourseListActtivity.getTabNew(activity);
            }
            catch(Exception exception1)
            {
                System.out.println((new StringBuilder("ex")).append(exception1).toString());
                return view;
            }

        default:
            return view;
        }
    }

    public final boolean isViewFromObject(View view, Object obj)
    {
        return view == obj;
    }

    /**
     * No state is saved, so after a restore the pager builds both pages from scratch.
     */
    public final Parcelable saveState()
    {
        return null;
    }

    public final void restoreState(Parcelable parcelable, ClassLoader classloader)
    {
    }

    public final void startUpdate(View view)
    {
    }

    final CourseListActtivity activity;
}

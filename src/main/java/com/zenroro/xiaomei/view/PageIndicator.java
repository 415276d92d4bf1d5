package com.zenroro.xiaomei.view;

import android.support.v4.view.ViewPager;

/**
 * Page indicator for a ViewPager.
 *
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param view
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     * 
     * @param view
     * @param initialPosition
     *            The initial position in ViewPager to use for page selection
     *            indication, as well as for determining the fade direction when
     *            the controller is first shown. You only need to use this
     *            variant if you are restoring the state of the UI after the
     *            creation of the indicator.
     */
    void setViewPager(ViewPager view, int initialPosition);

    /**
     * Set the current page of the indicator. This must be used if you need to
     * programmatically change the page after calling.
     * 
     * @param item
     */
    void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.
     * 
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed.
     */
    void notifyDataSetChanged();
}

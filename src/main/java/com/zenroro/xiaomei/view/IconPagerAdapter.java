package com.zenroro.xiaomei.view;

/**
 * One icon resource per page index; getCount gives how many pages there are.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}

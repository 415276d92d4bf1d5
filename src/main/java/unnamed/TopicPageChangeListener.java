/*
 * Keeps the two-tab cursor of TopicListFragment in step with the pager. On each page selection it
 * slides the cursor, highlights the tab, then records the page as the new cursor position. Scroll
 * callbacks are ignored, and any exception from the fragment helpers is dropped.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.zenroro.xiaomei.fragment.TopicListFragment;

public final class TopicPageChangeListener implements ViewPager.OnPageChangeListener {
    final TopicListFragment fragment;

    public TopicPageChangeListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            switch (position) {
                case 0: {
                    // Page 0 always slides from the step offset back to 0, whatever page was
                    // showing before.
                    TopicListFragment.slideCursor(fragment, TopicListFragment.getCursorStep(fragment), 0);
                    TopicListFragment.selectTab(fragment, 0);
                }
                break;
                case 1: {
                    // The cursor only slides right when the previous page was lower, so
                    // reselecting page 1 does not replay the slide.
                    if (TopicListFragment.getCursorPosition(fragment) < position) {
                        TopicListFragment.slideCursor(fragment, TopicListFragment.getCursorOffset(fragment), TopicListFragment.getCursorStep(fragment));
                    }

                    TopicListFragment.selectTab(fragment, 1);
                }
                break;
                default: {
                }
                break;
            }

            // The position is recorded after the switch, so the comparison above still sees the
            // previous page. Positions above 1 are recorded too.
            TopicListFragment.setCursorPosition(fragment, position);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageScrollStateChanged(int index) {
    }
}

/*
 * Switches InterviewListActivity to its second page with smooth scrolling and highlights tab 1
 * directly. Indicator movement is left to the page-change listener.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewListActivity;

public final class ShowSecondTabClickListener implements View.OnClickListener {
    final InterviewListActivity activity;

    public ShowSecondTabClickListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InterviewListActivity.getViewPager(this.activity).setCurrentItem(1, true);
        InterviewListActivity.selectTab(this.activity, 1);
    }
}

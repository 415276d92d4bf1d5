/*
 * Switches InterviewListActivity to its first page with smooth scrolling and highlights tab 0
 * directly, rather than leaving that to the page-change listener.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewListActivity;

public final class ShowFirstTabClickListener implements View.OnClickListener {
    final InterviewListActivity activity;

    public ShowFirstTabClickListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InterviewListActivity.getViewPager(this.activity).setCurrentItem(0, true);
        InterviewListActivity.selectTab(this.activity, 0);
    }
}

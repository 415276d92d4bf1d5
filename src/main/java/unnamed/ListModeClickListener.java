/*
 * Toggles the job list between card mode and plain list mode, updating the mode icon and divider
 * height, then asks the adapter to redraw.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.x.R;

public final class ListModeClickListener implements View.OnClickListener {
    final JobListActivity activity;

    public ListModeClickListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    public final void onClick(View view) {
        if (JobListActivity.isCardMode(activity)) {
            JobListActivity.setCardMode(activity, false);
            JobListActivity.getModeImage(activity).setImageResource(R.drawable.big);
            JobListActivity.getJobListView(activity).setDividerHeight(1);
        } else {
            JobListActivity.setCardMode(activity, true);
            JobListActivity.getModeImage(activity).setImageResource(R.drawable.little);
            JobListActivity.getJobListView(activity).setDividerHeight(0);
        }
        // notifyDataSetChanged runs after both branches, so the rows are rebuilt after every
        // toggle.
        JobListActivity.getJobAdapter(activity).notifyDataSetChanged();
    }
}

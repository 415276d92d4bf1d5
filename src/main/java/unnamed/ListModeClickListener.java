package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobListActivity;

public final class ListModeClickListener implements View.OnClickListener {
    final JobListActivity activity;

    public ListModeClickListener(JobListActivity joblistactivity) {
        activity = joblistactivity;
    }

    /**
     * Card mode draws rows without dividers, and list mode uses a 1px divider.
     */
    public final void onClick(View view) {
        if (JobListActivity.isCardMode(activity)) {
            JobListActivity.setCardMode(activity, false);
            JobListActivity.getModeImage(activity).setImageResource(0x7f02002e);
            JobListActivity.getJobListView(activity).setDividerHeight(1);
        } else {
            JobListActivity.setCardMode(activity, true);
            JobListActivity.getModeImage(activity).setImageResource(0x7f020109);
            JobListActivity.getJobListView(activity).setDividerHeight(0);
        }
        // The adapter is notified so rows are bound again in the new mode.
        JobListActivity.getJobAdapter(activity).notifyDataSetChanged();
    }
}

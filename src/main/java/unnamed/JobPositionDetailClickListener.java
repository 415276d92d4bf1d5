/*
 * Click handler for a second-level position row: stores the item's position_id and position_title
 * on the job list activity as the chosen position, then calls resetFilters to apply that choice.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.JobPositionListDetailItem;

final class JobPositionDetailClickListener implements View.OnClickListener {

    final JobPositionDetailListAdapter adapter;
    private final JobPositionListDetailItem item;

    JobPositionDetailClickListener(JobPositionDetailListAdapter adapter, JobPositionListDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        adapter.activity.setPositionId(item.position_id);
        adapter.activity.setPositionName(item.position_title);
        adapter.activity.resetFilters();
    }
}

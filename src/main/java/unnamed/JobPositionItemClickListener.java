/*
 * Click handler for a first-level position category row. Row 0 applies a position choice at once;
 * any other row highlights itself and fills the second-level position list with its entries.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.JobPositionListItem;

final class JobPositionItemClickListener implements View.OnClickListener {

    final JobPositionListAdapter adapter;
    private final int position;
    private final JobPositionListItem item;

    JobPositionItemClickListener(JobPositionListAdapter adapter, int position, JobPositionListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // Row 0 uses position id "0" with its own title and resets the filters, without opening a
        // sub list.
        if(position==0){
            adapter.activity.setPositionId("0");
			 adapter.activity.setPositionName(item.title);
            adapter.activity.resetFilters();
        } else {
            adapter.activity.getPositionFilterAdapter().setSelectedPosition(position);
            adapter.activity.getPositionFilterAdapter().notifyDataSetChanged();
            //two level
            adapter.activity.setPositionDetailList(adapter.activity.getPositionListResp().list.get(position).list);
            adapter.activity.setDistrictAdapter(new JobPositionDetailListAdapter(adapter.activity, adapter.activity, adapter.activity.getPositionDetailList()));
            adapter.activity.getPositionSubListView().setAdapter(adapter.activity.getDistrictAdapter());
        }
    }
}

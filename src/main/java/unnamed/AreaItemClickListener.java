/*
 * Click handler for an area row: copies the row's area_id and title into the job list activity as
 * the chosen area, then calls resetFilters to apply that choice.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.AreaListItem;

final class AreaItemClickListener implements View.OnClickListener {

    final AreaListAdapter adapter;
    private final AreaListItem item;

    AreaItemClickListener(AreaListAdapter adapter, AreaListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        adapter.activity.setAreaId(item.area_id);
		adapter.activity.setAreaName(item.title);
        adapter.activity.resetFilters();
    }
}

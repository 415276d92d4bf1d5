/*
 * Click handler for a first-level district row in the area filter. Row 0 applies an area choice at
 * once, while any other row highlights itself and loads its areas into the second-level list.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.CityDistrictListItem;

final class CityDistrictItemClickListener implements View.OnClickListener {

    final CityDistrictListAdapter adapter;
    private final int position;
    private final CityDistrictListItem item;

    CityDistrictItemClickListener(CityDistrictListAdapter adapter, int position, CityDistrictListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // Row 0 sets area id "0" with that row's own title and resets the filters; other rows
        // leave the filters unchanged until a sub item is picked.
        if(position==0){
            adapter.activity.setAreaId("0");
		    adapter.activity.setAreaName(item.title);
            adapter.activity.resetFilters();
        } else {
            //one level
            adapter.activity.getAreaAdapter().setSelectedPosition(position);
            adapter.activity.getAreaAdapter().notifyDataSetChanged();
            //two level
            adapter.activity.setAreaList(adapter.activity.getCityDistrictResp().list.get(position).areaList);
            adapter.activity.setOrderAdapter(new AreaListAdapter(adapter.activity, adapter.activity, adapter.activity.getAreaList()));
            adapter.activity.getAreaSubListView().setAdapter(adapter.activity.getOrderAdapter());
        }
    }
}

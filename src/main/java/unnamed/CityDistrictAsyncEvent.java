/*
 * Callback for the asynchronous city and district request started by PositionListHandler, which it
 * uses to reach the activity. It stores the response on the job list activity. Only when the
 * response succeeded with a non-empty list does it fill the city list and the area list beside it.
 */
package unnamed;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.CityDistrictListResp;
import com.zenroro.xiaomei.dao.CommonDao;

final class CityDistrictAsyncEvent
    implements CommonDao.AsyncEvent {
    final PositionListHandler handler;

    public final void eventType(Object obj) {
        JobListActivity.setCityDistrictResp(handler.activity, (CityDistrictListResp)obj);
        // A null, failed or empty response is still stored but leaves both lists untouched.
        if (JobListActivity.getCityDistrictResp(handler.activity) != null && JobListActivity.getCityDistrictResp(handler.activity).success == 1 && JobListActivity.getCityDistrictResp(handler.activity).list != null && !JobListActivity.getCityDistrictResp(handler.activity).list.isEmpty()) {
            // The area list starts with the first city's areas, matching the city adapter's
            // selected position of 0 set below.
            JobListActivity.setAreaList(handler.activity, JobListActivity.getCityDistrictResp(handler.activity).list.get(0).areaList);
            JobListActivity.setCityAdapter(handler.activity, new CityDistrictListAdapter(handler.activity, handler.activity, JobListActivity.getCityDistrictResp(handler.activity).list));
            JobListActivity.getCityAdapter(handler.activity).setSelectedPosition(0);
            JobListActivity.getCityListView(handler.activity).setAdapter(JobListActivity.getCityAdapter(handler.activity));
            JobListActivity.setAreaAdapter(handler.activity, new AreaListAdapter(handler.activity, handler.activity, JobListActivity.getAreaList(handler.activity)));
            JobListActivity.getAreaListView(handler.activity).setAdapter(JobListActivity.getAreaAdapter(handler.activity));
        }
    }

    CityDistrictAsyncEvent(PositionListHandler positionlisthandler) {
        handler = positionlisthandler;
    }
}

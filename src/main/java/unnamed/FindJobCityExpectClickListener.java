/*
 * Sends the fragment's current city id to the city-expect endpoint, and the BaseBean reply goes to
 * the fragment's other handler.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobCityExpectClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobCityExpectClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The request map is shared by the fragment, so city_id stays set for later requests that
        // reuse the map.
        this.fragment.map.put("city_id", FindJobFragment.getCityId(this.fragment));
        CommonController.getInstance().post("http://api.jobapp.example/User/GetCityExpect", this.fragment.map, this.fragment.context, FindJobFragment.getOtherHandler(this.fragment), BaseBean.class);
    }
}

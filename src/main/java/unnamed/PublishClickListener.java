package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * The button of the not-yet-open city: tells the server the user expects this city. CompanyHandler
 * gets the reply.
 */
public final class PublishClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public PublishClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.map.put("city_id", FindJobFragmentOld.getCityId(fragment));
		CommonController.getInstance().post("http://api.jobapp.example/User/GetCityExpect", fragment.map,
				fragment.context, FindJobFragmentOld.getCompanyHandler(fragment), BaseBean.class);
	}
}

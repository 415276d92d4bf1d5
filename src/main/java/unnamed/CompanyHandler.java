package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Handles the reply to "expect this city" (GetCityExpect). On success the job index of the city
 * is loaded again; otherwise only the error is shown.
 */
public final class CompanyHandler extends Handler {

	final FindJobFragmentOld fragment;

	public CompanyHandler(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		FindJobFragmentOld.setBaseBean(fragment, (BaseBean) msg.obj);
		if (FindJobFragmentOld.getBaseBean(fragment).success == 1) {
			fragment.map.put("city_id", FindJobFragmentOld.getCityId(fragment));
			fragment.map.put("city_name", FindJobFragmentOld.getCityName(fragment));
			CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV5", fragment.map,
					fragment.context, FindJobFragmentOld.getJobHandler(fragment), FindJobResp.class);
			return;
		}
		MentionUtil.showToast(fragment.activity, FindJobFragmentOld.getBaseBean(fragment).error);
	}
}

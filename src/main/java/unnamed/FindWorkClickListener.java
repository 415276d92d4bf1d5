/*
 * Checks the one-key search form in order: login, then place, then category, then salary. The
 * first failing check either opens the login screen or shows a toast, and stops there. Only when
 * all pass are the four fields written into the activity's map and the request posted.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.FastGetWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.XiaoMeiApi;

/**
 * The start button: with a place, a category and a salary chosen, sends the fast job request;
 * FastWorkHandler gets the reply. Without a login it opens the login screen.
 */
public final class FindWorkClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public FindWorkClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Login is checked first, so a user who is not logged in goes to the code login screen
		// even when the form is incomplete.
		if (!SharedPreferenceUtil.isLogin(activity)) {
			activity.openActivity(CheckCodeLoginActivity.class);
		} else if (TextUtils.isEmpty(GHOSTJobSearchActivity.getSelectedCity(activity))) {
			MentionUtil.showToast(activity, "请选择工作地点");
		} else if (TextUtils.isEmpty(GHOSTJobSearchActivity.getCategoryName(activity))) {
			MentionUtil.showToast(activity, "请选择求职行业");
		} else if (GHOSTJobSearchActivity.getSalaryText(activity) == null) {
			MentionUtil.showToast(activity, "请选择最低薪水");
		} else {
			// city_id comes from its own getter, while area carries the selected city text.
			activity.map.put("city_id", GHOSTJobSearchActivity.getCityId(activity));
			activity.map.put("area", GHOSTJobSearchActivity.getSelectedCity(activity));
			activity.map.put("position", GHOSTJobSearchActivity.getCategoryName(activity));
			// The salary view's text is trimmed, so " 3000 " is sent as "3000".
			activity.map.put("min_salary", GHOSTJobSearchActivity.getSalaryText(activity).getText().toString().trim());
			CommonController.getInstance().post(XiaoMeiApi.FASTGETWORK, activity.map, activity,
					GHOSTJobSearchActivity.getFastWorkHandler(activity), FastGetWorkResp.class);
		}
	}
}

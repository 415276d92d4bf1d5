/*
 * Checks that each of the five selection fields has left the "请选择" placeholder and stops at the
 * first unset one with a toast. It then copies the values into the activity's parameter map and
 * posts them to the resume update endpoint. The reply arrives at the activity's update handler as
 * a BaseBean.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Submits the resume
 * 
 */
public final class SubmitResumeClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public SubmitResumeClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String currentState = WaitWorkActivity.getCurrentStateText(activity).getText().toString();
		if (currentState.equals("请选择")) {
			MentionUtil.showToast(activity, "请选择目前状态");
			return;
		}
		String workMode = WaitWorkActivity.getWorkingModeText(activity).getText().toString();
		if (workMode.equals("请选择")) {
			MentionUtil.showToast(activity, "请选择工作方式");
			return;
		}
		String expectedPosition = WaitWorkActivity.getPositionText(activity).getText().toString();
		if (expectedPosition.equals("请选择")) {
			MentionUtil.showToast(activity, "请选择期望职位");
			return;
		}
		String salaryHope = WaitWorkActivity.getSalaryText(activity).getText().toString();
		if (salaryHope.equals("请选择")) {
			MentionUtil.showToast(activity, "请选择期望待遇");
			return;
		}
		String dutyTime = WaitWorkActivity.getDutyTimeText(activity).getText().toString();
		if (dutyTime.equals("请选择")) {
			MentionUtil.showToast(activity, "请选择到岗时间");
			return;
		}
		// Stripping the unit and then splitting on "~" turns "3000~4000元/月" into min 3000 and max
		// 4000; text without "~" yields one part, and then neither key is set.
		String[] strings = salaryHope.replace("元/月", "").split("~");
		if (salaryHope!=null&&strings.length >=2) {
			activity.map.put("expected_treatment_min", strings[0]);
			activity.map.put("expected_treatment_max", strings[1]);
		}
		// Current state, work mode and duty time are sent as their displayed text, not as item
		// ids.
		activity.map.put("current_state", currentState);	
		activity.map.put("working_mode", workMode);
		// Positions are sent as the comma-joined ids built when the position dialog was confirmed,
		// or "-1" when none was checked there.
		activity.map.put("work_experience_index",WaitWorkActivity.getPositionIds(activity));
		activity.map.put("the_duty_time", dutyTime);
		// The waiting flag goes out as "1" or "0", from the state the checkbox toggle keeps.
		if (WaitWorkActivity.isWaiting(activity)) {
			activity.map.put("is_waitting", "1");			
		}else{
			activity.map.put("is_waitting", "0");			
		}
		CommonController.getInstance().post(
				"http://api.recruit.example/User/UpdateCharmResume",
				activity.map, activity, WaitWorkActivity.getUpdateHandler(activity), BaseBean.class);
	}

}

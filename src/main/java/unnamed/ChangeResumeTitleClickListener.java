/*
 * Handles the save click of a single-field edit screen. It reads and trims the text input and
 * refuses blank text with a toast. Otherwise it stores the text in the activity's request map
 * under a key chosen by the screen's mode string, then posts that map. The true_name and nick_name
 * modes go to the user-info update endpoint; the resume modes go to the resume update endpoint.
 * The activity's handler receives the parsed BaseBean reply.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ChangeResumeTitleClickListener implements
		android.view.View.OnClickListener {
	/**
	 * Activity whose input view, mode string, request map and handler each click reads.
	 */
	final ChangeResumeTitleActivity activity;

	public ChangeResumeTitleClickListener(
			ChangeResumeTitleActivity changeresumetitleactivity) {
		activity = changeresumetitleactivity;
	}

	public final void onClick(View view) {
		// Trimming first means input made only of spaces counts as empty and is refused before any
		// request is built.
		String s = ChangeResumeTitleActivity.getInputView(activity).getText().toString()
				.trim();
		if(TextUtils.isEmpty(s)) {
			MentionUtil.showToast(activity, "内容不能为空");
			return;
		}
		// The mode is compared against each known value in turn, and getFrom must not return null
		// because equals is called on it. A mode matching none of the branches sends nothing.
		if (ChangeResumeTitleActivity.getFrom(activity).equals("true_name")) {
			// The map is the activity's own field, so any entries already in it are posted along
			// with this one.
			activity.map.put("true_name", s);
			CommonController.getInstance().post("http://service.example/User/updateUserInfo",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		
		else if(ChangeResumeTitleActivity.getFrom(activity).equals("nick_name")){
			activity.map
			.put("nick_name",
					s);
			CommonController.getInstance().post(
					"http://service.example/User/updateUserInfo",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("resume_outline")) {
			// The map key can differ from the mode name: resume_outline is stored as title, and
			// from_living below becomes present_address.
			activity.map.put("title",s);
			CommonController.getInstance().post("https://service.example/User/updateResume", activity.map,
					activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
			
		}
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("full_name")) {
			activity.map.put("full_name", s);
			CommonController.getInstance().post("https://service.example/User/updateResume",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("from_entry_time")) {
			activity.map.put("the_duty_time", s);
			CommonController.getInstance().post("https://service.example/User/updateResume",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("from_living")) {
			activity.map.put("present_address", s);
			CommonController.getInstance().post("https://service.example/User/updateResume",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("from_job_site")) {
			activity.map.put("expected_job_place", s);
			CommonController.getInstance().post("https://service.example/User/updateResume",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
		else if (ChangeResumeTitleActivity.getFrom(activity).equals("from_hope_position")) {
			activity.map.put("expected_job_position", s);
			CommonController.getInstance().post("https://service.example/User/updateResume",
					activity.map, activity, ChangeResumeTitleActivity.getHandler(activity), BaseBean.class);
		}
	}

}

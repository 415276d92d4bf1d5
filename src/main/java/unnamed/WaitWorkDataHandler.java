/*
 * Receives the loaded waiting-work data, stores the response on the activity, and copies each
 * non-empty value into the matching display field so the form shows what was saved before. Fields
 * whose value is empty keep their current text. ExpectedPositionClickListener and
 * ConfirmSelectionListener later read this stored response for the position list and its check
 * flags.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class WaitWorkDataHandler extends Handler {
	final WaitWorkActivity activity;

	public WaitWorkDataHandler(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The response is stored before success is checked, so even a failed reply replaces the
		// previous one.
		WaitWorkActivity.setWaitWorkResp(activity, (WaittingWorkResp) msg.obj);
		if (WaitWorkActivity.getWaitWorkResp(activity).success == 1) {
			if (!TextUtils.isEmpty(WaitWorkActivity.getWaitWorkResp(activity).list.current_state)) {
				WaitWorkActivity.getCurrentStateText(activity).setText(WaitWorkActivity.getWaitWorkResp(activity).list.current_state);
			}
			if (!TextUtils.isEmpty(WaitWorkActivity.getWaitWorkResp(activity).list.working_mode)) {
				WaitWorkActivity.getWorkingModeText(activity).setText(WaitWorkActivity.getWaitWorkResp(activity).list.working_mode);
			}
			// A null list leaves the position field untouched; a list with no checked entries sets
			// it to empty text.
			if (WaitWorkActivity.getWaitWorkResp(activity).list.positionList != null) {
				WaitWorkActivity.setPositionNames(activity, "");
				// join the titles of all checked positions
				for (int i = 0; i < WaitWorkActivity.getWaitWorkResp(activity).list.positionList.size(); i++) {
					if (WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).is_check==1) {
						if (TextUtils.isEmpty(WaitWorkActivity.getPositionNames(activity))) {
							WaitWorkActivity.setPositionNames(activity, WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).title);
						}else {
							WaitWorkActivity.setPositionNames(activity, WaitWorkActivity.getPositionNames(activity) + "," + WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).title);
						}
					}
				}
				// Unlike the confirm dialog, every checked title is shown however many there are,
				// with no summary text for more than three.
				WaitWorkActivity.getPositionText(activity).setText(WaitWorkActivity.getPositionNames(activity));
			}
			if (!TextUtils.isEmpty(WaitWorkActivity.getWaitWorkResp(activity).list.expected_treatment_min)) {
				// Salary is rebuilt in the dialog's display form, so min 3000 and max 4000 give
				// "3000~4000元/月", which the submit later splits back apart.
				WaitWorkActivity.getSalaryText(activity).setText(WaitWorkActivity.getWaitWorkResp(activity).list.expected_treatment_min + "~" + WaitWorkActivity.getWaitWorkResp(activity).list.expected_treatment_max + "元/月");
			}
			if (!TextUtils.isEmpty(WaitWorkActivity.getWaitWorkResp(activity).list.the_duty_time)) {
				WaitWorkActivity.getDutyTimeText(activity).setText(WaitWorkActivity.getWaitWorkResp(activity).list.the_duty_time);
			}
			// Any non-empty value other than "0" counts as waiting; an empty value or "0" unchecks
			// the box, keeping the flag and the checkbox in step.
			if (!TextUtils.isEmpty(WaitWorkActivity.getWaitWorkResp(activity).list.is_waitting)&&!WaitWorkActivity.getWaitWorkResp(activity).list.is_waitting.equals("0")) {
				WaitWorkActivity.getWaitingCheckBox(activity).setChecked(true);
				WaitWorkActivity.setWaiting(activity,true);
			}else{
				WaitWorkActivity.getWaitingCheckBox(activity).setChecked(false);
				WaitWorkActivity.setWaiting(activity,false);
			}
		}else{
			// On failure only a toast is shown and no field changes.
			MentionUtil.showToast(activity,WaitWorkActivity.getWaitWorkResp(activity).error);
		}
	}
}

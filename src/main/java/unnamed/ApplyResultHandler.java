/*
 * Handles the server reply to a job application on the detail screen, reading a BaseBean from
 * message.obj. A success code of 1 turns the apply button into a call button, marks the loaded job
 * as applied and tells the activity the apply succeeded. A code of 3 opens the resume dialog, and
 * any other code shows the server's error text. Every branch re-enables the button that the apply
 * click disabled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class ApplyResultHandler extends Handler {
    final JobDetailActivityNew activity;

    public ApplyResultHandler(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        BaseBean result = (BaseBean)message.obj;
        if (result.success == 1) {
            JobDetailActivityNew.getApplyButton(activity).setText("\u7535\u8BDD\u8054\u7CFB");
            JobDetailActivityNew.getApplyButton(activity).setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.application_phone), null, null, null);
            JobDetailActivityNew.getApplyButton(activity).setEnabled(true);
            // Setting is_apply to 1 makes the next click on this button dial the company instead
            // of applying again.
            JobDetailActivityNew.getJobDetailResp(activity).list.is_apply = 1;
            MentionUtil.showToast(activity, "\u7533\u8BF7\u6210\u529F");
            JobDetailActivityNew.handleApplySuccess(activity);
        } else
        if (result.success == 3) {
            JobDetailActivityNew.getApplyButton(activity).setEnabled(true);
            JobDetailActivityNew.showResumeDialog(activity);
        } else {
            JobDetailActivityNew.getApplyButton(activity).setEnabled(true);
            MentionUtil.showToast(activity, result.error);
        }
    }
}

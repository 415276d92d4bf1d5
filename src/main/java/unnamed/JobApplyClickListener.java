/*
 * Apply button handler on the job detail screen. A user who is not logged in is sent to the
 * check-code login screen. When no job details are loaded, or they came without a resume id, it
 * requests the job info again. When the job was already applied for it dials the company's number;
 * otherwise it posts an application built from the activity's shared request map.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.JobDetailResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class JobApplyClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public JobApplyClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        if (SharedPreferenceUtil.isLogin(activity)) {
            // Nothing below can be read without loaded details, so the job info is fetched again
            // with the same map.
            if (JobDetailActivityNew.getJobDetailResp(activity) == null || JobDetailActivityNew.getJobDetailResp(activity).list == null) {
                CommonController.getInstance().post("http://api.jobapp.example/User/getJobInfo", activity.map, activity, JobDetailActivityNew.getJobInfoHandler(activity), JobDetailResp.class);
                return;
            }
            if (!TextUtils.isEmpty(JobDetailActivityNew.getJobDetailResp(activity).resume_id)) {
                // After a successful apply is_apply is 1, so the same button now opens the dialer
                // with a tel: URI built from the company mobile.
                if (JobDetailActivityNew.getJobDetailResp(activity).list.is_apply > 0) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder("tel:")).append(JobDetailActivityNew.getJobDetailResp(activity).list.company_mobile).toString()));
                    activity.startActivity(intent);
                    return;
                }
                activity.map.put("company_id", JobDetailActivityNew.getCompanyId(activity));
                activity.map.put("resume_id", JobDetailActivityNew.getJobDetailResp(activity).resume_id);
                activity.map.put("job_title", JobDetailActivityNew.getJobDetailResp(activity).list.title);
                // The company title is sent with the merchant title in brackets: Shop A and Branch
                // 1 give Shop A(Branch 1).
                activity.map.put("company_title", (new StringBuilder()).append(JobDetailActivityNew.getJobDetailResp(activity).list.company_title).append("(").append(JobDetailActivityNew.getMerchantTitle(activity)).append(")").toString());
                CommonController.getInstance().post("http://api.jobapp.example/User/applyResume", activity.map, activity, JobDetailActivityNew.getApplyHandler(activity), BaseBean.class);
                // The button stays disabled until the apply handler re-enables it, which blocks
                // repeat posts.
                JobDetailActivityNew.getApplyButton(activity).setEnabled(false);
                return;
            }
            CommonController.getInstance().post("http://api.jobapp.example/User/getJobInfo", activity.map, activity, JobDetailActivityNew.getJobInfoHandler(activity), JobDetailResp.class);
        } else {
            activity.openActivity(CheckCodeLoginActivity.class);
        }
    }
}

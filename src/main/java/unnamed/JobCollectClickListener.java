/*
 * Toggles whether the shown job is in the user's collection. A logged-out user is sent to the
 * code-login screen. A job whose detail has success code 3 gets a taken-down toast. Otherwise a
 * delete or an add request is posted depending on is_collect, and the reply goes to the activity's
 * collect handler as a BaseBean.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

public final class JobCollectClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public JobCollectClickListener(JobDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (SharedPreferenceUtil.isLogin(this.activity)) {
            if (JobDetailActivityNew.getJobDetail(this.activity).success == 3) {
                MentionUtil.showToast(this.activity, "该招聘已下架");
            } else {
                // Both ids go into the activity's shared request map before either request is
                // made. The delete request also needs the stored collect id.
                this.activity.map.put("link_id", JobDetailActivityNew.getJobId(this.activity));
                this.activity.map.put("merchant_id", JobDetailActivityNew.getMerchantId(this.activity));
                // Any positive is_collect counts as already collected.
                if (JobDetailActivityNew.getJobDetail(this.activity).list.is_collect > 0) {
                    this.activity.map.put("id", JobDetailActivityNew.getCollectId(this.activity));
                    CommonController.getInstance().post("http://api.jobs.example/User/delCollect", this.activity.map, this.activity, JobDetailActivityNew.getCollectHandler(this.activity), BaseBean.class);
                } else {
                    CommonController.getInstance().post("http://api.jobs.example/User/addJobCollect", this.activity.map, this.activity, JobDetailActivityNew.getCollectHandler(this.activity), BaseBean.class);
                }
            }
        } else {
            this.activity.openActivity(CheckCodeLoginActivity.class);
        }

    }
}

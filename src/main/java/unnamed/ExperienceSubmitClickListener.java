/*
 * Validates the work-experience form and posts it to the update endpoint. It checks company name,
 * position, salary and join date in that order, and the first missing one stops with a toast. Then
 * it puts every field into the activity's shared map, adds work_id when an existing item is being
 * edited, and sends the reply to the activity's handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ExperienceSubmitClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public ExperienceSubmitClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String companyName = ExperienceDetailActivity.getCompanyNameEdit(activity).getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            MentionUtil.showToast(activity, "请输入企业名字");
            return;
        }

        String postName = ExperienceDetailActivity.getPositionView(activity).getText().toString();
        if (TextUtils.isEmpty(postName)) {
            MentionUtil.showToast(activity, "请输入岗位名字");
            return;
        }

        // Salary and join date count as unset while their views still show the placeholder texts
        // 选择薪资 and 自动生成.
        if (ExperienceDetailActivity.getTreatmentView(activity).getText().toString().equals("选择薪资")) {
            MentionUtil.showToast(activity, "请选择历史薪资");
            return;
        }

        if (ExperienceDetailActivity.getInCompanyDateView(activity).getText().toString().equals("自动生成")) {
            MentionUtil.showToast(activity, "请选择好时间");
            return;
        }

        // The map is an activity field reused across taps, so keys from an earlier submit remain
        // unless overwritten here.
        activity.map.put("company_name", companyName);
        activity.map.put("title", postName);
        activity.map.put("content", activity.etHonor.getText().toString().trim());
        activity.map.put("treatment", ExperienceDetailActivity.getTreatmentView(activity).getText().toString());
        activity.map.put("in_company_date", ExperienceDetailActivity.getInCompanyDateView(activity).getText().toString());
        // Start and end times are sent as their views' text, which the date confirm listener
        // supplies in the form 2015年3月.
        activity.map.put("start_time", ExperienceDetailActivity.getStartTimeView(activity).getText().toString());
        activity.map.put("end_time", ExperienceDetailActivity.getEndTimeView(activity).getText().toString());

        //来源于修改
        if (ExperienceDetailActivity.getItem(activity) != null) {
            activity.map.put("work_id", ExperienceDetailActivity.getItem(activity).work_id);
        }

        CommonController.getInstance().post("http://api.jobapp.example/User/updateWorkExperience", activity.map, activity, ExperienceDetailActivity.getHandler(activity), BaseBean.class);
    }

}

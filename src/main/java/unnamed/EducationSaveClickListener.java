/*
 * Save button on the education detail screen. It checks three required inputs in order and stops
 * with a toast at the first one that is missing. It then copies six fields into the activity's
 * shared parameter map and posts it, and the reply goes to the activity's handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class EducationSaveClickListener
  implements android.view.View.OnClickListener
{

    public EducationSaveClickListener(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onClick(View view)
    {
        // The school name is trimmed, so input made only of spaces counts as empty.
        String s = EducationDetailActivity.getSchoolInput(activity).getText().toString().trim();
        if(TextUtils.isEmpty(s))
        {
            MentionUtil.showToast(activity, "\u8BF7\u8F93\u5165\u5B66\u6821\u540D\u5B57");
            return;
        }
        String s1 = EducationDetailActivity.getTitleText(activity).getText().toString();
        // If the title still equals this fixed label, nothing has been picked in the category
        // dialog, because CategoryPickListener2 replaces that text.
        if(s1.equals("\u9009\u62E9\u5B66\u5386"))
        {
            MentionUtil.showToast(activity, "\u8BF7\u9009\u62E9\u5B66\u5386");
            return;
        }
        // In the same way, the in-school date view must no longer show its fixed label.
        if(EducationDetailActivity.getInSchoolDateView(activity).getText().toString().equals("\u81EA\u52A8\u751F\u6210"))
        {
            MentionUtil.showToast(activity, "\u8BF7\u9009\u62E9\u597D\u65F6\u95F4");
            return;
        }
        // activity.map is reused across clicks, so keys from earlier clicks stay unless
        // overwritten. These six keys are overwritten on every click that gets this far.
        activity.map.put("school_name", s);
        activity.map.put("title", s1);
        activity.map.put("content", EducationDetailActivity.getContentInput(activity).getText().toString().trim());
        activity.map.put("in_school_date", EducationDetailActivity.getInSchoolDateView(activity).getText().toString());
        activity.map.put("start_time", EducationDetailActivity.getStartTimeView(activity).getText().toString());
        activity.map.put("end_time", EducationDetailActivity.getEndTimeView(activity).getText().toString());
        // editing an existing entry rather than adding a new one
        if(EducationDetailActivity.getItem(activity) != null)
            activity.map.put("education_id", EducationDetailActivity.getItem(activity).education_id);
        CommonController.getInstance().post("http://api.jobapp.example/User/updateEducationExperience", activity.map, activity, EducationDetailActivity.getHandler(activity), BaseBean.class);
    }

    final EducationDetailActivity activity;
}

/*
 * Validates the personal detail held by the activity and, when every required field is filled,
 * posts it with the resume id to the resume update endpoint through the activity's shared request
 * map. Checks run in a fixed order and stop at the first empty field with one toast for it, so the
 * user sees one missing field at a time. The reply goes to the handler that getCropHandler
 * returns, parsed as BaseBean.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class SubmitResumeListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;

  public SubmitResumeListener(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v)
  {
    // resume_id is put before validation, so it stays in the shared map even when a check fails
    // and nothing is sent.
    this.activity.map.put("resume_id", InputPersonalInfoActivity.getResumeId(this.activity));

    // TextUtils.isEmpty treats null and "" alike, so an unset field and a cleared one both fail;
    // language is "" after a confirm with nothing selected, so that case stops at the last check.
    if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).full_name))
      MentionUtil.showToast(this.activity, "请填写姓名");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).birthday))
      MentionUtil.showToast(this.activity, "请选择生日");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).gender))
      MentionUtil.showToast(this.activity, "请选择性别");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).mobile_phone))
      MentionUtil.showToast(this.activity, "请填写电话");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).height))
      MentionUtil.showToast(this.activity, "请选择身高");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).weight))
      MentionUtil.showToast(this.activity, "请选择体重");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).marital_status))
      MentionUtil.showToast(this.activity, "请选择婚姻状况");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).house_hold))
      MentionUtil.showToast(this.activity, "请选择户籍");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).work_experience_min))
      MentionUtil.showToast(this.activity, "请选择工作经验");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).highest_degree))
      MentionUtil.showToast(this.activity, "请选择最高学历");
    else if (TextUtils.isEmpty(InputPersonalInfoActivity.getPersonalDetail(this.activity).language))
      MentionUtil.showToast(this.activity, "请选择语言");
    else {
      // Each key carries the personal detail field of the same name.
      this.activity.map.put("full_name", InputPersonalInfoActivity.getPersonalDetail(this.activity).full_name);
      this.activity.map.put("birthday", InputPersonalInfoActivity.getPersonalDetail(this.activity).birthday);
      this.activity.map.put("gender", InputPersonalInfoActivity.getPersonalDetail(this.activity).gender);
      this.activity.map.put("mobile_phone", InputPersonalInfoActivity.getPersonalDetail(this.activity).mobile_phone);
      // age, work_experience_type, work_experience_max, languageIndex and present_address are sent
      // without being checked, so they may be empty or null.
      this.activity.map.put("age", InputPersonalInfoActivity.getPersonalDetail(this.activity).age);
      this.activity.map.put("height", InputPersonalInfoActivity.getPersonalDetail(this.activity).height);
      this.activity.map.put("weight", InputPersonalInfoActivity.getPersonalDetail(this.activity).weight);
      this.activity.map.put("marital_status", InputPersonalInfoActivity.getPersonalDetail(this.activity).marital_status);
      this.activity.map.put("house_hold", InputPersonalInfoActivity.getPersonalDetail(this.activity).house_hold);
      this.activity.map.put("work_experience_type", InputPersonalInfoActivity.getPersonalDetail(this.activity).work_experience_type);
      this.activity.map.put("work_experience_min", InputPersonalInfoActivity.getPersonalDetail(this.activity).work_experience_min);
      this.activity.map.put("work_experience_max", InputPersonalInfoActivity.getPersonalDetail(this.activity).work_experience_max);
      this.activity.map.put("highest_degree", InputPersonalInfoActivity.getPersonalDetail(this.activity).highest_degree);
      this.activity.map.put("language", InputPersonalInfoActivity.getPersonalDetail(this.activity).language);
      this.activity.map.put("languageIndex", InputPersonalInfoActivity.getPersonalDetail(this.activity).languageIndex);
      this.activity.map.put("present_address", InputPersonalInfoActivity.getPersonalDetail(this.activity).present_address);
      // Country, province and city are fixed values, not taken from house_hold or present_address.
      this.activity.map.put("country", "中国");
      this.activity.map.put("province", "北京");
      this.activity.map.put("city", "北京");
      // The post is asynchronous; the outcome reaches the activity later as a message to the crop
      // handler.
      CommonController.getInstance().post("https://api.jobs.example/User/updateResume", this.activity.map, this.activity, InputPersonalInfoActivity.getCropHandler(this.activity), BaseBean.class);
    }
  }
}

/*
 * Save button for the whole personal info form. It copies the resume id, the personal detail's
 * fields and the text now in the name view into the activity's shared parameter map. It adds fixed
 * country, province and city values, then posts the map through the common controller. The reply
 * goes to the activity's load handler and is parsed as BaseBean.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;

public final class SaveResumeClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;

  public SaveResumeClickListener(PersonalInfoActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Entries go into the activity's own map, so keys left by earlier requests stay unless they
    // are overwritten here.
    activity.map.put("resume_id", PersonalInfoActivity.getResumeId(activity));
    activity.map.put("gender", PersonalInfoActivity.getPersonalDetail(activity).gender);
    activity.map.put("age", PersonalInfoActivity.getPersonalDetail(activity).age);
    activity.map.put("birthday", PersonalInfoActivity.getPersonalDetail(activity).birthday);
    activity.map.put("mobile_phone", PersonalInfoActivity.getPersonalDetail(activity).mobile_phone);
    // Full name is the only value read from a view rather than from the detail object, so text
    // typed into the name field is sent as it stands.
    String fullname = PersonalInfoActivity.getNameView(activity).getText().toString();
    activity.map.put("full_name", fullname);
    activity.map.put("height", PersonalInfoActivity.getPersonalDetail(activity).height);
    activity.map.put("weight", PersonalInfoActivity.getPersonalDetail(activity).weight);
    activity.map.put("highest_degree", PersonalInfoActivity.getPersonalDetail(activity).highest_degree);
    activity.map.put("marital_status", PersonalInfoActivity.getPersonalDetail(activity).marital_status);
    activity.map.put("work_experience_type", PersonalInfoActivity.getPersonalDetail(activity).work_experience_type);
    activity.map.put("work_experience_min", PersonalInfoActivity.getPersonalDetail(activity).work_experience_min);
    activity.map.put("work_experience_max", PersonalInfoActivity.getPersonalDetail(activity).work_experience_max);
    activity.map.put("language", PersonalInfoActivity.getPersonalDetail(activity).language);
    activity.map.put("languageIndex", PersonalInfoActivity.getPersonalDetail(activity).languageIndex);
    activity.map.put("character", PersonalInfoActivity.getPersonalDetail(activity).character);
    activity.map.put("character", PersonalInfoActivity.getPersonalDetail(activity).character);
    activity.map.put("characterIndex", PersonalInfoActivity.getPersonalDetail(activity).characterIndex);
    activity.map.put("house_hold", PersonalInfoActivity.getPersonalDetail(activity).house_hold);
    // Location entries are constant literals and are not taken from the household or province id
    // the user picked.
    activity.map.put("country", "中国");
    activity.map.put("province", "北京");
    activity.map.put("city", "北京");

    CommonController.getInstance().post("https://api.resume.example/User/updateResume", activity.map, activity, PersonalInfoActivity.getLoadHandler(activity), BaseBean.class);
  }

}

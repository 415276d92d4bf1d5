/*
 * Validates and submits the personal-info part of a resume. On click it checks required fields in
 * a fixed order and toasts the first one that is missing. When all are present it copies the
 * activity's personal info, region ids and salary range into the activity's shared request map. It
 * then posts the map to the update-resume endpoint, and the reply goes to the activity's save
 * handler as a BaseBean.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ResumeSubmitListener implements View.OnClickListener {
    final InputPersonalInfoFromHomeActivity activity;

    public ResumeSubmitListener(InputPersonalInfoFromHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Put before validation, so resume_id stays in the shared map even when a check fails. The
        // map belongs to the activity and keeps any keys written to it earlier.
        this.activity.map.put("resume_id", InputPersonalInfoFromHomeActivity.getResumeId(this.activity));
        // Checks stop at the first empty field, so the user sees one prompt per click. The order
        // is name, birthday, gender, phone, height, weight, present address, then minimum salary.
        // TextUtils.isEmpty treats null and an empty string alike.
        if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).full_name)) {
            MentionUtil.showToast(this.activity, "请填写姓名");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).birthday)) {
            MentionUtil.showToast(this.activity, "请选择生日");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).gender)) {
            MentionUtil.showToast(this.activity, "请选择性别");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).mobile_phone)) {
            MentionUtil.showToast(this.activity, "请填写电话");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).height)) {
            MentionUtil.showToast(this.activity, "请选择身高");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).weight)) {
            MentionUtil.showToast(this.activity, "请选择体重");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).present_address)) {
            MentionUtil.showToast(this.activity, "请输入现居住地");
        } else if (TextUtils.isEmpty(InputPersonalInfoFromHomeActivity.getSalaryMin(this.activity))) {
            MentionUtil.showToast(this.activity, "请输入期望待遇");
        } else {
            // Fields not checked above, such as age, marital status, household and work
            // experience, are sent with whatever value they hold.
            this.activity.map.put("full_name", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).full_name);
            this.activity.map.put("birthday", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).birthday);
            this.activity.map.put("gender", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).gender);
            this.activity.map.put("mobile_phone", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).mobile_phone);
            this.activity.map.put("age", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).age);
            this.activity.map.put("height", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).height);
            this.activity.map.put("weight", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).weight);
            this.activity.map.put("marital_status", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).marital_status);
            this.activity.map.put("house_hold", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).house_hold);
            // Household and present-location ids come from the activity's own getters rather than
            // from the personal-info bean.
            this.activity.map.put("house_hold_province", InputPersonalInfoFromHomeActivity.getHouseholdProvinceId(this.activity));
            this.activity.map.put("house_hold_city", InputPersonalInfoFromHomeActivity.getHouseholdCityId(this.activity));
            this.activity.map.put("province_id", InputPersonalInfoFromHomeActivity.getPresentProvinceId(this.activity));
            this.activity.map.put("city_id", InputPersonalInfoFromHomeActivity.getPresentCityId(this.activity));
            this.activity.map.put("work_experience_type", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).work_experience_type);
            this.activity.map.put("work_experience_min", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).work_experience_min);
            this.activity.map.put("work_experience_max", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).work_experience_max);
            this.activity.map.put("highest_degree", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).highest_degree);
            this.activity.map.put("language", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).language);
            // Both the text and its index are sent for language, and the same is done for
            // character and characterIndex below.
            this.activity.map.put("languageIndex", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).languageIndex);
            this.activity.map.put("the_duty_time", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).the_duty_time);
            this.activity.map.put("present_address", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).present_address);
            // Treatment type is always sent as "1", with the salary range taken from the
            // activity's getters.
            this.activity.map.put("expected_treatment_type", "1");
            this.activity.map.put("expected_treatment_min", InputPersonalInfoFromHomeActivity.getSalaryMin(this.activity));
            this.activity.map.put("expected_treatment_max", InputPersonalInfoFromHomeActivity.getSalaryMax(this.activity));
            this.activity.map.put("character", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).character);
            this.activity.map.put("characterIndex", InputPersonalInfoFromHomeActivity.getPersonalInfo(this.activity).characterIndex);
            // Country, province and city names are fixed constants here, independent of the
            // province and city ids sent above.
            this.activity.map.put("country", "中国");
            this.activity.map.put("province", "北京");
            this.activity.map.put("city", "北京");
            // The request goes out only after every check passes, and its response is delivered to
            // the save handler.
            CommonController.getInstance().post("https://api.jobs.example/User/updateResume", this.activity.map, this.activity, InputPersonalInfoFromHomeActivity.getSaveHandler(this.activity), BaseBean.class);
        }
    }
}

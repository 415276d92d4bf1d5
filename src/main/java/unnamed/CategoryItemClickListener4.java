/*
 * Handles a tap on an item in a category picker dialog for the personal info form. It first picks
 * a text color from the item's label. Then, based on the item's numeric type, it shows the label
 * with animation in one of the activity's display views. It also copies the value into a matching
 * field of the activity's personal detail object. The dialog is closed at the end, whatever the
 * type.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategoryItemClickListener4 implements CategoryAdapter.ItemClickEvent {

    /**
     * The activity is held because every view and detail accessor used here is a static helper
     * that takes it as an argument.
     */
    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public CategoryItemClickListener4(InputPersonalInfoActivity activity,Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void eventType(CategoryItemBean bean) {
        int color;
        // The "不限" label gets the tips color and every other label gets the highlight color; the
        // color is chosen once, before the type branch, so all branches use it.
        if (bean.name.equals("不限")) {
            color = activity.getResources().getColor(R.color.select_tips_font_color);
        } else {
            color = activity.getResources().getColor(R.color.default_highlight_color);
        }
        // Types map to fields as follows: 0 gender, 3 marital status, 8 highest degree, 6 city
        // (shown in the household view), 2 work experience, 10 language; any other type changes
        // nothing here.
        if (bean.type == 0) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getGenderView(activity), bean.name, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).gender = bean.name;
        } else if (bean.type == 3) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getMaritalStatusView(activity), bean.name, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).marital_status = bean.name;
        } else if (bean.type == 8) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getHighestDegreeView(activity), bean.name, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).highest_degree = bean.name;
        } else if (bean.type == 6) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getHouseHoldView(activity), bean.name, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).city = bean.name;
        } else if (bean.type == 2) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getWorkExperienceView(activity), bean.name, color);
            // The experience type flag is "1" for every work experience choice, whatever the
            // label.
            InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_type = "1";
            // "无" is checked before "以上". For example, "10年以上" (id "11") stores min 10 and
            // max 0, while "3年" stores 3 for both.
            if (bean.name.contains("无")) {
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_max = "0";
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_min = "0";
            } else if (bean.name.contains("以上")) {
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_max = "0";
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_min = "10";
            } else {
            	// Plain year labels rely on the id being the year count, so "5年" with id "5" gives
            	// a range of 5 to 5.
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_max = bean.id;
            	InputPersonalInfoActivity.getPersonalDetail(activity).work_experience_min = bean.id;
            }
        } else if (bean.type == 10) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getLanguageView(activity), bean.name, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).language = bean.name;
        }
        // Cancelling after the branch closes the dialog on every tap, including unmatched types.
        dialog.cancel();
    }

}

/*
 * Handles a pick from a category list shown in a dialog: it writes the chosen name, in a colour,
 * into one field view of the personal-info activity, stores a matching value on that activity's
 * personal detail object, then cancels the dialog. The bean's type code alone decides which view
 * and which detail field change, and any other code changes nothing but still closes the dialog.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

public final class CategorySelectListener
implements CategoryAdapter.ItemClickEvent {
    final PersonalInfoActivity activity;
    /**
     * The dialog that holds the list; it is cancelled after every click.
     */
    private final Dialog dialog;

    public CategorySelectListener(PersonalInfoActivity personalInfoActivity, Dialog dialog) {
        this.activity = personalInfoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void eventType(CategoryItemBean categoryItemBean) {
        int color;
        // Only a name exactly equal to this literal gets the tips colour; every other name gets
        // the highlight colour, so the colour depends on the name, not the type.
        if (categoryItemBean.name.equals("\u4e0d\u9650")) {
            color = this.activity.getResources().getColor(R.color.select_tips_font_color);
        } else {
            color = this.activity.getResources().getColor(R.color.default_highlight_color);
        }
        if (categoryItemBean.type == 0) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getGenderView(this.activity), categoryItemBean.name, color);
            PersonalInfoActivity.getPersonalDetail(this.activity).gender = categoryItemBean.name;
        } else if (categoryItemBean.type == 3) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getMaritalView(this.activity), categoryItemBean.name, color);
            PersonalInfoActivity.getPersonalDetail(this.activity).marital_status = categoryItemBean.name;
        } else if (categoryItemBean.type == 8) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getDegreeView(this.activity), categoryItemBean.name, color);
            PersonalInfoActivity.getPersonalDetail(this.activity).highest_degree = categoryItemBean.name;
        } else if (categoryItemBean.type == 6) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getHouseHoldView(this.activity), categoryItemBean.name, color);
            // Type 6 shows the name in the household view but stores it in the city field.
            PersonalInfoActivity.getPersonalDetail(this.activity).city = categoryItemBean.name;
        } else if (categoryItemBean.type == 2) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getWorkExpView(this.activity), categoryItemBean.name, color);
            // The type string is set to "1" for every type-2 pick, before the range bounds are
            // chosen.
            PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_type = "1";
            // The checks run in order, so a name holding both literals takes this branch and gets
            // both bounds "0".
            if (categoryItemBean.name.contains("\u65e0")) {
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_max = "0";
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_min = "0";
            } else if (categoryItemBean.name.contains("\u4ee5\u4e0a")) {
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_max = "0";
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_min = "10";
            } else {
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_max = categoryItemBean.id;
                PersonalInfoActivity.getPersonalDetail(this.activity).work_experience_min = categoryItemBean.id;
            }
        } else if (categoryItemBean.type == 10) {
            PersonalInfoActivity.updateText(this.activity, PersonalInfoActivity.getLanguageView(this.activity), categoryItemBean.name, color);
            PersonalInfoActivity.getPersonalDetail(this.activity).language = categoryItemBean.name;
        }
        // Runs after every branch, including an unmatched type, so the dialog closes on any click.
        this.dialog.cancel();
    }
}

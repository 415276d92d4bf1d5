/*
 * Handles the confirm button of the birthday dialog: it copies the date picker's age and formatted
 * time into the activity's personal-detail record, shows both on screen in the highlight color,
 * and then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.x.R;

public final class BirthdayConfirmClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;

    public BirthdayConfirmClickListener2(InputPersonalInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int color = activity.getResources().getColor(R.color.default_highlight_color);
        // The record fields are written before the labels are animated. The age label gets 岁
        // appended to the picker's age, while the record keeps the bare age.
        InputPersonalInfoActivity.getPersonalDetail(activity).age = InputPersonalInfoActivity.getDatePicker(activity).getAge();
        InputPersonalInfoActivity.getPersonalDetail(activity).birthday = InputPersonalInfoActivity.getDatePicker(activity).getTime();
        InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getAgeView(activity),
                InputPersonalInfoActivity.getDatePicker(activity).getAge() + "岁", color);
        InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getBirthdayView(activity), InputPersonalInfoActivity.getDatePicker(activity).getTime(), color);
        dialog.dismiss();
    }

}

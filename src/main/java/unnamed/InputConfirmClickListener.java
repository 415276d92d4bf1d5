/*
 * Confirms a value entered in a dialog and writes it to the form. The text is read from the
 * dialog's text view. The type number decides whether it becomes the age, height or weight, both
 * on screen and in the personal-detail record. The dialog is then cancelled.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class InputConfirmClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;
    private final Dialog dialog;
    private final TextView textView;
    private final int type;

    public InputConfirmClickListener(InputPersonalInfoActivity activity, TextView textView,
            int type, Dialog dialog) {
        this.activity = activity;
        this.textView = textView;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String value = textView.getText().toString().trim();
        // Empty or whitespace-only input shows a toast and returns early, leaving the form
        // unchanged and the dialog open.
        if (TextUtils.isEmpty(value)) {
            MentionUtil.showToast(activity, "信息为空");
            return;
        }
        int color = activity.getResources().getColor(R.color.default_highlight_color);
        String temp = "";
        // Only the labels get a unit suffix, cm for type 4 and kg for type 5, while the record
        // keeps the bare number: "175" is shown as "175cm" but stored as "175". Type 1 has no
        // suffix, and any other type changes nothing but still closes the dialog.
        if (type == 1) {
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getAgeView(activity), value, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).age = value;
        } else if (type == 4) {
            temp = "cm";
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getHeightView(activity), value + temp, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).height = value;
        } else if (type == 5) {
            temp = "kg";
            InputPersonalInfoActivity.setTextWithAnimation(activity, InputPersonalInfoActivity.getWeightView(activity), value + temp, color);
            InputPersonalInfoActivity.getPersonalDetail(activity).weight = value;
        }
        dialog.cancel();
    }

}

/*
 * Opens the number picker for weight as type 5, limited to 30 to 100, starting at the shown value.
 * The "kg" suffix is removed before parsing, an empty label starts at 40, and text that is not an
 * integer makes parseInt throw.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class WeightClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public WeightClickListener2(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String weight = InputPersonalInfoActivity.getWeightView(activity).getText().toString().trim().replace("kg", "");
        int full_weight = 40;
        if (!TextUtils.isEmpty(weight)) {
            full_weight = Integer.parseInt(weight);
        }
        InputPersonalInfoActivity.showNumberPickerDialog(activity, 5, 30, 100, full_weight, "体重");
    }

}

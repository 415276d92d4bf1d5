/*
 * Opens the number picker for height as type 4, limited to 150 to 210, starting at the value
 * already shown on the height label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class HeightClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public HeightClickListener2(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The label holds text such as "175cm", so the unit is stripped before parsing. An empty
        // label starts the picker at 160, and text that is not an integer makes parseInt throw.
        String height = InputPersonalInfoActivity.getHeightView(activity).getText().toString().trim().replace("cm", "");
        int currentHeight = 160;
        if (!TextUtils.isEmpty(height)) {
            currentHeight = Integer.parseInt(height);
        }
        InputPersonalInfoActivity.showNumberPickerDialog(activity, 4, 150, 210, currentHeight, "身高");
    }

}

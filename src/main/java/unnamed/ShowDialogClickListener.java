/*
 * Click handler that only asks the activity to show its birthday dialog; no form value changes
 * here.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class ShowDialogClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public ShowDialogClickListener(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputPersonalInfoActivity.showBirthdayDialog(activity);
    }

}

/*
 * Keeps a preview label in step with the birthday date picker: each time the picker reports a date
 * update, the label is set to the picker's current formatted time.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.view.WheelMain;

public final class BirthdayUpdateEventListener implements WheelMain.UpdateDateEvent {

    final InputPersonalInfoActivity activity;
    private final TextView textView;

    public BirthdayUpdateEventListener(InputPersonalInfoActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void eventType() {
        textView.setText(InputPersonalInfoActivity.getDatePicker(activity).getTime());
    }

}

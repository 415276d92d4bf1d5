/*
 * Date-change callback for the activity's date wheel that writes the wheel's current time string
 * into the text view it was built with, keeping that label in step with the wheel.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.view.WheelMain;

public final class BirthdayTextUpdater
  implements WheelMain.UpdateDateEvent
{
  final InputPersonalInfoFromHomeActivity activity;
  private final TextView textView;

  public BirthdayTextUpdater(InputPersonalInfoFromHomeActivity activity, TextView textView)
  {
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public final void eventType()
  {
    textView.setText(InputPersonalInfoFromHomeActivity.getWheelMain(this.activity).getTime());
  }
}

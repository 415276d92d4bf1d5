/*
 * Keeps a text view in the account screen's birthday dialog in step with the date wheels, reading
 * the activity's date picker on every change event.
 */
package unnamed;

import android.widget.TextView;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.view.WheelMain;

/**
 * Shows the date under the birthday wheels whenever they move.
 */
public final class BirthdayDateChangeListener
  implements WheelMain.UpdateDateEvent
{
  final AcountActivity activity;
  private final TextView textView;

  public BirthdayDateChangeListener(AcountActivity activity, TextView textView)
  {
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public final void eventType()
  {
    // getTime is read at event time, so the view always shows the wheels' current date.
    this.textView.setText(AcountActivity.getDatePicker(this.activity).getTime());
  }
}

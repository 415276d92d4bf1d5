/*
 * Click handler for the start-time field. It opens the date picker with type 25, the start year
 * and month stored in the activity, and a fixed title. DatePickerConfirmListener2 sends type 25 to
 * the start fields.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class StartTimeClickListener
  implements android.view.View.OnClickListener
{

    public StartTimeClickListener(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onClick(View view)
    {
        EducationDetailActivity.showDatePickerDialog(activity, 25, EducationDetailActivity.getStartYear(activity), EducationDetailActivity.getStartMonth(activity), "\u8D77\u59CB\u65F6\u95F4");
    }

    final EducationDetailActivity activity;
}

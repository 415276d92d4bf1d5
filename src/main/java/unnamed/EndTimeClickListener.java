/*
 * Click handler for the end-time field. It opens the date picker with type 26, the end year and
 * month stored in the activity, and a fixed title.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class EndTimeClickListener
  implements android.view.View.OnClickListener
{

    public EndTimeClickListener(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onClick(View view)
    {
        EducationDetailActivity.showDatePickerDialog(activity, 26, EducationDetailActivity.getEndYear(activity), EducationDetailActivity.getEndMonth(activity), "\u7ED3\u675F\u65F6\u95F4");
    }

    final EducationDetailActivity activity;
}

/*
 * Confirm button of the year/month picker dialog on the education detail screen. It reads the year
 * and month labels that the wheel listeners filled in. It then stores them as the start or end
 * date in the activity, depending on the picker type. Finally it shows them as text in the
 * matching view in the highlight color and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class DatePickerConfirmListener2
  implements android.view.View.OnClickListener
{

    public DatePickerConfirmListener2(EducationDetailActivity educationdetailactivity, TextView textview, TextView textview1, int i, Dialog dialog1)
    {
        super();
        activity = educationdetailactivity;
        yearText = textview;
        monthText = textview1;
        pickerType = i;
        dialog = dialog1;
    }

    public void onClick(View view)
    {
        String s = yearText.getText().toString().trim();
        String s1 = monthText.getText().toString().trim();
        // Both labels must be non-blank after trimming. Otherwise a toast is shown and the dialog
        // stays open.
        if(TextUtils.isEmpty(s) || TextUtils.isEmpty(s1))
        {
            MentionUtil.showToast(activity, "\u4FE1\u606F\u4E3A\u7A7A");
            return;
        }
        int i = activity.getResources().getColor(R.color.default_highlight_color);
        // 25 = start time picker, 26 = end time picker
        if(pickerType == 25)
        {
            // parseInt expects plain integers, which is what the wheel listeners write; any other
            // text would throw NumberFormatException.
            EducationDetailActivity.setStartYear(activity, Integer.parseInt(s));
            EducationDetailActivity.setStartMonth(activity, Integer.parseInt(s1));
            // The shown text is the year, a fixed suffix, the month, then another fixed suffix.
            // For example, year 2014 and month 9 become 2014, suffix, 9, suffix, with no zero
            // padding on the month.
            EducationDetailActivity.updateDuration(activity, EducationDetailActivity.getStartTimeView(activity), (new StringBuilder(String.valueOf(s))).append("\u5E74").append(s1).append("\u6708").toString(), i);
        } else
        if(pickerType == 26)
        {
            EducationDetailActivity.setEndYear(activity, Integer.parseInt(s));
            EducationDetailActivity.setEndMonth(activity, Integer.parseInt(s1));
            EducationDetailActivity.updateDuration(activity, EducationDetailActivity.getEndTimeView(activity), (new StringBuilder(String.valueOf(s))).append("\u5E74").append(s1).append("\u6708").toString(), i);
        }
        // Any other picker type stores nothing, but the dialog still closes.
        dialog.cancel();
    }

    final EducationDetailActivity activity;
    private final Dialog dialog;
    private final TextView monthText;
    private final int pickerType;
    private final TextView yearText;
}

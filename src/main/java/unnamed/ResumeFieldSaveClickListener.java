/*
 * Save button for a single-value edit dialog. It trims the text of the given view and, if it is
 * non-empty, writes it to the personal detail field chosen by the field code. It then shows the
 * value in the matching view in the highlight colour and cancels the dialog. An empty value keeps
 * the dialog open and shows a toast instead.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class ResumeFieldSaveClickListener implements View.OnClickListener {

  final PersonalInfoActivity activity;
  
  private final TextView valueView;

  private final int fieldType;

  private final Dialog dialog;

  public ResumeFieldSaveClickListener(PersonalInfoActivity activity, TextView valueView2, int fieldType2, Dialog dialog2) {
    this.activity = activity;
    valueView = valueView2;
    fieldType = fieldType2;
    dialog = dialog2;
  }

  @Override
  public final void onClick(View view)
  {
    String value = valueView.getText().toString().trim();
    if(!TextUtils.isEmpty(value)) {
      int i = activity.getResources().getColor(R.color.default_highlight_color);
      // Codes 1, 4 and 5 select age, height and weight; "172" under code 4 shows as "172cm" but is
      // stored as "172".
      if(fieldType == 1) {
        PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getAgeView(activity), value, i);
        PersonalInfoActivity.getPersonalDetail(activity).age = value;
      } else if(fieldType == 4) {
        PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getHeightView(activity), new StringBuilder(String.valueOf(value)).append("cm").toString(), i);
        PersonalInfoActivity.getPersonalDetail(activity).height = value;
      } else if(fieldType == 5) {
        PersonalInfoActivity.updateText(activity, PersonalInfoActivity.getWeightView(activity), new StringBuilder(String.valueOf(value)).append("kg").toString(), i);
        PersonalInfoActivity.getPersonalDetail(activity).weight = value;
      }
      // Any other code updates nothing but still closes the dialog.
      dialog.cancel();
    }else {
      MentionUtil.showToast(activity, "信息为空");
    }
  }
}

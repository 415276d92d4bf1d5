/*
 * Handles the confirm button of the year/month picker dialog. It reads the two text fields that
 * the wheels fill in and stores the parsed numbers on the detail activity as the start or end
 * date, chosen by type. It then shows them in the matching time view in the highlight colour, as
 * text such as 2015年3月, and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public final class ExperienceDateConfirmListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;
    private final TextView yearView;
    private final TextView monthView;
    private final int type;
    private final Dialog dialog;

    public ExperienceDateConfirmListener(ExperienceDetailActivity activity,
                                         TextView yearView, TextView monthView, int type, Dialog dialog) {
        this.activity = activity;
        this.yearView = yearView;
        this.monthView = monthView;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String year = yearView.getText().toString().trim();
        String month = monthView.getText().toString().trim();
        // Both fields must be non-empty after trimming; otherwise nothing is stored and the dialog
        // stays open so the user can pick again.
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
            MentionUtil.showToast(activity, "信息为空");
            return;
        }

        int Color = activity.getResources().getColor(R.color.default_highlight_color);
//如果是起始日期
        if (type == 25) {
            // The text is parsed to ints, e.g. "2015" gives 2015; the start click listener later
            // passes these stored values back to seed the picker.
            ExperienceDetailActivity.setStartYear(activity, Integer.parseInt(year));
            ExperienceDetailActivity.setStartMonth(activity, Integer.parseInt(month));
            ExperienceDetailActivity.updateDurationText(activity, ExperienceDetailActivity.getStartTimeView(activity), year + "年" + month + "月", Color);
        }
        //结束时间
        else if (type == 26) {
            ExperienceDetailActivity.setEndYear(activity, Integer.parseInt(year));
            ExperienceDetailActivity.setEndMonth(activity, Integer.parseInt(month));
            ExperienceDetailActivity.updateDurationText(activity, ExperienceDetailActivity.getEndTimeView(activity), year + "年" + month + "月", Color);
        }

        // Any type other than 25 or 26 skips both branches and only closes the dialog.
        dialog.cancel();
    }
}

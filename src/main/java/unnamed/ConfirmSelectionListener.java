/*
 * Confirms the position dialog by rebuilding the activity's comma-joined position names and ids
 * from the check flags in the loaded response, then updates the position field and closes the
 * dialog. Options are read at the same index as positionList, so both need the same order and
 * options at least as long, as ExpectedPositionClickListener builds them.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class ConfirmSelectionListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	private final Dialog dialog;

	private final List options;

	public ConfirmSelectionListener(WaitWorkActivity activity, List options,
			Dialog dialog) {
		this.activity = activity;
		this.options = options;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		int j = 0;
		// Both strings are cleared first, so each confirm starts from scratch instead of appending
		// to an earlier result.
		WaitWorkActivity.setPositionNames(activity,"");
		WaitWorkActivity.setPositionIds(activity,"");
		// With a null options list nothing is rebuilt and the dialog stays open, though names and
		// ids are already cleared.
		if (options != null) {
			// join names and ids of the checked positions, counting them
			for (int i=0;i<WaitWorkActivity.getWaitWorkResp(activity).list.positionList.size();i++) {
				if (WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).is_check==1) {
					j=j+1;
					if (TextUtils.isEmpty(WaitWorkActivity.getPositionIds(activity))) {
						WaitWorkActivity.setPositionNames(activity,((CategoryItemBean) options.get(i)).name);
						WaitWorkActivity.setPositionIds(activity,((CategoryItemBean) options.get(i)).id);
					}else {
						WaitWorkActivity.setPositionNames(activity,WaitWorkActivity.getPositionNames(activity) + "," + ((CategoryItemBean) options.get(i)).name);
						WaitWorkActivity.setPositionIds(activity,WaitWorkActivity.getPositionIds(activity) + "," + ((CategoryItemBean) options.get(i)).id);
					}
				}
			}
			// Only type-30 position items update the field, and the first option's type stands for
			// the whole list.
			if (((CategoryItemBean)options.get(0)).type==30) {
				if (TextUtils.isEmpty(WaitWorkActivity.getPositionIds(activity))) {
					// With no checked position, the id string becomes "-1" and the field shows the
					// "请选择" placeholder in the border colour.
					WaitWorkActivity.setPositionIds(activity,"-1");
					WaitWorkActivity.getPositionText(activity).setText("请选择");
					WaitWorkActivity.getPositionText(activity).setTextColor(activity.getResources().getColor(R.color.table_inner_border_color));
				}else {
					// Four or more checks (j = 4, say) show the summary "多岗位"; one to three show
					// the joined names, such as "A,B".
					if (j>3) {
						WaitWorkActivity.getPositionText(activity).setText("多岗位");
					}else{
						WaitWorkActivity.getPositionText(activity).setText(WaitWorkActivity.getPositionNames(activity));
					}
					WaitWorkActivity.getPositionText(activity).setTextColor(activity.getResources().getColor(R.color.select_value_highlight_font_color));
				}
			}
			dialog.cancel();
		}
	}

}

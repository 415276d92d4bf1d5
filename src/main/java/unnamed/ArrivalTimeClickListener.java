/*
 * On click, builds the four arrival-time choices and opens the activity's job-intention dialog
 * under the start-time title '到岗时间'.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class ArrivalTimeClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;

	public ArrivalTimeClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		List list = new ArrayList();
		// All options share type 27 and carry ids "0" to "3" in list order, from '随时' (anytime)
		// through '15天内' (within 15 days).
		list.add(new CategoryItemBean(27, "0", "随时"));
		list.add(new CategoryItemBean(27, "1", "三天内"));
		list.add(new CategoryItemBean(27, "2", "一周内"));
		list.add(new CategoryItemBean(27, "3", "15天内"));
		InputPersonalInfoFromHomeActivity.showJobIntentionDialog(activity, list, "到岗时间");
	}
}

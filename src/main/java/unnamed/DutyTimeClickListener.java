/*
 * Builds the four fixed duty-time choices, each of type 27 with ids "0" to "3", and opens the
 * category dialog titled "到岗时间". CategoryItemSelectListener2 shows the chosen name in the
 * duty-time field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class DutyTimeClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public DutyTimeClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
		list.add(new CategoryItemBean(27, "0", "随时"));
		list.add(new CategoryItemBean(27, "1", "三天内"));
		list.add(new CategoryItemBean(27, "2", "一周内"));
		list.add(new CategoryItemBean(27, "3", "15天内"));
		WaitWorkActivity.showCategoryDialog(activity, list,"到岗时间");
	}
}

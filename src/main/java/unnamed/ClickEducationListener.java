/*
 * Builds the eight highest-degree choices, all type 8 with ids 0 to 7 in ascending order, and
 * opens them in the plain list dialog titled 最高学历.
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 8 routes the choice to the highest-degree branch of CategoryItemListener.
 */
public final class ClickEducationListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickEducationListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// For type 8, CategoryItemListener stores the name, not these ids.
		List list = new ArrayList();
		list.add(new CategoryItemBean(8, "0", "小学"));
		list.add(new CategoryItemBean(8, "1", "初中"));
		list.add(new CategoryItemBean(8, "2", "高中"));
		list.add(new CategoryItemBean(8, "3", "专科"));
		list.add(new CategoryItemBean(8, "4", "本科"));
		list.add(new CategoryItemBean(8, "5", "硕士"));
		list.add(new CategoryItemBean(8, "6", "博士"));
		list.add(new CategoryItemBean(8, "7", "其他"));
		InputPersonalInfoFromOtherActivity.showCategoryDialog(activity, list, "最高学历");
	}
}

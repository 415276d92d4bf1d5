/*
 * On click, builds the highest-degree choices and opens the activity's category dialog under the
 * title '最高学历'.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class EducationClickListener implements View.OnClickListener 
{
	final InputPersonalInfoFromHomeActivity activity;

	public EducationClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		List list = new ArrayList();
		// Eight options share type 8, the code that CategoryItemSelectListener writes to
		// highest_degree, with ids "0" (primary school) to "7" (other) in list order.
		list.add(new CategoryItemBean(8, "0", "小学"));
		list.add(new CategoryItemBean(8, "1", "初中"));
		list.add(new CategoryItemBean(8, "2", "高中"));
		list.add(new CategoryItemBean(8, "3", "专科"));
		list.add(new CategoryItemBean(8, "4", "本科"));
		list.add(new CategoryItemBean(8, "5", "硕士"));
		list.add(new CategoryItemBean(8, "6", "博士"));
		list.add(new CategoryItemBean(8, "7", "其他"));
		InputPersonalInfoFromHomeActivity.showCategoryDialog(activity, list, "最高学历");
	}
}

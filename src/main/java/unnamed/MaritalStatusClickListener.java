/*
 * On click, opens the category dialog with the two marital-status choices under the title '婚姻状况'.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class MaritalStatusClickListener implements View.OnClickListener{
	final InputPersonalInfoFromHomeActivity activity;

	public MaritalStatusClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		List list = new ArrayList();
		// Both choices use type 3, which CategoryItemSelectListener writes to marital_status;
		// their ids start at "1", not "0".
		list.add(new CategoryItemBean(3, "1", "已婚"));
		list.add(new CategoryItemBean(3, "2", "未婚"));
		InputPersonalInfoFromHomeActivity.showCategoryDialog(activity, list, "婚姻状况");
	}
}

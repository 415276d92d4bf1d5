package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class WorkExperienceClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;

	public WorkExperienceClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		List list = new ArrayList();
		// Type 2 routes to the work-experience branch of CategoryItemSelectListener: "无" stores 0
		// to 0, "以上" stores min 10 and max 0, and other items store their id as both bounds,
		// e.g. "3" gives 3 to 3.
		list.add(new CategoryItemBean(2, "0", "无经验"));
		list.add(new CategoryItemBean(2, "1", "1年"));
		list.add(new CategoryItemBean(2, "2", "2年"));
		list.add(new CategoryItemBean(2, "3", "3年"));
		list.add(new CategoryItemBean(2, "4", "4年"));
		list.add(new CategoryItemBean(2, "5", "5年"));
		list.add(new CategoryItemBean(2, "6", "6年"));
		list.add(new CategoryItemBean(2, "7", "7年"));
		list.add(new CategoryItemBean(2, "8", "8年"));
		list.add(new CategoryItemBean(2, "9", "9年"));
		list.add(new CategoryItemBean(2, "10", "10年"));
		list.add(new CategoryItemBean(2, "11", "10年以上"));
		InputPersonalInfoFromHomeActivity.showCategoryDialog(activity, list, "工作经验");
	}
}

/*
 * On each click, lists twelve work-experience choices, from none up to more than ten years, in the
 * category dialog titled 工作经验.
 */
package unnamed;

import android.view.View;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import java.util.ArrayList;
import java.util.List;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Type 2 routes the choice to the work-experience branch of CategoryItemListener.
 */
public final class ClickWorkYearsListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickWorkYearsListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Codes "1" to "10" equal the number of years, but "0" means no experience (无经验) and "11"
		// means more than ten (10年以上), so those two codes are not year counts.
		List list = new ArrayList();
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
		InputPersonalInfoFromOtherActivity.showCategoryDialog(activity, list, "工作经验");
	}
}

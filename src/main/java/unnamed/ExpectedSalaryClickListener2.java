/*
 * Builds eleven fixed monthly salary ranges, of type 13 with ids "0" to "10", and opens the
 * category dialog titled "期望待遇". Names use the "min~max元/月" form that SubmitResumeClickListener
 * later splits into a minimum and a maximum, so "2000~3000元/月" becomes 2000 and 3000.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class ExpectedSalaryClickListener2 implements View.OnClickListener {
	final WaitWorkActivity activity;

	public ExpectedSalaryClickListener2(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
		// Each id equals the index of its range in this list.
		list.add(new CategoryItemBean(13, "0", "1000~2000元/月"));
		list.add(new CategoryItemBean(13, "1", "2000~3000元/月"));
		list.add(new CategoryItemBean(13, "2", "3000~4000元/月"));
		list.add(new CategoryItemBean(13, "3", "4000~5000元/月"));
		list.add(new CategoryItemBean(13, "4", "5000~6000元/月"));
		list.add(new CategoryItemBean(13, "5", "6000~7000元/月"));
		list.add(new CategoryItemBean(13, "6", "7000~8000元/月"));
		list.add(new CategoryItemBean(13, "7", "8000~9000元/月"));
		list.add(new CategoryItemBean(13, "8", "9000~10000元/月"));
		list.add(new CategoryItemBean(13, "9", "10000~15000元/月"));
		list.add(new CategoryItemBean(13, "10", "15000~20000元/月"));
		WaitWorkActivity.showCategoryDialog(activity, list,"期望待遇");
	}
}

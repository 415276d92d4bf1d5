/*
 * Receives a sort choice from the category popup: stores the bean's id as the order type and its
 * name as the sort label on the job list activity, then calls resetFilters to apply it.
 */
package unnamed;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.adapter.CategorySelectAdapter;
import com.zenroro.xiaomei.bean.CategoryBean;

public final class JobListCategorySelectListener implements CategorySelectAdapter.ItemClickEvent {

    final JobListActivity activity;

	public JobListCategorySelectListener(JobListActivity activity){
		this.activity = activity;
	}


    @Override
	public final void eventType(CategoryBean sa) {
        activity.setOrderType(sa.id);
        // 排序名
        activity.setSortLabel(sa.name);
        activity.resetFilters();
	}
}

/*
 * Builds a fixed list of salary ranges and opens the category dialog titled 薪资 (salary) with it.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class ExperienceSalaryClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public ExperienceSalaryClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
        // Every entry uses type 8, which the salary item listener checks before writing the
        // choice. The ids run from "2" to "7". The names are the display text that ends up in the
        // treatment view and is submitted as treatment.
        list.add(new CategoryItemBean(8, "2", "1000及以下"));
        list.add(new CategoryItemBean(8, "3", "1000~2000"));
        list.add(new CategoryItemBean(8, "4", "2000~4000"));
        list.add(new CategoryItemBean(8, "5", "4000~6000"));
        list.add(new CategoryItemBean(8, "6", "6000~8000"));
        list.add(new CategoryItemBean(8, "7", "8000及以上"));

        ExperienceDetailActivity.showCategoryDialog(activity, list, "薪资");
    }
}

/*
 * Opens the work experience picker. Each click builds a new list of twelve type 2 items and passes
 * it, titled "工作经验", to the activity's static category dialog helper.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class WorkExperienceClickListener3 implements View.OnClickListener {

    /**
     * Kept only to pass to the activity's static dialog helper.
     */
    final InputPersonalInfoActivity activity;

    public WorkExperienceClickListener3(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 2 entries. CategoryItemClickListener4 decides the stored range from the label text,
        // not the id. "10年以上" (id "11") stores min 10 and max 0, and "无经验" (id "0") stores
        // 0–0.
        List<CategoryItemBean> workExperience = new ArrayList<CategoryItemBean>();
        workExperience.add(new CategoryItemBean(2, "0", "无经验"));
        workExperience.add(new CategoryItemBean(2, "1", "1年"));
        workExperience.add(new CategoryItemBean(2, "2", "2年"));
        workExperience.add(new CategoryItemBean(2, "3", "3年"));
        workExperience.add(new CategoryItemBean(2, "4", "4年"));
        workExperience.add(new CategoryItemBean(2, "5", "5年"));
        workExperience.add(new CategoryItemBean(2, "6", "6年"));
        workExperience.add(new CategoryItemBean(2, "7", "7年"));
        workExperience.add(new CategoryItemBean(2, "8", "8年"));
        workExperience.add(new CategoryItemBean(2, "9", "9年"));
        // "10年" contains neither keyword, so it stores 10 as both bounds, unlike the next entry.
        workExperience.add(new CategoryItemBean(2, "10", "10年"));
        workExperience.add(new CategoryItemBean(2, "11", "10年以上"));
        // The list is rebuilt on every click, so each dialog opening gets its own list.
        InputPersonalInfoActivity.showCategoryDialog(activity, workExperience, "工作经验");
    }

}

/*
 * Builds the fixed list of highest-degree choices and shows it in the category dialog titled 最高学历.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class EducationClickListener3 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public EducationClickListener3(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every item uses type 8, which the category click handler maps to the highest-degree
        // label and field. The ids run from "0" to "7" in list order, but the handler stores only
        // the name.
        List<CategoryItemBean> highestDegree = new ArrayList<CategoryItemBean>();
        highestDegree.add(new CategoryItemBean(8, "0", "小学"));
        highestDegree.add(new CategoryItemBean(8, "1", "初中"));
        highestDegree.add(new CategoryItemBean(8, "2", "高中"));
        highestDegree.add(new CategoryItemBean(8, "3", "专科"));
        highestDegree.add(new CategoryItemBean(8, "4", "本科"));
        highestDegree.add(new CategoryItemBean(8, "5", "硕士"));
        highestDegree.add(new CategoryItemBean(8, "6", "博士"));
        highestDegree.add(new CategoryItemBean(8, "7", "其他"));
        InputPersonalInfoActivity.showCategoryDialog(activity, highestDegree, "最高学历");
    }

}

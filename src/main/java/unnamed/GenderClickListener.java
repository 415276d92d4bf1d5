/*
 * Shows the gender choice dialog titled 性别 with two fixed items.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class GenderClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public GenderClickListener(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Both items carry type 0, which the category click handler routes to the gender label and
        // field. The ids are "0" and "1", and only the name is stored.
        List<CategoryItemBean> genderList = new ArrayList<CategoryItemBean>();
        genderList.add(new CategoryItemBean(0, "0", "男"));
        genderList.add(new CategoryItemBean(0, "1", "女"));
        InputPersonalInfoActivity.showCategoryDialog(activity, genderList, "性别");
    }

}

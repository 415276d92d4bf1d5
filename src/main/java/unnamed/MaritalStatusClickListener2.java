/*
 * Shows the marital-status dialog titled 婚姻状况 with two fixed choices.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;
import java.util.List;

public final class MaritalStatusClickListener2 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public MaritalStatusClickListener2(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The items use type 3, which the category click handler routes to the marital-status
        // label and field. Their ids start at "1" rather than "0".
        List<CategoryItemBean> maritalStatus = new ArrayList<CategoryItemBean>();
        maritalStatus.add(new CategoryItemBean(3, "1", "已婚"));
        maritalStatus.add(new CategoryItemBean(3, "2", "未婚"));
        InputPersonalInfoActivity.showCategoryDialog(activity, maritalStatus, "婚姻状况");
    }

}

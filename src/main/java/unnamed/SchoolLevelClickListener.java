/*
 * Click handler that opens the category dialog with three fixed education-level choices under a
 * fixed title.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;

public final class SchoolLevelClickListener
  implements android.view.View.OnClickListener
{

    public SchoolLevelClickListener(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onClick(View view)
    {
        ArrayList arraylist = new ArrayList();
        // Every choice uses type 8, the only type that CategoryPickListener2 writes into the title
        // view. The second argument holds the codes 2, 3 and 4.
        arraylist.add(new CategoryItemBean(8, "2", "\u9AD8\u4E2D"));
        arraylist.add(new CategoryItemBean(8, "3", "\u4E13\u79D1"));
        arraylist.add(new CategoryItemBean(8, "4", "\u672C\u79D1\u53CA\u4EE5\u4E0A"));
        EducationDetailActivity.showCategoryDialog(activity, arraylist, "\u5B66\u5386");
    }

    final EducationDetailActivity activity;
}

/*
 * Builds the fixed list of highest-degree choices and opens the activity's category dialog with
 * it. Every item carries type 8, which CategorySelectListener maps to the degree view and the
 * highest_degree field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;

public final class EducationClickListener2
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public EducationClickListener2(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        // Ids run from "0" to "7" in list order. In the type-8 branch only the name is stored, not
        // the id.
        arrayList.add((Object)new CategoryItemBean(8, "0", "\u5c0f\u5b66"));
        arrayList.add((Object)new CategoryItemBean(8, "1", "\u521d\u4e2d"));
        arrayList.add((Object)new CategoryItemBean(8, "2", "\u9ad8\u4e2d"));
        arrayList.add((Object)new CategoryItemBean(8, "3", "\u4e13\u79d1"));
        arrayList.add((Object)new CategoryItemBean(8, "4", "\u672c\u79d1"));
        arrayList.add((Object)new CategoryItemBean(8, "5", "\u7855\u58eb"));
        arrayList.add((Object)new CategoryItemBean(8, "6", "\u535a\u58eb"));
        arrayList.add((Object)new CategoryItemBean(8, "7", "\u5176\u4ed6"));
        PersonalInfoActivity.showCategoryDialog(this.activity, arrayList, "\u6700\u9ad8\u5b66\u5386");
    }
}

/*
 * Builds the fixed list of work-experience choices and opens the activity's category dialog with
 * it. Every item carries type 2, which CategorySelectListener turns into a min/max experience
 * range.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;

public final class WorkExperienceClickListener2
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public WorkExperienceClickListener2(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList arrayList = new ArrayList();
        // This name contains the literal that CategorySelectListener checks first, so picking it
        // stores a range of 0..0.
        arrayList.add((Object)new CategoryItemBean(2, "0", "\u65e0\u7ecf\u9a8c"));
        // Names for ids "1" through "10" contain neither checked literal, so the id becomes both
        // min and max; for example, "4" stores 4..4.
        arrayList.add((Object)new CategoryItemBean(2, "1", "1\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "2", "2\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "3", "3\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "4", "4\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "5", "5\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "6", "6\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "7", "7\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "8", "8\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "9", "9\u5e74"));
        arrayList.add((Object)new CategoryItemBean(2, "10", "10\u5e74"));
        // This name contains the second literal checked in CategorySelectListener, so it stores
        // min 0 and max 10 instead of its id 11.
        arrayList.add((Object)new CategoryItemBean(2, "11", "10\u5e74\u4ee5\u4e0a"));
        PersonalInfoActivity.showCategoryDialog(this.activity, arrayList, "\u5de5\u4f5c\u7ecf\u9a8c");
    }
}

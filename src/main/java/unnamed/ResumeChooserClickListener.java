/*
 * Opens the activity's category dialog with a choose-resume title. The dialog is filled with three
 * fixed entries with ids "1" to "3" and labels numbered 1 to 3, all built with the same first
 * argument 1.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;

import java.util.ArrayList;

public final class ResumeChooserClickListener implements View.OnClickListener {
    final InterviewDetailActivity activity;

    public ResumeChooserClickListener(InterviewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList resumes = new ArrayList();
        resumes.add(new CategoryItemBean(1, "1", "简历1"));
        resumes.add(new CategoryItemBean(1, "2", "简历2"));
        resumes.add(new CategoryItemBean(1, "3", "简历3"));
        InterviewDetailActivity.showCategoryDialog(this.activity, resumes, "请选择简历");
    }
}

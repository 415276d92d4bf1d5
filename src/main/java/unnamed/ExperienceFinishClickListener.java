/*
 * Closes the detail screen by finishing its activity, without setting a result itself.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;

public final class ExperienceFinishClickListener implements View.OnClickListener {
    final ExperienceDetailActivity activity;

    public ExperienceFinishClickListener(ExperienceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

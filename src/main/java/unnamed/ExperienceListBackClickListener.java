/*
 * Back button for the experience list: finishes the list activity without setting a result of its
 * own.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceListActivity;

public final class ExperienceListBackClickListener implements View.OnClickListener {
    final ExperienceListActivity activity;

    public ExperienceListBackClickListener(ExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

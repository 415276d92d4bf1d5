/*
 * Opens the detail screen without passing an item, only the list's resume id under the resumeid
 * key, and starts it for a result with request code 50.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.ExperienceListActivity;

public final class ExperienceListAddClickListener implements View.OnClickListener {
    final ExperienceListActivity activity;

    public ExperienceListAddClickListener(ExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intentd = new Intent(activity,ExperienceDetailActivity.class);
        intentd.putExtra("resumeid", ExperienceListActivity.getResumeId(activity));
        activity.startActivityForResult(intentd, 50);
    }
}

/*
 * Click listener that finishes its TaskActivity, closing that screen.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.TaskActivity;

public final class TaskCloseClickListener implements View.OnClickListener {
    final TaskActivity activity;

    public TaskCloseClickListener(TaskActivity taskactivity)
    {
        activity = taskactivity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}

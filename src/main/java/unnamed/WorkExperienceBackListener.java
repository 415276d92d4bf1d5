/*
 * Click listener that calls finish on the WorkExperienceListActivity it was built with, closing
 * that screen without setting a result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WorkExperienceListActivity;

public final class WorkExperienceBackListener
    implements android.view.View.OnClickListener
{

    public WorkExperienceBackListener(WorkExperienceListActivity workexperiencelistactivity)
    {
        activity = workexperiencelistactivity;
    }

	@Override
	public final void onClick(View view)
    {
        activity.finish();
    }

    final WorkExperienceListActivity activity;
}

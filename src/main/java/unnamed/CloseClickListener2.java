/*
 * Click handler that finishes the education list activity and returns to the screen that started
 * it, without setting a result here.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationListActivity;

public final class CloseClickListener2
  implements android.view.View.OnClickListener
{

    public CloseClickListener2(EducationListActivity educationlistactivity)
    {
        super();
        activity = educationlistactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final EducationListActivity activity;
}

/*
 * Click handler that opens the education detail screen from the list screen with no item in the
 * intent. It starts it under request code 50, so the result comes back to the list activity's
 * onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.EducationListActivity;

public final class AddEducationClickListener
  implements android.view.View.OnClickListener
{

    public AddEducationClickListener(EducationListActivity educationlistactivity)
    {
        super();
        activity = educationlistactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, EducationDetailActivity.class);
        activity.startActivityForResult(intent, 50);
    }

    final EducationListActivity activity;
}

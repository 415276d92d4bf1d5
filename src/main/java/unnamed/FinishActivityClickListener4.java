/*
 * Click handler that finishes the education detail screen without setting a result, so the caller
 * receives RESULT_CANCELED.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationDetailActivity;

public final class FinishActivityClickListener4
  implements android.view.View.OnClickListener
{

    public FinishActivityClickListener4(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    final EducationDetailActivity activity;
}

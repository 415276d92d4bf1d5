/*
 * Closes the single-photo picker screen when its close view is clicked, without setting a result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.OneImageGridActivity;

public final class OneCloseClickListener implements View.OnClickListener
{

    final OneImageGridActivity activity; // 外部类

    public OneCloseClickListener(OneImageGridActivity parentActivity)
    {
        activity = parentActivity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}

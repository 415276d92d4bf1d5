/*
 * Click listener that closes the ChoosePicActivity it was built with by calling finish, without
 * setting any result here.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.ChoosePicActivity;

public final class ChoosePicBackListener implements View.OnClickListener
{

    public ChoosePicBackListener(ChoosePicActivity choosepicactivity)
    {
        activity = choosepicactivity;
    }

	@Override
	public final void onClick(View view)
    {
        activity.finish();
    }

    final ChoosePicActivity activity;
}

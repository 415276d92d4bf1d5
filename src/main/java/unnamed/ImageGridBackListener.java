/*
 * Click listener that calls finish on the ImageGridActivity it holds, closing that screen without
 * setting a result.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.ImageGridActivity;

public final class ImageGridBackListener
    implements android.view.View.OnClickListener
{

    public ImageGridBackListener(ImageGridActivity imagegridactivity)
    {
        activity = imagegridactivity;
    }

	@Override
	public final void onClick(View view)
    {
        activity.finish();
    }

    final ImageGridActivity activity;
}

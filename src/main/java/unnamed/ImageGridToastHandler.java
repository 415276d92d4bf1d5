/*
 * Handler that, for message what 0, shows a toast made of two fixed strings around the activity's
 * picture count minus one. Any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zenroro.xiaomei.album.ImageGridActivity;

public final class ImageGridToastHandler extends Handler
{

    public ImageGridToastHandler(ImageGridActivity imagegridactivity)
    {
        activity = imagegridactivity;
    }

	@Override
	public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            break;

        case 0:
            // Example: a picture count of 4 puts 3 between the two strings.
            Toast.makeText(activity, (new StringBuilder("\u60A8\u5DF2\u4E0A\u4F20")).append(ImageGridActivity.getPicCount(activity) - 1).append("\u5F20,\u6700\u591A\u4E0A\u4F209\u5F20\u56FE\u7247").toString(), 400).show();
            break;
        }
    }

    final ImageGridActivity activity;
}

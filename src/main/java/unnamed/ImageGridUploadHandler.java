/*
 * Handles the upload reply, whose message.obj must be a BaseBean. When success is 1 it toasts,
 * clears the adapter's map, sets result code 22 and finishes; otherwise it toasts the bean's
 * error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ImageGridUploadHandler extends Handler
{

    public ImageGridUploadHandler(ImageGridActivity imagegridactivity)
    {
        activity = imagegridactivity;
    }

	@Override
	public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        BaseBean basebean = (BaseBean)message.obj;
        if(basebean.success == 1)
        {
            MentionUtil.showToast(activity, "\u4E0A\u4F20\u6210\u529F");
            activity.adapter.map.clear();
            // Result code 22 is what the launching activity receives in onActivityResult.
            activity.setResult(22);
            activity.finish();
        } else
        {
            MentionUtil.showToast(activity, basebean.error);
        }
    }

    final ImageGridActivity activity;
}

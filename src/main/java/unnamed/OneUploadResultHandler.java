/*
 * Processes the upload reply for the single-photo picker on the handler's thread. On success it
 * closes the screen with the local and server photo paths; on failure it shows the server's error
 * text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.album.OneImageGridActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class OneUploadResultHandler extends Handler
{
    final OneImageGridActivity activity;

    public OneUploadResultHandler(OneImageGridActivity parentActivity)
    {
        activity = parentActivity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // msg.obj must be a BaseBean; any other type fails this cast.
        BaseBean resData = (BaseBean) msg.obj;

        // Only success == 1 counts as success; any other value keeps the screen open and shows
        // error.
        if (resData.success == 1)
        {
            MentionUtil.showToast(activity, "上传成功");
            activity.adapter.map.clear();
            Intent intent = new Intent();
            // Result code 21 carries photoPath, the local path saved on tap, and
            // photo_path_service, the data field of the reply.
            intent.putExtra("photoPath", OneImageGridActivity.getPhotoPath(activity));
            intent.putExtra("photo_path_service", resData.data);
            activity.setResult(21, intent);
            activity.finish();
        }
        else
        {
            MentionUtil.showToast(activity, resData.error);
        }
    }
}

/*
 * Uploads the tapped photo at once in the single-photo picker. It stores the photo's path on the
 * activity and wraps it in a one-item upload list named by the activity's photo name. It sends
 * that list through CommonController.LiteHttp with the activity's handler. The result handler
 * later reads the stored path back to build the result intent.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.album.OneImageGridActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.ArrayList;
import java.util.List;

public final class OneItemClickListener implements AdapterView.OnItemClickListener
{
    final OneImageGridActivity activity; // 外部类

    public OneItemClickListener(OneImageGridActivity parentActivity)
    {
        activity = parentActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The path is stored before the upload so the result handler can return the local path
        // alongside the server's reply.
        OneImageGridActivity.setPhotoPath(activity, activity.dataList.get(position).imagePath);
        // 图片集合
        List<UploadImageInfo> uploadImageList = new ArrayList<UploadImageInfo>();
        UploadImageInfo uploadImageInfo = new UploadImageInfo();
        uploadImageInfo.imageName = OneImageGridActivity.getPhotoName(activity);
        uploadImageInfo.imagePath = activity.dataList.get(position).imagePath;
        uploadImageList.add(uploadImageInfo);

        // The BaseBean reply is delivered to OneImageGridActivity's handler, not to this listener.
        CommonController.getInstance().LiteHttp("http://api.jobapp.example/User/addResumePhoto", activity,
                OneImageGridActivity.getHandler(activity), uploadImageList, BaseBean.class);
    }
}

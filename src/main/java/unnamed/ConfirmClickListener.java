/*
 * Handles the confirm button of the multi-select image grid. It gathers the chosen paths from the
 * adapter's selection map and clears that map. It then either uploads the photos or returns the
 * selected items to the caller. The choice depends on whether the launching intent carried a
 * non-empty "from" extra.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.album.ImageGridActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认监听器
 * 
 */
public final class ConfirmClickListener implements View.OnClickListener
{

    final ImageGridActivity activity; // 外部类

    public ConfirmClickListener(ImageGridActivity parentActivity)
    {
        activity = parentActivity;
    }

    @Override
    public final void onClick(View v)
    {
        // The values are copied first because the map is cleared right after, and this list must
        // outlive it.
        ArrayList<String> list = new ArrayList<String>();
        // 将选中的照片路径放到list
        for (String key : activity.adapter.map.values())
        {
            list.add(key);
        }

        activity.adapter.map.clear();
        // A non-empty "from" extra selects the upload path; a null or empty extra selects
        // returning the picList result.
        String type = activity.getIntent().getStringExtra("from");
        List<UploadImageInfo> uploadImageList = new ArrayList<UploadImageInfo>();
        if (!TextUtils.isEmpty(type))
        {
            for (int i = 0; i < list.size(); i++)
            {
                // 图片集合
                UploadImageInfo uploadImageInfo = new UploadImageInfo();
                // Each name is the index as a string, so three photos are named "0", "1" and "2".
                uploadImageInfo.imageName = i + "";
                uploadImageInfo.imagePath = list.get(i);
                uploadImageList.add(uploadImageInfo);
                System.out.println("uploadImageInfo.imagePath =" + uploadImageInfo.imagePath);
            }
            // With nothing selected there is nothing to upload, so the screen just closes.
            if (uploadImageList.size() <= 0)
            {
                activity.finish();
                return;
            }
            // The list goes through CommonController.LiteHttp with the activity's progress
            // handler, which receives the reply parsed as BaseBean.
            CommonController.getInstance().LiteHttp("http://api.jobapp.example/User/uploadUserResumePhoto",
                    activity,
                    ImageGridActivity.getProgressHandler(activity), uploadImageList, BaseBean.class);
        }
        else
        {
            Intent intent = new Intent();
            // Returns the adapter's item list rather than the path list, under result code 21.
            intent.putExtra("picList", (Serializable) activity.adapter.list);
            activity.setResult(21, intent);
            activity.finish();
        }
    }
}

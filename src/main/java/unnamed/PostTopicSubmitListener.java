/*
 * Submits a new topic, with the same steps as the checked variant except for the title. Only
 * content must be non-empty after trimming, and the title is sent even when empty. At least one
 * image path is needed, or a toast asks for pictures. Images become UploadImageInfo entries posted
 * through CommonController, and the reply goes to the activity's handler.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public final class PostTopicSubmitListener implements
		OnClickListener {
	final PostTopicActivity activity;

	public PostTopicSubmitListener(final PostTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		String title = PostTopicActivity.getTitleEdit(activity)
				.getText().toString().trim();
		String content = PostTopicActivity.getContentEdit(activity)
				.getText().toString().trim();
		
		
		if(TextUtils.isEmpty(content)){
			MentionUtil.showToast(activity, "亲，输入你想说的话吧");
			return;
		}
		// These keys go into the activity's shared map before the image check, so they stay set
		// even when the submit stops for lack of images.
		activity.map.put("course_id",
				PostTopicActivity.getCourseId(activity));
		activity.map.put("title", title);
		activity.map.put("content", content);

		List<UploadImageInfo> list = new ArrayList<UploadImageInfo>();
		for (int i = 0; i < PostTopicActivity.getImageItems(activity)
				.size(); i++) {
			if (!TextUtils.isEmpty(PostTopicActivity
					.getImageItems(activity).get(i).imagePath)) {

				System.out.println("imagePath="
						+ PostTopicActivity
								.getImageItems(activity).get(i).imagePath);

				UploadImageInfo info = new UploadImageInfo();
				// Named by index in the full list, so skipped empty entries leave gaps, e.g. "0"
				// and "2".
				info.imageName = "" + i;
				info.imagePath = PostTopicActivity
						.getImageItems(activity).get(i).imagePath;
				list.add(info);
			}
		}

		if (list.size() > 0) {
			CommonController
					.getInstance()
					.postTopic(
							"http://api.service.example/User/addTopic",
							activity,
							PostTopicActivity.getHandler(activity),
							list,
							activity.map,
							BaseBean.class);
		} else {
			MentionUtil.showToast(activity, "无图无真相哦,来点图片吧~");
		}
		
	}
}

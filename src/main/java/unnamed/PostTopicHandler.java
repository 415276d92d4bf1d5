/*
 * Handles the post-topic reply on the main thread. Success 1 shows a toast, returns result code 23
 * to the caller and closes the screen. Any other value shows the reply's error text and keeps the
 * screen open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PostTopicHandler extends Handler {
	final PostTopicActivity activity;

	public PostTopicHandler(final PostTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		BaseBean postTopicResp = (BaseBean) msg.obj;
		if (postTopicResp.success==1) {

			MentionUtil.showToast(activity, "发表成功");
			activity.setResult(23);
			
			activity.finish();
			

		} else {
			MentionUtil.showToast(activity, postTopicResp.error);
		}
	}
}

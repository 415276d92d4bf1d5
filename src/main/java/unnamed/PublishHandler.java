/*
 * Handles the publish reply. On success it toasts, sets result code 23 for the calling screen and
 * finishes. On failure it toasts the server error and stays open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

//发表回调
public final class PublishHandler extends Handler {
	final ResumeUploadPicActivity activity;
	public PublishHandler(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		BaseBean result = (BaseBean) msg.obj;
		if (result.success == 1) {
			MentionUtil.showToast(activity, "发表成功");
			activity.setResult(23);
			activity.finish();
		} else {
			MentionUtil.showToast(activity, result.error);
		}
	}
}

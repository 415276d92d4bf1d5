/*
 * Takes the resume preview reply on the main thread and stores it in the activity, where the
 * preview listeners check it before opening editors. When success is 1 and the list is present,
 * the resume is bound into the views and the scroll view is shown. Otherwise the scroll view is
 * hidden and a network error toast appears.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.bean.MyResumePreviewInfoResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PreviewResumeHandler extends
		Handler {
	final PreviewResumeActivity activity;

	public PreviewResumeHandler(
			final PreviewResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(
			final Message msg) {
		super.handleMessage(msg);
		
		// msg.obj must be a MyResumePreviewInfoResp, or the cast fails.
		PreviewResumeActivity.setResumeResp(activity, (MyResumePreviewInfoResp) msg.obj);
		if (PreviewResumeActivity.getResumeResp(activity).success == 1
				&& PreviewResumeActivity.getResumeResp(activity).list != null) {
			// A failure while binding is only printed, and the scroll view is still shown with
			// whatever was bound.
			try {
				PreviewResumeActivity.bindResume(activity, PreviewResumeActivity.getResumeResp(activity));
			} catch (Exception e) {
				e.printStackTrace();
			}
			PreviewResumeActivity.getScrollView(activity).setVisibility(
					View.VISIBLE);
		} else {
			PreviewResumeActivity.getScrollView(activity).setVisibility(
					View.GONE);
			MentionUtil.showToast(activity, "网络错误，请稍后重试");
		}
	}
}

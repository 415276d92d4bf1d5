/*
 * Submits the trimmed feedback text with a fixed platform type, rejects blank input with a toast,
 * and shows a follow-up after a short delay.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FeedBackFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class FeedBackSubmitListener implements View.OnClickListener {
	final FeedBackFragment fragment;

	public FeedBackSubmitListener(FeedBackFragment feedBackFragment) {
		this.fragment = feedBackFragment;
	}

	public final void onClick(View view) {
		String str = FeedBackFragment.getFeedInfoInput(fragment).getText().toString().trim();
		if (TextUtils.isEmpty(str)) {
			MentionUtil.showToast(fragment.context, "内容不能为空");
		} else {
			fragment.map.put("content", str);
			fragment.map.put("type", "android");
			// The reply goes to a fresh Handler that handles no messages, so the result is never
			// checked here.
			CommonController.getInstance().postNoProgressDialog(
					"http://api.app.example/User/addFeedback", fragment.map,
					fragment.context, new Handler(), BaseBean.class);
			// The 500 ms follow-up is scheduled as soon as the post starts, whether or not the
			// post later succeeds.
			new Handler().postDelayed(new FeedBackThanksRunnable(this), 500);
		}
	}
}

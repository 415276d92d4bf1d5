/*
 * Shows a thank-you toast after feedback is sent, then pops the fragment back stack and hides the
 * keyboard. It reaches the fragment through the FeedBackSubmitListener it holds.
 */
package unnamed;

import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;

final class FeedBackThanksRunnable implements Runnable {
    final FeedBackSubmitListener listener;

    FeedBackThanksRunnable(FeedBackSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MentionUtil.showToast(this.listener.fragment.context, "感谢您的反馈");
        this.listener.fragment.frgm.popBackStack();
        KeyBoardUtil.hideKeyBoard(this.listener.fragment.activity);
    }
}

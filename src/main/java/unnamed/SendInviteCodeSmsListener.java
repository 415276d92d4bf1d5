/*
 * Shares the invite text by SMS through ShareSDK. It prefers the SMS-specific text and falls back
 * to the general content. The platform callbacks go to a SendInviteCodeSmsActionListener whose
 * methods are all empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.system.text.ShortMessage;

import com.zenroro.xiaomei.SendInviteCodeActivity;

/**
 * 发送邀请码-短信的监听器
 */
public final class SendInviteCodeSmsListener implements View.OnClickListener {

    final SendInviteCodeActivity activity;

    /** creates a new instance of this class */
    public SendInviteCodeSmsListener(SendInviteCodeActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("邀请");
        // Null and empty sms values both fall back to content, since TextUtils.isEmpty covers
        // both.
        if (TextUtils.isEmpty(SendInviteCodeActivity.getInviteShareInfo(activity).sms)) {
            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).content);
        } else {
            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).sms);
        }

        Platform shortMesg = ShareSDK.getPlatform(activity, ShortMessage.NAME);
        // A new action listener is created on every click. Its empty callbacks mean a finished,
        // failed or cancelled send gives no feedback.
        shortMesg.setPlatformActionListener(new SendInviteCodeSmsActionListener(this));
        shortMesg.share(sp);
    }
}

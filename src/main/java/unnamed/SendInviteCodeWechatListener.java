/*
 * Shares the invite text to WeChat friends through ShareSDK. It prefers the WeChat-specific text
 * and falls back to the general content, marks the share as plain text, and hands callbacks to a
 * SendInviteCodeWechatActionListener whose methods are all empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenroro.xiaomei.SendInviteCodeActivity;

/**
 * 发送邀请码-微信的监听器
 */
public final class SendInviteCodeWechatListener implements View.OnClickListener {

    final SendInviteCodeActivity activity;

    /** creates a new instance of this class */
    public SendInviteCodeWechatListener(SendInviteCodeActivity activity) {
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
        // Null or empty wechat text falls back to content, since TextUtils.isEmpty covers both.
        if (TextUtils.isEmpty(SendInviteCodeActivity.getInviteShareInfo(activity).wechat)) {
            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).content);
        } else {
            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).wechat);
        }
        // Marks the share as text only, matching the title and text set above. No image or link is
        // added.
        sp.setShareType(Platform.SHARE_TEXT);

        Platform shortMesg = ShareSDK.getPlatform(activity, Wechat.NAME);
        // A new action listener is created on every click. Its callbacks are empty, so the result
        // of the share is never shown.
        shortMesg.setPlatformActionListener(new SendInviteCodeWechatActionListener(this));
        shortMesg.share(sp);
    }
}

/*
 * Shares the invite text through QQ using ShareSDK. It uses the QQ-specific text when present and
 * the general content otherwise. The SDK's callbacks go to a SendInviteCodeQqActionListener whose
 * methods are all empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.zenroro.xiaomei.SendInviteCodeActivity;

/**
 * 发送邀请码-QQ监听器
 */
public final class SendInviteCodeQqListener implements View.OnClickListener {

    final SendInviteCodeActivity activity;

    /** creates a new instance of this class */
    public SendInviteCodeQqListener(SendInviteCodeActivity activity) {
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
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank qq field falls back to
        // content.
        if (TextUtils.isEmpty(SendInviteCodeActivity.getInviteShareInfo(activity).qq)) {
            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).content);
        } else {

            sp.setText(SendInviteCodeActivity.getInviteShareInfo(activity).qq);
        }

        Platform shortMesg = ShareSDK.getPlatform(activity, QQ.NAME);

        // A new action listener is created on every click. Its callbacks do nothing, so
        // completion, error and cancel produce no feedback on screen.
        shortMesg.setPlatformActionListener(new SendInviteCodeQqActionListener(this));
        shortMesg.share(sp);

    }
}

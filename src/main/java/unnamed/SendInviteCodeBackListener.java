/*
 * Click listener that finishes SendInviteCodeActivity, returning to the screen that opened the
 * invite page.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SendInviteCodeActivity;

/**
 * 发送邀请码-返回按键的监听器
 */
public final class SendInviteCodeBackListener implements View.OnClickListener {

    /**
     * Invite screen closed by each click.
     */
    final SendInviteCodeActivity activity;

    /** creates a new instance of this class */
    public SendInviteCodeBackListener(SendInviteCodeActivity activity) {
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

        activity.finish();
    }
}

/*
 * Cancels the dialog held by the subscribe detail screen when clicked; the screen must already
 * hold that dialog, since the returned one is cancelled directly.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;

/**
 * 对话框取消点击事件
 */

public final class CancelDialogClickListener2 implements View.OnClickListener {

    final SubscribeDetailActivity activity;

    public CancelDialogClickListener2(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SubscribeDetailActivity.getDialog(activity).cancel();
    }

}

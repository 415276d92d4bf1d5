/*
 * Handles the identification reply. On success it shows a toast, sets result code 21 and closes
 * the screen. Any other reply shows the server's error text and keeps the screen open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.IdentificationIDActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class IdentificationSubmitHandler extends Handler {
    final IdentificationIDActivity activity;

    public IdentificationSubmitHandler(IdentificationIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseBean responce = (BaseBean) msg.obj;
        if (responce.success == 1) {
            MentionUtil.showToast(activity, "提交成功");
            activity.setResult(21);
            activity.finish();
        } else {
            MentionUtil.showToast(activity, responce.error);
        }
    }
}

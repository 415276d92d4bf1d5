/*
 * Handles the reply that should lead to the resume preview: on success it starts the preview
 * screen, and in every case it then finishes the current activity.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.bean.BaseBean;

public final class PreviewResumeHandler2 extends Handler {

    final InputPersonalInfoActivity activity;

    public PreviewResumeHandler2(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseBean bean = (BaseBean) msg.obj;
        if (bean.success == 1) {
            activity.openActivity(PreviewResumeActivity.class);
        }
        activity.finish();
    }

}

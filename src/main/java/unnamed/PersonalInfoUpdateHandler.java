/*
 * Handles the reply to a personal info update. When success is 1, it shows a toast and sets result
 * code 103. It finishes the activity in every case, so a failed update closes the screen without
 * setting that result.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class PersonalInfoUpdateHandler
extends Handler {
    final PersonalInfoActivity activity;

    public PersonalInfoUpdateHandler(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (((BaseBean)message.obj).success == 1) {
            MentionUtil.showToast(this.activity, "\u66f4\u65b0\u6210\u529f");
            this.activity.setResult(103);
        }
        this.activity.finish();
    }
}

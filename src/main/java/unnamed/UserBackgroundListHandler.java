/*
 * Handles the background list response. It always stores the response on the activity. On success
 * it attaches a new UserBackgroundListAdapter over the response list to the list view, and on
 * failure it shows the error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.UserBackgroundListActtivity;
import com.zenroro.xiaomei.bean.UserBackgroundListResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class UserBackgroundListHandler extends Handler {
    final UserBackgroundListActtivity activity;

    public UserBackgroundListHandler(UserBackgroundListActtivity userBackgroundListActtivity) {
        this.activity = userBackgroundListActtivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Stored before the success check, so even a failed response replaces the previous one.
        UserBackgroundListActtivity.setBackgroundListResp(this.activity, (UserBackgroundListResp) msg.obj);
        if (UserBackgroundListActtivity.getBackgroundListResp(this.activity).success == 1) {
            // The adapter is only created once
            if (UserBackgroundListActtivity.getBackgroundListResp(this.activity).list == null || UserBackgroundListActtivity.getBackgroundAdapter(this.activity) != null) {
                return;
            }
            UserBackgroundListActtivity.setBackgroundAdapter(this.activity, new UserBackgroundListAdapter(this.activity, this.activity, UserBackgroundListActtivity.getBackgroundListResp(this.activity).list));
            UserBackgroundListActtivity.getBackgroundListView(this.activity).setAdapter(UserBackgroundListActtivity.getBackgroundAdapter(this.activity));
            return;
        }
        MentionUtil.showToast(this.activity, UserBackgroundListActtivity.getBackgroundListResp(this.activity).error);
    }
}

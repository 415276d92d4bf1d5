/*
 * Handles the invited-users response, which arrives in message.obj as an InvitationUserListResp. A
 * success code of 1 with a non-empty list shows the list. An empty or null list, or any other
 * code, hides the list and shows the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.InvitePersonListActtivity;
import com.zenroro.xiaomei.bean.InvitationUserListResp;

public final class InvitationListHandler extends Handler {
    final InvitePersonListActtivity activity;

    public InvitationListHandler(InvitePersonListActtivity acttivity) {
        this.activity = acttivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Cast without a check, so senders must put this type in obj.
        InvitationUserListResp response = (InvitationUserListResp) message.obj;
        if (response.success == 1) {
            if (response.list != null && response.list.size() > 0) {
                InvitePersonListActtivity.getListView(this.activity).setVisibility(View.VISIBLE);
                // The adapter is created and attached only once. Later successful responses make
                // the list visible but do not replace its data.
                if (InvitePersonListActtivity.getAdapter(this.activity) == null) {
                    InvitePersonListActtivity.setAdapter(this.activity, new InvitationUserListAdapter(this.activity, this.activity, response.list));
                    InvitePersonListActtivity.getListView(this.activity).setAdapter(InvitePersonListActtivity.getAdapter(this.activity));
                }
            } else {
                InvitePersonListActtivity.getListView(this.activity).setVisibility(View.GONE);
                InvitePersonListActtivity.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
            }
        } else {
            InvitePersonListActtivity.getListView(this.activity).setVisibility(View.GONE);
            InvitePersonListActtivity.getEmptyLayout(this.activity).setVisibility(View.VISIBLE);
        }

    }
}

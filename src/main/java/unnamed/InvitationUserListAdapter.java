/*
 * Binds each invited user to a row. Name, code and time are copied as text, the status string is
 * mapped to a Chinese label, and the avatar is loaded through the activity's image loader using
 * the activity's display options.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.InvitePersonListActtivity;
import com.zenroro.xiaomei.bean.InvitationUserListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class InvitationUserListAdapter extends ArrayAdapter<InvitationUserListItem> {
    final InvitePersonListActtivity activity;
    LayoutInflater inflater;
    int layoutResId;

    /**
     * The layout inflater comes from the activity; context only goes to ArrayAdapter.
     */
    public InvitationUserListAdapter(InvitePersonListActtivity acttivity, Context context, List list) {
        super(context, R.layout.invitation_user_list_item, list);
        this.activity = acttivity;
        this.layoutResId = R.layout.invitation_user_list_item;
        this.inflater = acttivity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        InvitationUserListItem item = this.getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, parent, false);
        }

        TextView nameView = ViewHolder.get(convertView, R.id.tvUserName);
        TextView codeView = ViewHolder.get(convertView, R.id.tvCode);
        TextView statusView = ViewHolder.get(convertView, R.id.tvStatus);
        TextView timeView = ViewHolder.get(convertView, R.id.tvTime);
        ImageView logoView = ViewHolder.get(convertView, R.id.ivUserHeadIcon);
        nameView.setText(item.true_name);
        codeView.setText(item.code);
        timeView.setText(item.add_time);
        // status is compared as text, so it must be non-null. "0" means not activated, "1" means
        // waiting for a completed resume and "2" means invited successfully; any other value shows
        // an unknown-status label.
        if (item.status.equals("0")) {
            statusView.setText("未激活");
        } else if (item.status.equals("1")) {
            statusView.setText("待完善简历");
        } else if (item.status.equals("2")) {
            statusView.setText("成功邀请");
        } else {
            statusView.setText("未知状态");
        }

        // Requested on every bind, recycled rows included, so each row is given the current item's
        // logo.
        this.activity.imageLoader.displayImage(item.logo, logoView, InvitePersonListActtivity.getImageOptions(this.activity));
        return convertView;
    }
}

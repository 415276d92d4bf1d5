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

import java.util.List;

public final class InvitationUserListAdapter extends ArrayAdapter<InvitationUserListItem> {
    final InvitePersonListActtivity activity;
    LayoutInflater inflater;
    int layoutResId;

    public InvitationUserListAdapter(InvitePersonListActtivity acttivity, Context context, List list) {
        super(context, 2130903140, list);
        this.activity = acttivity;
        this.layoutResId = 2130903140;
        this.inflater = acttivity.getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        InvitationUserListItem item = this.getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, parent, false);
        }

        TextView nameView = ViewHolder.get(convertView, 2131099909);
        TextView codeView = ViewHolder.get(convertView, 2131100138);
        TextView statusView = ViewHolder.get(convertView, 2131100139);
        TextView timeView = ViewHolder.get(convertView, 2131099799);
        ImageView logoView = ViewHolder.get(convertView, 2131099908);
        nameView.setText(item.true_name);
        codeView.setText(item.code);
        timeView.setText(item.add_time);
        if (item.status.equals("0")) {
            statusView.setText("未激活");
        } else if (item.status.equals("1")) {
            statusView.setText("待完善简历");
        } else if (item.status.equals("2")) {
            statusView.setText("成功邀请");
        } else {
            statusView.setText("未知状态");
        }

        this.activity.imageLoader.displayImage(item.logo, logoView, InvitePersonListActtivity.getImageOptions(this.activity));
        return convertView;
    }
}

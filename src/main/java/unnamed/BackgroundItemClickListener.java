/*
 * Handles a tap on a background photo. It opens a confirmation dialog whose confirm button is a
 * BackgroundConfirmClickListener, and records the tapped item's photo on the activity so that
 * listener can save it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.UserBackgroundListActtivity;
import com.zenroro.xiaomei.bean.UserBackgroundListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class BackgroundItemClickListener implements View.OnClickListener {
    final UserBackgroundListAdapter adapter;
    private final UserBackgroundListItem item;

    BackgroundItemClickListener(UserBackgroundListAdapter adapter, UserBackgroundListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        TextView msg = new TextView(this.adapter.activity);
        msg.setText("确认跟换该图片？");
        msg.setTextColor(this.adapter.activity.getResources().getColor(R.color.black));
        // The dialog is kept on the activity so the confirm listener can reach and dismiss it
        // later.
        this.adapter.activity.myDialog = new MyDialog(this.adapter.activity, "提示", "确认跟换该图片？", new BackgroundConfirmClickListener(this));
        this.adapter.activity.myDialog.show();
        UserBackgroundListActtivity.setSelectedPhoto(this.adapter.activity, this.item.photo);
    }
}

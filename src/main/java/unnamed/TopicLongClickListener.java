/*
 * Handles a long press on a topic row by building a confirmation dialog whose confirm button runs
 * DeleteConfirmListener for this row's position and item. The dialog is stored in the activity's
 * myDialog field so that listener can dismiss it, then shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class TopicLongClickListener
implements View.OnLongClickListener {
    final MyTopicListAdapter owner;
    private final TopicListItem item;
    private final int position;

    TopicLongClickListener(MyTopicListAdapter owner, int position, TopicListItem topicListItem) {
        this.owner = owner;
        this.position = position;
        this.item = topicListItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        TextView textView = new TextView(this.owner.activity);
        textView.setText("\u786e\u8ba4\u5220\u9664\uff1f");
        textView.setTextColor(this.owner.activity.getResources().getColor(R.color.black));
        // Each long press replaces the activity's myDialog with a new dialog.
        this.owner.activity.myDialog = new MyDialog(this.owner.activity, "\u63d0\u793a", "\u786e\u8ba4\u5220\u9664\uff1f", (View.OnClickListener)new DeleteConfirmListener(this, this.position, this.item));
        this.owner.activity.myDialog.show();
        // Returning true consumes the long press, so the row's click does not also run on release.
        return true;
    }
}

/*
 * Handles a long press on a row. It builds a confirm dialog whose positive action is a delete
 * confirm listener carrying this row's position and item. The dialog is stored in the activity's
 * myDialog field, where the confirm listener later dismisses it, and then shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class ExperienceItemLongClickListener implements View.OnLongClickListener {
    final ExperienceListAdapter adapter;
    private final int position;
    private final WorkExperienceListItem item;

    ExperienceItemLongClickListener(ExperienceListAdapter adapter, int position, WorkExperienceListItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        TextView tv = new TextView(adapter.activity);
        tv.setText("确认删除？");
        tv.setTextColor(adapter.activity.getResources().getColor(R.color.black));
        adapter.activity.myDialog = new MyDialog(adapter.activity, "提示", "确认删除？",
                new ExperienceDeleteConfirmListener(this, position, item));
        adapter.activity.myDialog.show();
        // Returning true consumes the long press, so the row's normal click does not also fire.
        return true;
    }
}

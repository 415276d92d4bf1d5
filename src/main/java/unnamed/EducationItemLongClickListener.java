/*
 * Long-press handler for an education list row that asks the user to confirm deletion in a dialog.
 * The dialog is stored on the list activity, and the row's position and item are passed on to
 * DeleteConfirmClickListener2.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class EducationItemLongClickListener
  implements android.view.View.OnLongClickListener
{

    EducationItemLongClickListener(EducationListAdapter educationlistadapter, int i, EducationlistItem educationlistitem)
    {
        super();
        adapter = educationlistadapter;
        position = i;
        item = educationlistitem;
    }

    public boolean onLongClick(View view)
    {
        TextView textview = new TextView(adapter.activity);
        textview.setText("\u786E\u8BA4\u5220\u9664\uFF1F");
        textview.setTextColor(adapter.activity.getResources().getColor(R.color.black));
        // The dialog is kept in the activity's myDialog field so the confirm listener can dismiss
        // it later. Each long press replaces any earlier dialog.
        adapter.activity.myDialog = new MyDialog(adapter.activity, "\u63D0\u793A", "\u786E\u8BA4\u5220\u9664\uFF1F", new DeleteConfirmClickListener2(this, position, item));
        adapter.activity.myDialog.show();
        // Returning true consumes the long press, so the row's click handling does not
        // run on release.
        return true;
    }

    final EducationListAdapter adapter;
    private final EducationlistItem item;
    private final int position;
}

/*
 * Long-press listener for a work experience row. It builds a MyDialog with a confirm listener that
 * carries the row's position and item, stores it as the activity's myDialog and shows it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class WorkExperienceLongClickListener
    implements android.view.View.OnLongClickListener
{

    WorkExperienceLongClickListener(WorkExperienceAdapter workexperienceadapter, int i, WorkExperienceListItem workexperiencelistitem)
    {
        adapter = workexperienceadapter;
        position = i;
        item = workexperiencelistitem;
    }

	@Override
	public final boolean onLongClick(View view)
    {
        TextView textview = new TextView(adapter.activity);
        textview.setText("\u786E\u8BA4\u5220\u9664\uFF1F");
        textview.setTextColor(adapter.activity.getResources().getColor(R.color.black));
        // Kept on the activity so the confirm listener can dismiss it later.
        adapter.activity.myDialog = new MyDialog(adapter.activity, "\u63D0\u793A", "\u786E\u8BA4\u5220\u9664\uFF1F", new WorkExperienceDeleteConfirmListener(this, position, item));
        adapter.activity.myDialog.show();
        // Returning false reports the long press as not consumed.
        return false;
    }

    final WorkExperienceAdapter adapter;
    private final int position;
    private final WorkExperienceListItem item;
}

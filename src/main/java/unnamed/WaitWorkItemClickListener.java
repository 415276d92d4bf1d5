/*
 * Click listener that toggles one multi-select row. It reads is_check for its position in the
 * activity's work response, repaints the captured layout and text view with the other color pair,
 * and writes the flipped flag back. The row's look and the stored flag change together, so
 * WaitWorkAdapter redraws the same state on the next bind.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.x.R;

final class WaitWorkItemClickListener
    implements android.view.View.OnClickListener
{

	WaitWorkItemClickListener(WaitWorkAdapter waitworkadapter, int i, RelativeLayout relativelayout, TextView textview)
    {
        adapter = waitworkadapter;
        position = i;
        layout = relativelayout;
        titleView = textview;
    }

	@Override
	public final void onClick(View view)
    {
        // A value of 1 flips to 0; any other value, such as 2, is treated as unselected and
        // becomes 1.
        if(WaitWorkActivity.getWorkResp(adapter.activity).list.positionList.get(position).is_check == 1)
        {
            layout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
            titleView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
            WaitWorkActivity.getWorkResp(adapter.activity).list.positionList.get(position).is_check = 0;
        } else
        {
            layout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
            titleView.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
            WaitWorkActivity.getWorkResp(adapter.activity).list.positionList.get(position).is_check = 1;
        }
    }

    final WaitWorkAdapter adapter;
    private final int position;
    private final RelativeLayout layout;
    private final TextView titleView;
}

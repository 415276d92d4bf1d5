/*
 * Handles a tap on a category row. It records the tapped item's id on the activity and paints the
 * row as selected. It then moves the single selection by setting isShow on the new item and
 * clearing it on the previous one. The activity's selected index is the shared state: it is
 * compared before it is overwritten, and the dialog button is enabled at the end.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

final class CategoryItemClickListener2 implements View.OnClickListener {
    final CategoryAdapter2 adapter;

    private final CategoryItemBean item;

    private final RelativeLayout layout;

    private final TextView title;

    /**
     * The position captured at bind time, used as the index into the activity's category list.
     */
    private final int position;

    CategoryItemClickListener2(CategoryAdapter2 categoryadapter, CategoryItemBean categoryitembean,
            RelativeLayout relativelayout, TextView textview, int i)
    {
        adapter = categoryadapter;
        item = categoryitembean;
        layout = relativelayout;
        title = textview;
        position = i;
    }

    public final void onClick(View view)
    {
        SubscribeDetailActivity.setNoteId(adapter.activity, item.id);
        layout.setBackgroundColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
        title.setTextColor(adapter.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
        // Tapping the row that is already selected skips the list update. Otherwise the new item
        // is marked, the old index (still unchanged here) is cleared, and the activity's adapter
        // redraws.
        if(position != SubscribeDetailActivity.getSelectedIndex(adapter.activity))
        {
            SubscribeDetailActivity.getCategoryItems(adapter.activity).get(position).isShow = true;
            SubscribeDetailActivity.getCategoryItems(adapter.activity).get(SubscribeDetailActivity.getSelectedIndex(adapter.activity)).isShow = false;
            SubscribeDetailActivity.getAdapter(adapter.activity).notifyDataSetChanged();
        }
        // Stored only after the comparison above, so the previous index is still available to
        // clear.
        SubscribeDetailActivity.setSelectedIndex(adapter.activity, position);
        SubscribeDetailActivity.getDialogButton(adapter.activity).setBootstrapType("default");
        SubscribeDetailActivity.getDialogButton(adapter.activity).setEnabled(true);
    }
}

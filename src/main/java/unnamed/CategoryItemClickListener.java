/*
 * Toggles the selected state of one row in a multi-select category list. On a click it flips the
 * isShow flag of the bean at the bound position in the activity's language list. It then recolors
 * that row's background and label in place, so no adapter refresh is needed.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.x.R;

final class CategoryItemClickListener implements View.OnClickListener {
    final CategoryListAdapter2 adapter;
    private final RelativeLayout layout;
    private final TextView nameView;
    /**
     * Row index captured when CategoryListAdapter2.getView binds the row. A fresh listener is set
     * on every bind, so a recycled row never keeps a stale index.
     */
    private final int position;

    CategoryItemClickListener(CategoryListAdapter2 adapter, int position, RelativeLayout layout, TextView name) {
        this.adapter = adapter;
        this.position = position;
        this.layout = layout;
        this.nameView = name;
    }

    @Override
    public final void onClick(View view) {
        // The current flag decides the direction: a selected row goes back to normal colors and
        // false, and any other row gets selected colors and true.
        if (((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow) {
            this.layout.setBackgroundColor(this.adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
            this.nameView.setTextColor(this.adapter.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
            ((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = false;
        } else {
            this.layout.setBackgroundColor(this.adapter.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
            this.nameView.setTextColor(this.adapter.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
            ((CategoryItemBean) InputPersonalInfoFromHomeActivity.getLanguageList(this.adapter.activity).get(this.position)).isShow = true;
        }

    }
}

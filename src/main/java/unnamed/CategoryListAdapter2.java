/*
 * Renders the multi-select category list. Each row is painted selected or normal from its bean's
 * isShow flag and gets a CategoryItemClickListener that toggles the flag and the colors. getView
 * and the listener use the same four color resources, so a row looks the same whether it was
 * painted on bind or after a click.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class CategoryListAdapter2 extends ArrayAdapter<CategoryItemBean> {
    final InputPersonalInfoFromHomeActivity activity;
    LayoutInflater inflater;
    int layoutResId;

    /**
     * context is cast to Activity to get its layout inflater, so it must be an Activity. The
     * activity argument supplies resources and the language list that the click listener reads.
     */
    public CategoryListAdapter2(InputPersonalInfoFromHomeActivity activity, Context context, List list) {
        super(context, R.layout.recuit_choose_more_list_item, list);
        this.activity = activity;
        this.layoutResId = R.layout.recuit_choose_more_list_item;
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemBean item = this.getItem(position);
        // Recycled rows are reused as they are. The text, colors and listener below are all set
        // again, so nothing from the previous item remains.
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, parent, false);
        }

        TextView nameView = ViewHolder.get(convertView, R.id.tvCategory);
        RelativeLayout layout = ViewHolder.get(convertView, R.id.rlTitle);
        nameView.setText(item.name);
        if (item.isShow) {
            layout.setBackgroundColor(this.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
            nameView.setTextColor(this.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
        } else {
            layout.setBackgroundColor(this.activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
            nameView.setTextColor(this.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
        }

        layout.setOnClickListener(new CategoryItemClickListener(this, position, layout, nameView));
        return convertView;
    }
}

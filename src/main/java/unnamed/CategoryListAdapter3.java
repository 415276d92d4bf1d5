/*
 * Array adapter for a multi-select category list. Each row shows the item's name and is coloured
 * as selected or normal from the item's isShow flag. Each bind attaches a fresh toggle listener,
 * so a tap flips that flag and recolours the row in place. Rows are inflated from the item layout
 * only when no recycled view is offered.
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

import com.zenroro.xiaomei.PersonalInfoActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class CategoryListAdapter3 extends ArrayAdapter<CategoryItemBean> {

  final PersonalInfoActivity activity;

  LayoutInflater inflater;

  int itemLayoutRes = R.layout.recuit_choose_more_list_item;

  public CategoryListAdapter3(PersonalInfoActivity activity, Context context, List objects) {
    super(context, R.layout.recuit_choose_more_list_item, objects);
    this.activity = activity;
    // The context must be an Activity, because the inflater is taken by casting it.
    this.inflater = ((Activity)context).getLayoutInflater();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CategoryItemBean item = getItem(position);
    // A reused row keeps its old views, so every field below is set again for the new item.
    if (convertView == null) {
      convertView = this.inflater.inflate(itemLayoutRes, parent, false);
    }

    final TextView nameView = (TextView)ViewHolder.get(convertView, R.id.property_item_name);

    RelativeLayout layout = (RelativeLayout)ViewHolder.get(convertView, R.id.group_property_itme_layout);

    nameView.setText(item.name);

    if (item.isShow) {
      layout.setBackgroundColor(activity.getResources().getColor(
        R.color.multi_select_list_selected_background_color));
      nameView.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
    } else {
      layout.setBackgroundColor(activity.getResources().getColor(
        R.color.multi_select_list_noraml_background_color));
      nameView.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
    }

    // A new listener replaces the one bound for the row's previous position, so a recycled row
    // toggles the item it now shows.
    layout.setOnClickListener(new CategoryItemToggleClickListener(this, position, layout, nameView));

    return convertView;
  }
}

/*
 * Renders category items as rows whose colours show whether each item is selected, and gives each
 * row a click listener that toggles that selection. A row reads the isShow flag when it is drawn,
 * while the listener flips the flag in the activity's language list and recolours the row
 * directly, without a redraw.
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

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;

import java.util.List;

public final class CategoryAdapter3 extends ArrayAdapter<CategoryItemBean>
{
  final InputPersonalInfoActivity activity;
  /**
   * The same layout is passed to the super constructor, but getView inflates it itself, so the two
   * must agree.
   */
  int layoutResId = R.layout.recuit_choose_more_list_item;
  LayoutInflater mInflater;

  public CategoryAdapter3(InputPersonalInfoActivity activity, Context context, List list)
  {
    super(context, R.layout.recuit_choose_more_list_item, list);
    this.activity = activity;
    // The context must be an Activity, or this cast throws ClassCastException.
    this.mInflater = ((Activity)context).getLayoutInflater();
  }

  @Override
  public final View getView(int position, View resumeScreenView, ViewGroup viewGroup)
  {
    final CategoryItemBean item = getItem(position);

    View localview = resumeScreenView;

    // A recycled row is reused as it is; only a null convertView inflates a new row, which takes
    // the parent's layout params but is not attached to it.
    if (localview == null)
      localview = this.mInflater.inflate(layoutResId, viewGroup, false);
    TextView countTextView = (TextView)ViewHolder.get(localview, R.id.categoryCount);
    RelativeLayout categoryLayout = (RelativeLayout)ViewHolder.get(localview, R.id.category_layout);
    countTextView.setText(item.name);
    // Both branches set background and text colour, so a recycled row never keeps the previous
    // item's look.
    if (item.isShow)
    {
      categoryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
      countTextView.setTextColor(this.activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
    }
    else
    {
      categoryLayout.setBackgroundColor(this.activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
      countTextView.setTextColor(this.activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
    }

    // A new listener is bound on each getView call, so it carries this row's current position and
    // views.
    categoryLayout.setOnClickListener(new CategoryItemClickListener5(this, position, categoryLayout, countTextView));

    return localview;
  }
}

/*
 * List adapter showing CategoryItemBean names as a multi-select list. Each row's colors reflect
 * the is_check flag of the entry at the same index in the activity's work response position list,
 * and each row gets a WaitWorkItemClickListener that flips that flag. The items passed in and that
 * position list must line up by index.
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

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class WaitWorkAdapter extends ArrayAdapter<CategoryItemBean>
{
	
	public WaitWorkAdapter(WaitWorkActivity activity, Context context, List list)
	{
        super(context, R.layout.recuit_choose_more_list_item, list);
        itemLayoutId = R.layout.recuit_choose_more_list_item;
        this.activity = activity;
        // The context must be an Activity, or this cast throws ClassCastException.
        inflater = ((Activity)context).getLayoutInflater();
    }

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CategoryItemBean categoryitembean = getItem(i);
        // A recycled row view is reused; only a missing one is inflated.
        if(view == null)
            view = inflater.inflate(itemLayoutId, viewgroup, false);
        TextView textview = (TextView)ViewHolder.get(view, R.id.tvCategory);
        RelativeLayout relativelayout = (RelativeLayout)ViewHolder.get(view, R.id.rlTitle);
        textview.setText(categoryitembean.name);
        // An is_check of 1 gives the selected colors; any other value, including 0, gives the
        // normal colors.
        if(WaitWorkActivity.getWorkResp(activity).list.positionList.get(i).is_check == 1)
        {
            relativelayout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
            textview.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
        } else
        {
            relativelayout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
            textview.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
        }
        // A new listener is attached on every bind, so a reused row acts on its current position.
        relativelayout.setOnClickListener(new WaitWorkItemClickListener(this, i, relativelayout, textview));
        return view;
    }

    LayoutInflater inflater;
    int itemLayoutId;
    final WaitWorkActivity activity;
}

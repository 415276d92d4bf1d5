/*
 * Shows CategoryItemBean entries as single-select rows for a SubscribeDetailActivity. getView
 * fills each row from its bean and colours it as selected when the bean's isShow is set. It also
 * attaches a CategoryItemClickListener2 that moves the selection. Selection state lives in the
 * beans' isShow flags and in the activity's selected index, and the listener updates both before
 * asking the activity's adapter to redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class CategoryAdapter2 extends ArrayAdapter {
    /**
     * CategoryItemClickListener2 reads this to reach the activity's shared selection state and its
     * resources.
     */
    final SubscribeDetailActivity activity;
    int itemLayoutId;
    LayoutInflater inflater;

    public CategoryAdapter2(SubscribeDetailActivity subscribedetailactivity, Context context, List list)
    {
        super(context, R.layout.recuit_choose_more_list_item, list);
        itemLayoutId = R.layout.recuit_choose_more_list_item;
        activity = subscribedetailactivity;
        // The context is cast to Activity, so building this adapter with a context that is not an
        // Activity throws ClassCastException.
        inflater = ((Activity)context).getLayoutInflater();
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CategoryItemBean categoryitembean = (CategoryItemBean)getItem(i);
        // Rows are recycled and a passed-in view is reused, so both branches below set both the
        // background and the text colour to undo the previous item's look.
        if(view == null)
            view = inflater.inflate(itemLayoutId, viewgroup, false);
        TextView textview = (TextView)ViewHolder.get(view, R.id.tvCategory);
        RelativeLayout relativelayout = (RelativeLayout)ViewHolder.get(view, R.id.rlTitle);
        ImageView imageview = (ImageView)ViewHolder.get(view, R.id.ivFlag);
        textview.setText(categoryitembean.name);
        // A selected row also re-enables the activity's dialog button, so drawing the list with an
        // item already selected makes the button usable.
        if(categoryitembean.isShow)
        {
            SubscribeDetailActivity.getDialogButton(activity).setBootstrapType("default");
            SubscribeDetailActivity.getDialogButton(activity).setEnabled(true);
            relativelayout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_selected_background_color));
            textview.setTextColor(activity.getResources().getColor(R.color.multi_select_list_selected_font_color));
        } else
        {
            relativelayout.setBackgroundColor(activity.getResources().getColor(R.color.multi_select_list_noraml_background_color));
            textview.setTextColor(activity.getResources().getColor(R.color.multi_select_list_noraml_font_color));
        }
        // The flag icon is hidden on every row this adapter binds.
        imageview.setVisibility(View.GONE);
        // A new listener is made on every bind and captures this row's bean and position, so a
        // recycled view never keeps an earlier row's position.
        relativelayout.setOnClickListener(new CategoryItemClickListener2(this, categoryitembean, relativelayout, textview, i));
        return view;
    }

}

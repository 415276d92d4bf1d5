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

import java.util.List;

public final class CategoryAdapter2 extends ArrayAdapter {
    final SubscribeDetailActivity activity;
    int itemLayoutId;
    LayoutInflater inflater;

    public CategoryAdapter2(SubscribeDetailActivity subscribedetailactivity, Context context, List list)
    {
        super(context, 0x7f03009b, list);
        itemLayoutId = 0x7f03009b;
        activity = subscribedetailactivity;
        inflater = ((Activity)context).getLayoutInflater();
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        CategoryItemBean categoryitembean = (CategoryItemBean)getItem(i);
        if(view == null)
            view = inflater.inflate(itemLayoutId, viewgroup, false);
        TextView textview = (TextView)ViewHolder.get(view, 0x7f060179);
        RelativeLayout relativelayout = (RelativeLayout)ViewHolder.get(view, 0x7f0601d7);
        ImageView imageview = (ImageView)ViewHolder.get(view, 0x7f06029c);
        textview.setText(categoryitembean.name);
        if(categoryitembean.isShow)
        {
            SubscribeDetailActivity.getDialogButton(activity).setBootstrapType("default");
            SubscribeDetailActivity.getDialogButton(activity).setEnabled(true);
            relativelayout.setBackgroundColor(activity.getResources().getColor(0x7f09003e));
            textview.setTextColor(activity.getResources().getColor(0x7f09003d));
        } else
        {
            relativelayout.setBackgroundColor(activity.getResources().getColor(0x7f09003c));
            textview.setTextColor(activity.getResources().getColor(0x7f09003b));
        }
        imageview.setVisibility(View.GONE);
        relativelayout.setOnClickListener(new CategoryItemClickListener2(this, categoryitembean, relativelayout, textview, i));
        return view;
    }

}

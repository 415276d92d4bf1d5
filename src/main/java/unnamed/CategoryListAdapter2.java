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

import java.util.List;

public final class CategoryListAdapter2 extends ArrayAdapter<CategoryItemBean> {
    final InputPersonalInfoFromHomeActivity activity;
    LayoutInflater inflater;
    int layoutResId;

    public CategoryListAdapter2(InputPersonalInfoFromHomeActivity activity, Context context, List list) {
        super(context, 2130903195, list);
        this.activity = activity;
        this.layoutResId = 2130903195;
        this.inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemBean item = this.getItem(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, parent, false);
        }

        TextView nameView = ViewHolder.get(convertView, 2131100025);
        RelativeLayout layout = ViewHolder.get(convertView, 2131100119);
        nameView.setText(item.name);
        if (item.isShow) {
            layout.setBackgroundColor(this.activity.getResources().getColor(2131296318));
            nameView.setTextColor(this.activity.getResources().getColor(2131296317));
        } else {
            layout.setBackgroundColor(this.activity.getResources().getColor(2131296316));
            nameView.setTextColor(this.activity.getResources().getColor(2131296315));
        }

        layout.setOnClickListener(new CategoryItemClickListener(this, position, layout, nameView));
        return convertView;
    }
}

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
  int layoutResId = 2130903195;
  LayoutInflater mInflater;

  public CategoryAdapter3(InputPersonalInfoActivity activity, Context context, List list)
  {
    super(context, 2130903195, list);
    this.activity = activity;
    this.mInflater = ((Activity)context).getLayoutInflater();
  }

  @Override
  public final View getView(int position, View resumeScreenView, ViewGroup viewGroup)
  {
    final CategoryItemBean item = getItem(position);

    View localview = resumeScreenView;

    if (localview == null)
      localview = this.mInflater.inflate(layoutResId, viewGroup, false);
    TextView countTextView = (TextView)ViewHolder.get(localview, R.id.categoryCount);
    RelativeLayout categoryLayout = (RelativeLayout)ViewHolder.get(localview, R.id.category_layout);
    countTextView.setText(item.name);
    if (item.isShow)
    {
      categoryLayout.setBackgroundColor(this.activity.getResources().getColor(2131296318));
      countTextView.setTextColor(this.activity.getResources().getColor(2131296317));
    }
    else
    {
      categoryLayout.setBackgroundColor(this.activity.getResources().getColor(2131296316));
      countTextView.setTextColor(this.activity.getResources().getColor(2131296315));
    }

    categoryLayout.setOnClickListener(new CategoryItemClickListener5(this, position, categoryLayout, countTextView));

    return localview;
  }
}

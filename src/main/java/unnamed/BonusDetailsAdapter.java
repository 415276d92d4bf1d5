package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenroro.xiaomei.BonusDetailsActivity;
import com.zenroro.xiaomei.bean.BonusDetailsData;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class BonusDetailsAdapter extends ArrayAdapter<BonusDetailsData>
{
  final BonusDetailsActivity activity;
  LayoutInflater inflater;
  int layoutResId = R.layout.bonusdetails_activity_item;

  public BonusDetailsAdapter(BonusDetailsActivity paramBonusDetailsActivity, Context paramContext, List<BonusDetailsData> paramList)
  {
    super(paramContext, R.layout.bonusdetails_activity_item, paramList);
    this.activity = paramBonusDetailsActivity;
    this.inflater = paramBonusDetailsActivity.getLayoutInflater();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BonusDetailsData localBonusDetailsData = getItem(paramInt);
    if (paramView == null)
      paramView = this.inflater.inflate(this.layoutResId, paramViewGroup, false);
    TextView localTextView1 = (TextView)ViewHolder.get(paramView, R.id.tvTitle);
    TextView localTextView2 = (TextView)ViewHolder.get(paramView, R.id.tvTime);
    TextView localTextView3 = (TextView)ViewHolder.get(paramView, R.id.tvMoney);
    TextView localTextView4 = (TextView)ViewHolder.get(paramView, R.id.tvResidue);
    localTextView1.setText(localBonusDetailsData.type_names);
    localTextView2.setText(localBonusDetailsData.add_time);
    localTextView3.setText(localBonusDetailsData.at_name);
    localTextView4.setText("余额: " + localBonusDetailsData.balance);
    return paramView;
  }
}

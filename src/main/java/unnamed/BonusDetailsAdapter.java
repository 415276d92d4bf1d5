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

import java.util.List;

public final class BonusDetailsAdapter extends ArrayAdapter<BonusDetailsData>
{
  final BonusDetailsActivity activity;
  LayoutInflater inflater;
  int layoutResId = 2130903061;

  public BonusDetailsAdapter(BonusDetailsActivity paramBonusDetailsActivity, Context paramContext, List<BonusDetailsData> paramList)
  {
    super(paramContext, 2130903061, paramList);
    this.activity = paramBonusDetailsActivity;
    this.inflater = paramBonusDetailsActivity.getLayoutInflater();
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    BonusDetailsData localBonusDetailsData = (BonusDetailsData)getItem(paramInt);
    if (paramView == null)
      paramView = this.inflater.inflate(this.layoutResId, paramViewGroup, false);
    TextView localTextView1 = (TextView)ViewHolder.get(paramView, 2131099798);
    TextView localTextView2 = (TextView)ViewHolder.get(paramView, 2131099799);
    TextView localTextView3 = (TextView)ViewHolder.get(paramView, 2131099800);
    TextView localTextView4 = (TextView)ViewHolder.get(paramView, 2131099801);
    localTextView1.setText(localBonusDetailsData.type_names);
    localTextView2.setText(localBonusDetailsData.add_time);
    localTextView3.setText(localBonusDetailsData.at_name);
    localTextView4.setText("余额: " + localBonusDetailsData.balance);
    return paramView;
  }
}

/*
 * Adapts a list of bonus detail records to list rows, one row per record. A recycled row is reused
 * when the list offers one, and otherwise the item layout is inflated. The row's four text fields
 * are looked up by id through ViewHolder.get and filled from the record's type name, time, amount
 * label and balance.
 */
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
  /**
   * Item layout inflated for new rows; the same id is also handed to the superclass constructor.
   */
  int layoutResId = R.layout.bonusdetails_activity_item;

  public BonusDetailsAdapter(BonusDetailsActivity activity, Context context, List<BonusDetailsData> items)
  {
    super(context, R.layout.bonusdetails_activity_item, items);
    this.activity = activity;
    this.inflater = activity.getLayoutInflater();
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BonusDetailsData detail = getItem(position);
    // The list passes null when it has no row to recycle; inflating with attach set to false
    // leaves adding the row to the list itself.
    if (convertView == null)
      convertView = this.inflater.inflate(this.layoutResId, parent, false);
    TextView typeView = (TextView)ViewHolder.get(convertView, R.id.tvTitle);
    TextView timeView = (TextView)ViewHolder.get(convertView, R.id.tvTime);
    TextView moneyView = (TextView)ViewHolder.get(convertView, R.id.tvMoney);
    TextView balanceView = (TextView)ViewHolder.get(convertView, R.id.tvResidue);
    typeView.setText(detail.type_names);
    timeView.setText(detail.add_time);
    moneyView.setText(detail.at_name);
    // The balance gets a label meaning "Balance: ", so a balance of 12.5 shows as 余额: 12.5.
    balanceView.setText("余额: " + detail.balance);
    return convertView;
  }
}

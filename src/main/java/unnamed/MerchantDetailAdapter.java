/*
 * Turns each merchant entry into a list row that shows the entry's title and street. The row
 * layout is inflated only when the list has no recycled view to hand back. Child views are fetched
 * by id through ViewHolder.get, and their text is then overwritten for the item at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenroro.xiaomei.MerchantDetailActivity;
import com.zenroro.xiaomei.bean.MerchantListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;

import java.util.List;

public final class MerchantDetailAdapter extends ArrayAdapter<MerchantListItem>
{
	public MerchantDetailAdapter(MerchantDetailActivity activity,
			Context context, List items)
	{
		// The superclass gets the same layout id as the layoutId field, which getView inflates
		// itself.
		super(context, R.layout.merchant_sub_list_item, items);
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		MerchantListItem item = this.getItem(position);
		// A recycled row is reused as it is; both text fields are set below, so no text from an
		// earlier item stays visible.
		if (convertView == null)
			convertView = this.inflater.inflate(layoutId, parent, false);

		TextView titleView = (TextView) ViewHolder.get(convertView, R.id.tvMerchantSubName);
		TextView streetView = (TextView) ViewHolder.get(convertView, R.id.tvMerchantSubAddress);
		streetView.setText(item.street);
		titleView.setText(item.title);
		return convertView;
	}

	int layoutId = R.layout.merchant_sub_list_item;
	final MerchantDetailActivity activity;
	LayoutInflater inflater;
}

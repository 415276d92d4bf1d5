/*
 * Handles a tap on a merchant row. It reads the tapped item from the list's own adapter, copies
 * four of its fields into a Bundle and opens the MerchantLocation screen with that Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.MerchantDetailActivity;
import com.zenroro.xiaomei.MerchantLocation;
import com.zenroro.xiaomei.bean.MerchantListItem;

public final class MerchantDetailItemClickListener implements
		AdapterView.OnItemClickListener
{
	public MerchantDetailItemClickListener(MerchantDetailActivity arg1)
	{
		this.activity = arg1;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id)
	{
		// The item is read through the parent's adapter at tap time, so it is the entry the list
		// shows at that position.
		MerchantListItem item = (MerchantListItem) parent.getAdapter().getItem(
				position);
		Bundle bundle = new Bundle();
		// Note the key mapping: baidu_map is sent as merchantAddress and address is sent as
		// merchantStreet.
		bundle.putString("merchantAddress", item.baidu_map);
		bundle.putString("merchantName", item.title);
		bundle.putString("merchant_id", item.merchant_id);
		bundle.putString("merchantStreet", item.address);
		this.activity.openActivity(MerchantLocation.class, bundle);
	}

	final MerchantDetailActivity activity;
}

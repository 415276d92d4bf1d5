package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.PopularityListItem;

/**
 * Opens MerchantActivityNew with the item's brand_id under the "brandId" extra. The adapter attaches
 * it only when brand_id is non-null.
 */
final class PopularityItemClickListener implements
		OnClickListener {

	final PopularityListAdapter adapter;
	private final PopularityListItem item;

	PopularityItemClickListener(PopularityListAdapter adapter,
			PopularityListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View v) {
	
		Intent it = new Intent(adapter.activity,
				MerchantActivityNew.class);
		it.putExtra("brandId", item.brand_id);
		adapter.activity.startActivity(it);
	}
}

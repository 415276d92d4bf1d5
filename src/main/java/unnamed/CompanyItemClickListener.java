/*
 * Each brand entry gets its own listener holding the item it was built for; a tap opens
 * MerchantActivityNew with that item's brand_id under "brandId".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.bean.FindJobCompanyItem;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Opens the brand page of one company entry, keyed by its brand id.
 */
public final class CompanyItemClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;
	/**
	 * The item is captured at construction, and its brand_id is read at tap time.
	 */
	private final FindJobCompanyItem item;

	public CompanyItemClickListener(FindJobFragmentOld fragment, FindJobCompanyItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.activity, MerchantActivityNew.class);
		intent.putExtra("brandId", item.brand_id);
		// Started through the fragment, while the intent is built from the fragment's activity.
		fragment.startActivity(intent);
	}
}

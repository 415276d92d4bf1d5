/*
 * On click, opens the amount-choice dialog, passing the fragment's category items and a title
 * string to showCategoryDialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.ChargeCallFragment;

public final class ChargeAmountClickListener implements View.OnClickListener {
	final ChargeCallFragment fragment;

	public ChargeAmountClickListener(ChargeCallFragment chargeCallFragment) {
		this.fragment = chargeCallFragment;
	}

	public final void onClick(View view) {
		ChargeCallFragment.showCategoryDialog(
				fragment, ChargeCallFragment.getCategoryItems(fragment), "充值金额");
	}
}

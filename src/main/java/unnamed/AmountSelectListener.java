/*
 * Receives the amount picked in the category dialog, writes the item's id into the money view, and
 * closes the dialog. ChargeSubmitListener later reads that text as the take_money value.
 */
package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.fragment.ChargeCallFragment;

public final class AmountSelectListener implements CategoryAdapter.ItemClickEvent {
	final ChargeCallFragment fragment;
	private final Dialog dialog;

	public AmountSelectListener(ChargeCallFragment chargeCallFragment, Dialog dialog) {
		this.fragment = chargeCallFragment;
		this.dialog =  dialog;
	}

	public void eventType(CategoryItemBean item) {
		ChargeCallFragment.getMoneyNumView(fragment).setText(item.id);
		dialog.cancel();
	}

}

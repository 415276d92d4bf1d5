/*
 * On click, leaves the charge screen by popping the back stack held in the fragment's frgm field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.ChargeCallFragment;

public final class ChargeBackListener implements View.OnClickListener {
	final ChargeCallFragment fragment;

	public ChargeBackListener(ChargeCallFragment chargeCallFragment) {
		this.fragment = chargeCallFragment;
	}

	public final void onClick(View view) {
		fragment.frgm.popBackStack();
	}
}

/*
 * On click, leaves the account screen by popping the back stack held in the fragment's frgm field.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.AcountFragment;

public final class AccountBackListener implements View.OnClickListener {
	final AcountFragment fragment;

	public AccountBackListener(AcountFragment acountFragment) {
		this.fragment = acountFragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.frgm.popBackStack();
	}
}

/*
 * Handles a click on the settings tab of MainActivity. When no fragment tagged "InviteFragment" is
 * found, or that fragment is not visible, it pops the stack down to its bottom entry and hides
 * "home". It then adds a new SettingFragment under the tag "SettingFragment" with a back stack
 * entry. Exceptions are swallowed.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.SettingFragment;

public final class SettingTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	public SettingTabClickListener (MainActivity aactivity){
		this.activity =aactivity;
	}
	@Override
	public void onClick(View v) {
		try {
			if (MainActivity.fragmentManagerOf(activity).findFragmentByTag("InviteFragment") == null
					|| !MainActivity.fragmentManagerOf(activity).findFragmentByTag("InviteFragment")
							.isVisible()) {
				activity.popAllFragmentsExceptTheBottomOne();
				FragmentTransaction transaction = MainActivity.fragmentManagerOf(activity)
						.beginTransaction();
				transaction.hide(MainActivity.fragmentManagerOf(activity).findFragmentByTag("home"));
				SettingFragment fragment = new SettingFragment();
				transaction.add(R.id.container, fragment, "SettingFragment");
				// The back stack entry lets Back undo this transaction, which removes the fragment
				// and shows home again.
				transaction.addToBackStack("SettingFragment");
				transaction.show(fragment).commit();
			}
		} catch (Exception e) {

		}
	}
}

/*
 * Handles a click on MainActivity's job tab. If the fragment tagged "WorkFragment" is absent or
 * hidden, it pops the stack down to its bottom entry, hides "home" and adds a new FindJobFragment
 * under that tag. Exceptions are swallowed.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	public FindJobTabClickListener (MainActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		try {
			// A visible WorkFragment means the click does nothing. Otherwise any stale one is
			// popped before a new one is added.
			if (MainActivity.fragmentManagerOf(activity).findFragmentByTag("WorkFragment") == null
					|| !MainActivity.fragmentManagerOf(activity).findFragmentByTag("WorkFragment")
							.isVisible()) {
				activity.popAllFragmentsExceptTheBottomOne();
				FragmentTransaction transaction = MainActivity.fragmentManagerOf(activity)
						.beginTransaction();
				transaction.hide(MainActivity.fragmentManagerOf(activity).findFragmentByTag("home"));
				FindJobFragment fragment = new FindJobFragment();
				transaction.add(R.id.container, fragment, "WorkFragment");
				// Popping this entry undoes the add and the hide together, so home is shown again
				// on Back.
				transaction.addToBackStack("WorkFragment");
				transaction.show(fragment).commit();
			}
		} catch (Exception e) {

		}
	}

}

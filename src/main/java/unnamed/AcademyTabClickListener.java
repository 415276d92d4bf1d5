/*
 * Handles a click on MainActivity's academy tab. If the fragment tagged "recruit_fragment" is
 * absent or hidden, it pops the fragment stack down to its bottom entry, hides "home" and adds a
 * new AcademyFragment under that tag. Any exception is swallowed.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class AcademyTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	public AcademyTabClickListener (MainActivity aactivity){
		activity=aactivity;
	}
	@Override
	public void onClick(View v) {
		try {
			// A visible recruit fragment makes the click a no-op. A missing or hidden one leads to
			// a fresh AcademyFragment.
			if (MainActivity.fragmentManagerOf(activity).findFragmentByTag("recruit_fragment") == null 
					|| !MainActivity.fragmentManagerOf(activity).findFragmentByTag("recruit_fragment").isVisible() ) {
				activity.popAllFragmentsExceptTheBottomOne();
				FragmentTransaction transaction = MainActivity.fragmentManagerOf(activity).beginTransaction();
				transaction.hide(MainActivity.fragmentManagerOf(activity).findFragmentByTag("home"));
				AcademyFragment fragment = new AcademyFragment();
				transaction.add(R.id.container, fragment, "recruit_fragment");
				// The back stack entry lets Back reverse the whole transaction, which removes this
				// fragment and shows home again.
				transaction.addToBackStack("recruit_fragment");
				transaction.show(fragment).commit();
			}
		} catch (Exception e) {

		}
	}

}

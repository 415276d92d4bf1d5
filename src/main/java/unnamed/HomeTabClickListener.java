/*
 * Handles a click on the home tab. If the fragment tagged "home" is absent or not visible, it asks
 * the activity to pop every fragment except the bottom one. Exceptions are printed, not rethrown.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MainActivity;

public final class HomeTabClickListener implements View.OnClickListener {
	final MainActivity activity;
	public HomeTabClickListener (MainActivity aactivity){
		activity = aactivity;
	}
	@Override
	public void onClick(View v) {
		try {
			if (MainActivity.fragmentManagerOf(activity).findFragmentByTag("home") == null
					|| !MainActivity.fragmentManagerOf(activity).findFragmentByTag("home").isVisible()) {
				activity.popAllFragmentsExceptTheBottomOne();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

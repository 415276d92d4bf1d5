/*
 * Scrolls the city list to the touched side-bar letter. The adapter gives a position for the
 * letter's first character, and a result of -1 leaves the list where it is; s must be non-empty
 * for charAt(0).
 */
package unnamed;

import com.zenroro.xiaomei.CityActivity;

public final class CitySideBarListener implements
		com.zenroro.xiaomei.view.SideBarView.OnTouchingLetterChangedListener {

	final CityActivity activity;

	public CitySideBarListener(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void onTouchingLetterChanged(String s) {
		int i = CityActivity.getAdapter(activity).getPositionForSection(
				s.charAt(0));
		if (i != -1)
			CityActivity.getCityListView(activity).setSelection(
					i);
	}
}

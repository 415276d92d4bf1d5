/*
 * Filters the city list as the user types: each text change passes the whole current text to the
 * activity's filter. The before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;

import com.zenroro.xiaomei.CityActivity;

public final class CitySearchTextWatcher implements android.text.TextWatcher {
	final CityActivity activity;

	public CitySearchTextWatcher(CityActivity cityactivity) {
		activity = cityactivity;
	}

	public final void afterTextChanged(Editable editable) {}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		CityActivity.filterCities(activity, charsequence.toString());
	}
}

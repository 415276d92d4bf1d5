package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * The city in the title bar: opens the city picker. The picker's result (code 22) stores the
 * chosen city and reloads the fragment.
 */
public final class JobCityClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public JobCityClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivityForResult(new Intent(fragment.activity, CityActivity.class), 21);
	}
}

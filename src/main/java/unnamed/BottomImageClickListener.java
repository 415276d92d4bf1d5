package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * The picture shown for a city that is not open yet: opens the city picker, so another city can be
 * chosen. The picker's result (code 22) reloads the fragment.
 */
public final class BottomImageClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public BottomImageClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivityForResult(new Intent(fragment.activity, CityActivity.class), 21);
	}
}

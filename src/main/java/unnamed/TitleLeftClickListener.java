package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * The title bar's left control goes back: pops the fragment back stack.
 */
public final class TitleLeftClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public TitleLeftClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.frgm.popBackStack();
	}
}

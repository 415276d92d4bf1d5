/*
 * Starts SeekActivity with an explicit intent from the fragment's activity. It uses startActivity
 * with no request code, so unlike the shortcut buttons it sends nothing back to onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * The title bar's right control opens the keyword search.
 */
public final class TitleRightClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public TitleRightClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.startActivity(new Intent(fragment.activity, SeekActivity.class));
	}
}

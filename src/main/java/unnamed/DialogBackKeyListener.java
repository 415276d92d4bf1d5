/*
 * Cancels the dialog it is attached to when the back key is pressed, and consumes every key event.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.fragment.InviteFragment;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener{

	final InviteFragment fragment;
	public DialogBackKeyListener(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.cancel();
		}
		// Returns true for every key, so no key reaches the dialog's own handling.
		return true;
	}

}

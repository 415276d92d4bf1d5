/*
 * Click listener that cancels the Dialog given to its constructor, so a button inside that dialog
 * closes it and does nothing else.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;

public final class DialogCancelListener implements OnClickListener {

	final PostTopicActivity activity;
	private final Dialog dialog;

	public DialogCancelListener(final PostTopicActivity activity,
			final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(final View v) {
		// cancel() rather than dismiss(), so any cancel listener set on the dialog also runs.
		dialog.cancel();
	}
}

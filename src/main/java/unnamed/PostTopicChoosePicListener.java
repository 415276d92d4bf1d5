/*
 * Opens the album picker ChoosePicActivity with request code 20, which keeps its result apart from
 * the camera's code 0, then cancels the dialog that held this button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.album.ChoosePicActivity;

public final class PostTopicChoosePicListener implements
OnClickListener {
	final PostTopicActivity activity;
	private final Dialog dialog;

	public PostTopicChoosePicListener(final PostTopicActivity activity,final Dialog dialog) {
		this.activity = activity;
		this.dialog=dialog;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent(activity,
				ChoosePicActivity.class);
		activity.startActivityForResult(intent,
				20);
		dialog.cancel();
	}
}

/*
 * Click listener that calls PostTopicActivity.showPhotoDialog, so the dialog is built inside the
 * activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;

public final class PostTopicShowDialogListener implements
		OnClickListener {
	final PostTopicActivity activity;

	public PostTopicShowDialogListener(final PostTopicActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		PostTopicActivity.showPhotoDialog(activity);
	}
}

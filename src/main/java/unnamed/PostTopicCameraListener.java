/*
 * Starts the system camera with EXTRA_OUTPUT pointing at image.jpg in external storage, using
 * request code 0, then cancels the choice dialog. The file path is recorded in the activity first,
 * so result handling can find the photo there.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenroro.xiaomei.PostTopicActivity;

import java.io.File;

public final class PostTopicCameraListener implements OnClickListener {

	final PostTopicActivity activity;
	private final Dialog dialog;

	public PostTopicCameraListener(final PostTopicActivity activity,
			final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		// Every capture uses the same file name, so a new photo overwrites the last one.
		File file = new File(
				Environment.getExternalStorageDirectory(),
				"image.jpg");

		PostTopicActivity.setTempImagePath(activity, file.getPath());

		Uri imageUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		activity.startActivityForResult(intent,
				0);

		dialog.cancel();
	}
}

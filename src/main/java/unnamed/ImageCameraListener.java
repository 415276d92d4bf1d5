/*
 * On the camera choice, picks a fresh temp name and builds a file URI under external storage from
 * it. Both the path and the URI are stored on the activity; then the capture starts for request 1
 * and the choice dialog is cancelled.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Starts the camera so it writes the photo to a new file on external storage; the activity crops
 * it when request 1 returns.
 */
public final class ImageCameraListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public ImageCameraListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		InputPersonalInfoFromOtherActivity.setTempName(activity, InputPersonalInfoFromOtherActivity.getTempImageName());
		InputPersonalInfoFromOtherActivity.setImageFilePath(activity, "file://" + Environment.getExternalStorageDirectory() + "/" + InputPersonalInfoFromOtherActivity.getTempName(activity) + "xiaoma.jpg");
		InputPersonalInfoFromOtherActivity.setCropUri(activity, Uri.parse(InputPersonalInfoFromOtherActivity.getImageFilePath(activity)));
		// This only logs; the capture below starts either way.
		if (InputPersonalInfoFromOtherActivity.getCropUri(activity) == null)
			Log.e("EditReruitWelcomPicActivity", "image uri can't be null");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the full photo to this URI instead of returning a
		// thumbnail, which is why the URI is kept on the activity for the crop step.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, InputPersonalInfoFromOtherActivity.getCropUri(activity));
		activity.startActivityForResult(intent, 1);
		dialog.cancel();
	}
}

package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Opens the album with crop settings. The cropped picture is written to the pick file, which the
 * activity reads when request 5 returns.
 */
public final class ImageGalleryListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;
	private final Dialog dialog;

	public ImageGalleryListener(InputPersonalInfoFromOtherActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		// same shapes as the camera crop: 4:5 at 400 wide for "logo1", else 3:2 at 700 wide
		if ("logo1".equals(InputPersonalInfoFromOtherActivity.getImageKey(activity))) {
			intent.putExtra("aspectX", 4);
			intent.putExtra("aspectY", 5);
			intent.putExtra("outputX", 400);
			intent.putExtra("outputY", 500);
		} else {
			intent.putExtra("aspectX", 3);
			intent.putExtra("aspectY", 2);
			intent.putExtra("outputX", 700);
			intent.putExtra("outputY", 700 * 2 / 3);
		}
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, InputPersonalInfoFromOtherActivity.getPickUri(activity));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		activity.startActivityForResult(intent, 5);
		dialog.cancel();
	}
}

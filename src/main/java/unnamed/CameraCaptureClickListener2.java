/*
 * Starts the camera to take an avatar photo. It builds a file path on external storage, records
 * the prefix, URL and Uri on the account activity, asks the camera app to write the picture to
 * that Uri, and closes the chooser dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

public final class CameraCaptureClickListener2
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public CameraCaptureClickListener2(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    AcountActivity.setFileNamePrefix(this.activity, AcountActivity.generateUniqueName());
    AcountActivity.setImageFileUrl(this.activity, "file://" + Environment.getExternalStorageDirectory() + "/" + AcountActivity.getFileNamePrefix(this.activity) + "xiaoma.jpg");
    AcountActivity.setCropOutputUri(this.activity, Uri.parse(AcountActivity.getImageFileUrl(this.activity)));
    if (AcountActivity.getCropOutputUri(this.activity) == null)
      Log.e("HomeFragment", "image uri can't be null");
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, AcountActivity.getCropOutputUri(this.activity));
    // Request code 1 identifies this capture when its result comes back to the activity.
    this.activity.startActivityForResult(intent, 1);
    this.dialog.cancel();
  }
}

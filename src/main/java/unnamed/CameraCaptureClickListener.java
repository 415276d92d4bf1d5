/*
 * Starts the system camera for a new photo. It generates a fresh photo name, builds a file URI
 * under external storage from it, stores the name, path and URI on the activity, launches the
 * capture with request code 1, and then cancels the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class CameraCaptureClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final Dialog dialog;

  public CameraCaptureClickListener(InputPersonalInfoFromHomeActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    InputPersonalInfoFromHomeActivity.setPhotoName(this.activity, InputPersonalInfoFromHomeActivity.newPhotoName());
    InputPersonalInfoFromHomeActivity.setPhotoPath(this.activity, "file://" + Environment.getExternalStorageDirectory() + "/" + InputPersonalInfoFromHomeActivity.getPhotoName(this.activity) + "xiaoma.jpg");
    InputPersonalInfoFromHomeActivity.setPhotoUri(this.activity, Uri.parse(InputPersonalInfoFromHomeActivity.getPhotoPath(this.activity)));
    if (InputPersonalInfoFromHomeActivity.getPhotoUri(this.activity) == null)
      Log.e("EditReruitWelcomPicActivity", "image uri can't be null");
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // EXTRA_OUTPUT tells the camera where to write the image.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, InputPersonalInfoFromHomeActivity.getPhotoUri(this.activity));
    // The activity's result handling receives request code 1 for this capture; the image itself is
    // at the URI stored above.
    this.activity.startActivityForResult(intent, 1);
    dialog.cancel();
  }
}

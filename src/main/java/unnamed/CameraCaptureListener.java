/*
 * Starts the system camera so that it writes its photo to a fresh file on external storage, and
 * records that file's path and URI on the activity, where they can be read after the capture
 * returns with request code 1; the chooser dialog is then closed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class CameraCaptureListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;
  private final Dialog dialog;

  public CameraCaptureListener(InputPersonalInfoActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    InputPersonalInfoActivity.setTempName(this.activity, InputPersonalInfoActivity.getTempFileName());
    String tmpStr = "file://" + Environment.getExternalStorageDirectory() + "/" + InputPersonalInfoActivity.getTempName(this.activity) + "xiaoma.jpg";
    InputPersonalInfoActivity.setImagePath(this.activity, tmpStr);
    InputPersonalInfoActivity.setCropUri(this.activity, Uri.parse(InputPersonalInfoActivity.getImagePath(this.activity)));
    // This check only logs; the camera intent is sent either way.
    if (InputPersonalInfoActivity.getCropUri(this.activity) == null)
    {
      Log.e("EditReruitWelcomPicActivity", "image uri can't be null");
    }
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // EXTRA_OUTPUT makes the camera save the full image at this URI rather than return a small
    // bitmap in the result intent.
    intent.putExtra(MediaStore.EXTRA_OUTPUT, InputPersonalInfoActivity.getCropUri(this.activity));
    // Request code 1 identifies this capture when the result comes back to the activity.
    this.activity.startActivityForResult(intent, 1);

    this.dialog.cancel();
  }
}

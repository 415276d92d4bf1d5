package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

/**
 * Opens the album with crop settings. The cropped picture is written to the choose file, which
 * onActivityResult reads for request code 5.
 */
public final class PhotoDialogAlbumListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;
  private final Dialog dialog;

  public PhotoDialogAlbumListener(InputPersonalInfoActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
    intent.setType("image/*");
    intent.putExtra("crop", "true");
    // Same shapes as the camera crop: 4:5 at 400 wide for "logo1", else 3:2 at 700 wide.
    if ("logo1".equals(InputPersonalInfoActivity.getPhotoKey(this.activity)))
    {
      intent.putExtra("aspectX", 4);
      intent.putExtra("aspectY", 5);
      intent.putExtra("outputX", 400);
      intent.putExtra("outputY", 500);
    }
    else
    {
      intent.putExtra("aspectX", 3);
      intent.putExtra("aspectY", 2);
      intent.putExtra("outputX", 700);
      intent.putExtra("outputY", 700 * 2 / 3);
    }
    intent.putExtra("scale", true);
    intent.putExtra("return-data", false);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, InputPersonalInfoActivity.getChooseUri(this.activity));
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra("noFaceDetection", true);
    this.activity.startActivityForResult(intent, 5);
    this.dialog.cancel();
  }
}

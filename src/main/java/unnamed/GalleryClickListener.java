/*
 * Builds a GET_CONTENT image intent with crop extras, starts it for request 5, then cancels the
 * choice dialog that offered it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zenroro.xiaomei.AcountActivity;

/**
 * Picks a picture from the gallery, cropped square into the picked-image file; the result comes
 * back as request 5.
 */
public final class GalleryClickListener
  implements View.OnClickListener
{
  final AcountActivity activity;
  private final Dialog dialog;

  public GalleryClickListener(AcountActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    // The action string is the same value as Intent.ACTION_GET_CONTENT.
    Intent intent = new Intent("android.intent.action.GET_CONTENT", null);
    intent.setType("image/*");
    intent.putExtra("crop", "true");
    // A 1:1 aspect with a 450x450 output gives the square crop.
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 450);
    intent.putExtra("outputY", 450);
    intent.putExtra("scale", true);
    // With return-data false, the cropped image is not expected in the result intent; it is
    // written to the file passed under "output".
    intent.putExtra("return-data", false);
    intent.putExtra("output", AcountActivity.getPickedImageUri(this.activity));
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra("noFaceDetection", true);
    this.activity.startActivityForResult(intent, 5);
    // The dialog is cancelled after the picker starts, so the choice dialog does not stay open
    // under the returned screen.
    this.dialog.cancel();
  }
}

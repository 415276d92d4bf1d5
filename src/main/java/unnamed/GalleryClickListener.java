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

  public GalleryClickListener(AcountActivity paramAcountActivity, Dialog paramDialog)
  {
    this.activity = paramAcountActivity;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT", null);
    localIntent.setType("image/*");
    localIntent.putExtra("crop", "true");
    localIntent.putExtra("aspectX", 1);
    localIntent.putExtra("aspectY", 1);
    localIntent.putExtra("outputX", 450);
    localIntent.putExtra("outputY", 450);
    localIntent.putExtra("scale", true);
    localIntent.putExtra("return-data", false);
    localIntent.putExtra("output", AcountActivity.getPickedImageUri(this.activity));
    localIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    localIntent.putExtra("noFaceDetection", true);
    this.activity.startActivityForResult(localIntent, 5);
    this.dialog.cancel();
  }
}

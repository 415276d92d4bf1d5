/*
 * Handles the camera option of the photo-source dialog. It points the system camera's output at
 * image.jpg in the external storage root and stores that path on the fragment. It then starts the
 * camera for request code 0 and cancels the dialog. The path is stored before launch so the
 * fragment can find the file when the result arrives.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.zenroro.xiaomei.fragment.MyPicFragment;

import java.io.File;

public final class MyPicCameraListener implements View.OnClickListener {
    final MyPicFragment fragment;
    private final Dialog dialog;

    public MyPicCameraListener(MyPicFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is fixed, so each capture overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        MyPicFragment.setImagePath(fragment, file.getPath());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        fragment.startActivityForResult(intent, 0);
        dialog.cancel();
    }
}

/*
 * Handles the album option of the photo-source dialog. It starts ChoosePicActivity for a result
 * under request code 20, then cancels the dialog. The picked images come back through the
 * fragment's result callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.fragment.MyPicFragment;

public final class MyPicChooseAlbumListener implements View.OnClickListener {
    final MyPicFragment fragment;
    private final Dialog dialog;

    public MyPicChooseAlbumListener(MyPicFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.activity, ChoosePicActivity.class);
        fragment.startActivityForResult(intent, 20); // 打开相册
        dialog.cancel();
    }
}

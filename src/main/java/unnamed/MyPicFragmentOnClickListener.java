/*
 * Handles a click by asking MyPicFragment to show its photo-source dialog. The dialog itself is
 * built by the fragment.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.MyPicFragment;

public final class MyPicFragmentOnClickListener implements View.OnClickListener {
    final MyPicFragment fragment;

    public MyPicFragmentOnClickListener(MyPicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyPicFragment.showPhotoDialog(fragment);
    }
}

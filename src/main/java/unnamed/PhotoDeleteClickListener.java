/*
 * Handles taps on a photo cell's delete icon. For positions below the list size it opens a
 * confirmation dialog whose confirm button sends the delete request. The dialog is stored on the
 * activity so the reply handler can dismiss it. For a position equal to the list size it opens the
 * picture chooser with request code 20.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class PhotoDeleteClickListener implements View.OnClickListener {
	private final int position;
	private final ResumePhotoListItem item;
	final PhotoListAdapter adapter;
	PhotoDeleteClickListener(PhotoListAdapter adapter,
			int position, ResumePhotoListItem item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	public void onClick(View v) {
		// The list size is read at tap time, not when the listener was created, so the comparison
		// uses the list's current length.
		if (position != adapter.activity.photoList.size()) {
			TextView messageView = new TextView(adapter.activity);
			messageView.setText("确认删除吗?");
			messageView.setTextColor(adapter.activity.getResources().getColor(R.color.black));
			// The position and entry are passed on so the confirm step deletes the same photo this
			// icon was bound to.
			adapter.activity.myDialog = new MyDialog(adapter.activity, "提示", "确认删除吗?", new DeleteConfirmClickListener(this, position, item));
			adapter.activity.myDialog.show();
		} else {
			Intent i = new Intent(adapter.activity, ChoosePicActivity.class);
			adapter.activity.startActivityForResult(i, 20);
		}
	}
}

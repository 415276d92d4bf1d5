/*
 * Toggles the photo grid between browse and edit mode by counting taps. An odd count means edit
 * mode and sets the button to the finish label; an even count means browse mode.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ResumeUploadPicActivity;

public final class EditToggleClickListener implements View.OnClickListener {
	final ResumeUploadPicActivity activity;
	public EditToggleClickListener(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// A list of size one holds only the trailing empty entry that the list handler appends, so
		// there is nothing to edit and taps are ignored.
		if (activity.photoList.size() != 1) {
			ResumeUploadPicActivity.getPhotoAdapter(activity).notifyDataSetChanged();
			ResumeUploadPicActivity.setEditTapCount(activity, ResumeUploadPicActivity.getEditTapCount(activity) + 1);
			if (ResumeUploadPicActivity.getEditTapCount(activity) % 2 == 0) {
				ResumeUploadPicActivity.getEditButton(activity).setText("编辑");
			} else {
				ResumeUploadPicActivity.getEditButton(activity).setText("完成");
			}
		}
	}
}

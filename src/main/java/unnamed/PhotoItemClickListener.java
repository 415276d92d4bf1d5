/*
 * Opens the picture chooser when the last grid cell, the trailing empty entry, is tapped in browse
 * mode. Browse mode means an even tap count. The extras name where the request came from and how
 * many entries the list holds, including that empty entry. The result comes back with request code
 * 20.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.ResumeUploadPicActivity;
import com.zenroro.xiaomei.album.ChoosePicActivity;

public final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final ResumeUploadPicActivity activity;
	public PhotoItemClickListener(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With three photos plus the empty entry the size is 4, so only position 3 opens the
		// chooser.
		if ((position == -1 + activity.photoList.size()) && (ResumeUploadPicActivity.getEditTapCount(activity) % 2 == 0)) {
			Intent i = new Intent(activity, ChoosePicActivity.class);
			i.putExtra("from", "resumeuploadpic");
			i.putExtra("pic_count", activity.photoList.size());
			activity.startActivityForResult(i, 20);
		}
	}
}

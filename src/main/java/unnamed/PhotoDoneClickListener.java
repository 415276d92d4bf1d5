/*
 * Commits the preview screen's edits. The activity's bmp, drr and max replace the shared Bimp
 * values, the ".JPEG" file for each queued name in del is deleted, and the screen closes.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.Bimp;
import com.zenroro.xiaomei.album.FileUtils;
import com.zenroro.xiaomei.album.PhotoActivity;

/**
 * 完成按钮监听器
 * 
 */
public final class PhotoDoneClickListener implements View.OnClickListener {
	
	final PhotoActivity activity; // 外部类
	
	public PhotoDoneClickListener(PhotoActivity parentActivity) {
		activity = parentActivity;
	}
	
	@Override
	public final void onClick(View v) {
		// The list references themselves are assigned, so Bimp and the activity share the same
		// lists afterwards.
		Bimp.bmp = activity.bmp;
		Bimp.drr = activity.drr;
		Bimp.max = activity.max;
		for (int i = 0; i < activity.del.size(); i++) {
			FileUtils.delFile(activity.del.get(i) + ".JPEG");
		}
		activity.finish();
	}
}

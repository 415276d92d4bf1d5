/*
 * Deletes the photo shown on the current page of the preview pager. On the last remaining page it
 * clears the shared Bimp lists and saved files and closes the screen. Otherwise it drops the photo
 * from the activity's own bmp and drr lists, queues its file name in del, and rebuilds the pager.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.Bimp;
import com.zenroro.xiaomei.album.FileUtils;
import com.zenroro.xiaomei.album.PhotoActivity;

/**
 * 删除按钮监听器
 * 
 */ 
public final class PhotoDeleteClickListener2 implements View.OnClickListener {

	final PhotoActivity activity; // 外部类

	public PhotoDeleteClickListener2(PhotoActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onClick(View v) {
		// With one page left, deleting it empties the set, so the shared state is reset at once
		// instead of waiting for the done button.
		if (PhotoActivity.getPageViews(activity).size() == 1) {
			Bimp.bmp.clear();
			Bimp.drr.clear();
			Bimp.max = 0;
			FileUtils.deleteDir();
			activity.finish();
		} else {
			// Takes the text between the last '/' and the last '.', so "/sdcard/a/123.JPEG" gives
			// "123".
			String newStr = activity.drr
					.get(PhotoActivity.getCurrentPosition(activity)).substring(
							activity.drr.get(PhotoActivity.getCurrentPosition(activity)).lastIndexOf("/") + 1,
							activity.drr.get(PhotoActivity.getCurrentPosition(activity)).lastIndexOf("."));
			activity.bmp.remove(PhotoActivity.getCurrentPosition(activity));
			activity.drr.remove(PhotoActivity.getCurrentPosition(activity));
			// Queued names are deleted only by the done button, which adds ".JPEG" to each one.
			activity.del.add(newStr);
			activity.max--;
			PhotoActivity.getDotsLayout(activity).removeAllViews();
			PhotoActivity.getPageViews(activity).remove(PhotoActivity.getCurrentPosition(activity));
			// Because getItemPosition answers POSITION_NONE, notifyDataSetChanged makes the pager
			// drop and rebuild every page.
			PhotoActivity.getPagerAdapter(activity).setData(PhotoActivity.getPageViews(activity));
			PhotoActivity.getPagerAdapter(activity).notifyDataSetChanged();
		}
	}
}

/*
 * Closes the photo preview screen without copying its edited lists back to Bimp, unlike the done
 * button.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.album.PhotoActivity;

/**
 * 返回监听器
 * 
 */
public final class PhotoCloseClickListener implements View.OnClickListener {

	final PhotoActivity activity; // 外部类

	public PhotoCloseClickListener(PhotoActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

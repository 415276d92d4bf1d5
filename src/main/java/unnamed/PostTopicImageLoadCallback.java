/*
 * Puts a loaded bitmap on a topic-post grid thumbnail only when the view's tag still equals the
 * requested URL, and otherwise logs under the adapter's TAG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.PostTopicImageGridAdapter;

public final class PostTopicImageLoadCallback implements BitmapCache.ImageCallback
{
	final PostTopicImageGridAdapter adapter; // 外部类
	
	public PostTopicImageLoadCallback(PostTopicImageGridAdapter parentAdapter){
		adapter = parentAdapter;
	}

	@Override
	public final void imageLoad(ImageView imageView, Bitmap bitmap,
                         Object... params) {
		if (imageView != null && bitmap != null) {
			// params[0] is taken to be the requested URL string that was stored as the view's tag.
			String url = (String) params[0];
			// Reused cells may already show another item, so a tag mismatch discards the late
			// bitmap.
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.TAG, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.TAG, "callback, bmp null");
		}
	}
}

/*
 * BitmapCache callback that sets a loaded bitmap only while the ImageView's tag still equals the
 * path passed as params[0]. That keeps a reused view from showing another item's image; mismatches
 * and nulls are only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.album.BitmapCache;

public final class PostTopicImageCallback implements
		BitmapCache.ImageCallback {
	final PostTopicActivity activity;

	public PostTopicImageCallback(final PostTopicActivity activity) {
		this.activity = activity;
	}

	public final void imageLoad(final ImageView imageView,
			final Bitmap bitmap, final Object... params) {
		if(imageView!=null&&bitmap!=null){
			String url = (String) params[0];
			if(url!=null&&url.equals((String)imageView.getTag())){
				imageView.setImageBitmap(bitmap);
			}else{
				Log.e(activity.TAG, "callback, bmp not match");
			}
		}else {
			Log.e(activity.TAG, "callback, bmp null");
		}
	}
}

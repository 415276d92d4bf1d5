/*
 * Puts a loaded bitmap on a grid thumbnail only when the view still belongs to the image that was
 * requested, and otherwise logs under the adapter's tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ImageGridAdapter;

public final class GridImageLoadCallback implements BitmapCache.ImageCallback {
	final ImageGridAdapter adapter; // 外部类

	public GridImageLoadCallback(ImageGridAdapter parentAdapter) {
		adapter = parentAdapter;
	}

	@Override
	public final void imageLoad(ImageView imageView, Bitmap bitmap,
			Object... params) {
		if (imageView != null && bitmap != null) {
			// params[0] is taken to be the requested URL or path string.
			String url = (String) params[0];
			// Grid cells are reused, so by the time loading ends a view may show another item; the
			// tag check drops bitmaps meant for the earlier item.
			if (url != null && url.equals((String) imageView.getTag())) {
				imageView.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.tag, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.tag, "callback, bmp null");
		}
	}
}

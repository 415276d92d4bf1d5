/*
 * Puts a loaded bitmap on a single-photo grid thumbnail only if the view's tag still equals the
 * requested URL. Otherwise it logs under the adapter's tag, the same way the multi-select grid's
 * callback does.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.OneImageGridAdapter;

public final class OneImageLoadCallback implements BitmapCache.ImageCallback
{
    final OneImageGridAdapter adapter; // 外部类

    public OneImageLoadCallback(OneImageGridAdapter parentAdapter)
    {
        adapter = parentAdapter;
    }

    @Override
    public final void imageLoad(ImageView imageView, Bitmap bitmap, Object... params)
    {
        if (imageView != null && bitmap != null)
        {
            String url = (String) params[0];
            // Cells are reused while scrolling, so a mismatched tag means the view now belongs to
            // another item, and the stale bitmap is dropped.
            if (url != null && url.equals((String) imageView.getTag()))
            {
                imageView.setImageBitmap(bitmap);
            }
            else
            {
                Log.e(adapter.tag, "callback, bmp not match");
            }
        }
        else
        {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }
}

/*
 * Callback that puts a loaded bitmap on an ImageView only when the path passed as the first extra
 * argument equals the view's tag. Otherwise, or when the view or bitmap is null, it logs under the
 * adapter's tag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ImageBucketAdapter;

public final class ImageBucketImageCallback
    implements BitmapCache.ImageCallback
{

    public ImageBucketImageCallback(ImageBucketAdapter imagebucketadapter)
    {
        adapter = imagebucketadapter;
    }

	@Override
	public final void imageLoad(ImageView imageview, Bitmap bitmap, Object... aobj)
    {
        if(imageview != null && bitmap != null)
        {
            // Needs at least one extra argument, a String. If the view's tag has changed to
            // another path since the load began, the bitmap is not shown.
            String s = (String)aobj[0];
            if(s != null && s.equals((String)imageview.getTag()))
                imageview.setImageBitmap(bitmap);
            else
                Log.e(adapter.tag, "callback, bmp not match");
        } else
        {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }

    final ImageBucketAdapter adapter;
}

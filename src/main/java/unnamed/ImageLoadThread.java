/*
 * Background thread that produces one bitmap, stores it in the BitmapCache under the cache key
 * and, if a callback was given, posts an ImageLoadRunnable to the cache's handler to deliver it.
 * When useFilePath is set, the bitmap comes from the file path first and falls back to the cache's
 * resize of the image URL. If both fail, it falls back to ChoosePicActivity's shared bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ChoosePicActivity;

public final class ImageLoadThread extends Thread
{

    public ImageLoadThread(BitmapCache bitmapcache, boolean flag, String s, String s1, String s2, BitmapCache.ImageCallback imagecallback, ImageView imageview)
    {
        cache = bitmapcache;
        useFilePath = flag;
        filePath = s;
        imageUrl = s1;
        cacheKey = s2;
        callback = imagecallback;
        view = imageview;
    }

	@Override
	public final void run()
    {
        // An exception in either load leaves bitmap null, so the fallback below still applies.
        try
        {
            if(useFilePath)
            {
                bitmap = BitmapFactory.decodeFile(filePath);
                if(bitmap == null)
                    bitmap = cache.revitionImageSize(imageUrl);
            } else
            {
                bitmap = cache.revitionImageSize(imageUrl);
            }
        }
        catch(Exception exception) { }
        if(bitmap == null)
            bitmap = ChoosePicActivity.bimap;
        Log.e(cache.TAG, (new StringBuilder("-------thumb------")).append(bitmap).toString());
        cache.put(cacheKey, bitmap);
        if(callback != null)
            cache.handler.post(new ImageLoadRunnable(this, callback, view, imageUrl));
    }

    Bitmap bitmap;
    private final String filePath;
    private final String imageUrl;
    private final BitmapCache.ImageCallback callback;
    private final ImageView view;
    final BitmapCache cache;
    private final String cacheKey;
    private final boolean useFilePath;
}

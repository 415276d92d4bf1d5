/*
 * Runnable that ImageLoadThread posts to the cache's handler. When run, it gives the callback the
 * thread's bitmap, the target view and the image URL as the single extra argument.
 */
package unnamed;

import android.widget.ImageView;

import com.zenroro.xiaomei.album.BitmapCache;

final class ImageLoadRunnable
    implements Runnable
{

    ImageLoadRunnable(ImageLoadThread imageloadthread, BitmapCache.ImageCallback imagecallback, ImageView imageview, String s)
    {
        loadThread = imageloadthread;
        callback = imagecallback;
        view = imageview;
        imageUrl = s;
    }

	@Override
	public final void run()
    {
        // The bitmap is read from the thread when this runs, not when the runnable is built.
        callback.imageLoad(view, loadThread.bitmap, new Object[] {
            imageUrl
        });
    }

    final ImageLoadThread loadThread;
    private final BitmapCache.ImageCallback callback;
    private final ImageView view;
    private final String imageUrl;
}

package com.zenroro.xiaomei.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import unnamed.ImageLoadThread;

/**
 * Thumbnail cache of the album screens. displayBmp hands a cached bitmap to the callback at once;
 * otherwise an ImageLoadThread decodes it and posts the callback back through handler.
 */
public class BitmapCache {

	public final String TAG = getClass().getSimpleName();

	/** Created on the thread that makes the cache, so callbacks run there (the UI thread). */
	public Handler handler = new Handler();

	private HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	public interface ImageCallback {
		public void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
	}

	public void put(String path, Bitmap bmp) {
		if (!TextUtils.isEmpty(path) && bmp != null) {
			imageCache.put(path, new SoftReference<Bitmap>(bmp));
		}
	}

	/**
	 * Shows the thumbnail when there is one, else a reduced copy of the source image. The callback
	 * gets sourcePath as its only extra argument.
	 */
	public void displayBmp(final ImageView iv, final String thumbPath,
			final String sourcePath, final ImageCallback callback) {
		if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
			Log.e(TAG, "no paths pass in");
			return;
		}
		final String path;
		final boolean isThumbPath;
		if (!TextUtils.isEmpty(thumbPath)) {
			path = thumbPath;
			isThumbPath = true;
		} else {
			path = sourcePath;
			isThumbPath = false;
		}
		SoftReference<Bitmap> reference = imageCache.get(path);
		if (reference != null && reference.get() != null) {
			if (callback != null) {
				callback.imageLoad(iv, reference.get(), sourcePath);
			}
			return;
		}
		iv.setImageBitmap(null);
		new ImageLoadThread(this, isThumbPath, thumbPath, sourcePath, path, callback, iv).start();
	}

	/**
	 * Decodes the file at path, halving its size until both sides are at most 256 pixels.
	 */
	public Bitmap revitionImageSize(String path) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("cannot decode " + path);
		}
		int scale = 1;
		while ((options.outWidth / scale) > 256 || (options.outHeight / scale) > 256) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(path, options);
	}
}

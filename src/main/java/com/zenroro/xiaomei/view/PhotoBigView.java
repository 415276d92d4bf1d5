/*
 * Builds and fills a full-size image page. getView inflates the layout and caches its zoomable
 * view, preview image, spinner and root layout. It must be called before loadImage or loadGif,
 * which use those fields. loadImage has the image loader fetch a still image while a small preview
 * shows underneath. loadGif shows the preview, sizes the zoomable view to fit the screen at the
 * GIF's aspect ratio, then downloads the bytes and shows them as an animated drawable.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.hck.http.AsyncHttpClient;
import com.hck.http.AsyncHttpResponseHandler;
import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.photoview.PhotoView;
import com.zenroro.xiaomei.photoview.PhotoViewAttacher;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;

import org.apache.http.Header;

import pl.droidsonroids.gif.GifDrawable;

public class PhotoBigView {

	private LayoutInflater inflater;
	private Context context;
	private View view;
	private PhotoView iv;
	private ProgressBar spinner;
	private ImageView iv_default;
	private ImageLoader imageLoader;
	private RelativeLayout rlBigView;

	public View getView(LayoutInflater inflater, Context context, ImageLoader imageLoader) {
		this.inflater = inflater;
		this.context = context;
		this.imageLoader = imageLoader;
		view = inflater.inflate(R.layout.topiclist_bigimage, null);
		iv = (PhotoView) view.findViewById(R.id.iv_topiclist_bigimage);
		iv_default = (ImageView)view.findViewById(R.id.iv_default);
		rlBigView = (RelativeLayout)view.findViewById(R.id.rlBigView);
		spinner = (ProgressBar) view.findViewById(R.id.pb_topiclist_bigimage_loading);
		return view;
	}

	@SuppressWarnings("deprecation")
	public void loadImage(String url,final String smallUrl,
			DisplayImageOptions options, 
			PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener,
			PhotoViewAttacher.OnViewTapListener onViewTapListener) {
		imageLoader.displayImage(url, iv, options, new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// The small preview is requested only when the big image starts loading, and it
				// stays visible until the big one completes. On failure only the spinner is
				// hidden, so the preview remains.
				spinner.setVisibility(View.VISIBLE);
				//大图加载之前，预先加载小图
				imageLoader.displayImage(smallUrl,iv_default);
				iv_default.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				spinner.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				spinner.setVisibility(View.GONE);
				iv_default.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
			}
		});
		// Tap listeners are attached right away, without waiting for loading to finish.
		iv.setOnPhotoTapListener(onPhotoTapListener);
		iv.setOnViewTapListener(onViewTapListener);
	}
	

	public void loadGif(String url, final View.OnClickListener onClickListener,
			final String smallUrl,int width,int height) {
		imageLoader.displayImage(smallUrl,iv_default);
		iv_default.setVisibility(View.VISIBLE);
		spinner.setVisibility(View.VISIBLE);
		int bigWidth,bigHeight;
		// Compares aspect ratios: a GIF wider than the screen fills the width, otherwise it fills
		// the height. On a 1080x1920 screen a 400x200 GIF gets 1080x540 (1080*200/400), while a
		// 200x400 GIF gets a height of 1920 and a width of 1920*200/400=960.
		if((double)width/(double)height > (double)ScreenInfo.getScreenInfo((Activity)context).widthPixels/(double)ScreenInfo.getScreenInfo((Activity)context).heightPixels){
			bigWidth = ScreenInfo.getScreenInfo((Activity)context).widthPixels;
			// Integer arithmetic, so the derived side is truncated to whole pixels.
			bigHeight = bigWidth * height /width;
		}else{
			bigHeight = ScreenInfo.getScreenInfo((Activity)context).heightPixels;
			bigWidth = bigHeight * width/height;
			Log.e("aab", "width = "+width+"; height = "+height+"; bigWidth = "+bigWidth+"; bigHeight = "+bigHeight+"; width = "+ScreenInfo.getScreenInfo((Activity)context).widthPixels);
		}
		// The computed pixel size is applied centered in the parent RelativeLayout.
		android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(bigWidth, bigHeight);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		iv.setLayoutParams(lp);
		AsyncHttpClient client = new AsyncHttpClient();
		// A new client is made per call and only onSuccess is handled, so when a request fails the
		// spinner and preview stay visible.
		client.get(url, new AsyncHttpResponseHandler() {

			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				GifDrawable gifFromBytes;
				try {
					gifFromBytes = new GifDrawable(responseBody);
					// The GIF is set as the background of the zoomable view, not its image. Click
					// listeners are attached only after decoding succeeds; if decoding throws, the
					// trace is printed and the spinner and preview stay shown.
					iv.setBackgroundDrawable(gifFromBytes);
					rlBigView.setOnClickListener(onClickListener);
					iv.setOnClickListener(onClickListener);
					spinner.setVisibility(View.GONE);
					iv_default.setVisibility(View.GONE);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

}

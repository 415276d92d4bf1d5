package com.zenroro.xiaomei.view;

import android.graphics.Bitmap;

/**
 * Gif frame data
 *
 */
public class GifFrame {
	
	/**Frame bitmap*/
	public Bitmap image;
	/**How long the frame is shown*/
	public int delay;
	/**Next frame*/
	public GifFrame nextFrame;
	
	/**
	 * @param im Frame bitmap
	 * @param del How long the frame is shown
	 */
	public GifFrame(Bitmap im,int del) {
		image = im;
		delay = del;
		// Frames form a singly linked list; a new frame starts unlinked.
		nextFrame = null;
	}
}

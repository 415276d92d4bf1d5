package com.zenroro.xiaomei.view;

/**
 * Callback when GIF decoding finishes, with its status and a frame index.
 */
public interface GifAction{
	/**Gif decoding complete*/
	public void parseOk(boolean parseStatus, int frameIndex);
}

// Stand-in for Universal Image Loader 1.8's core.assist.PauseOnScrollListener: the 1.8 name of
// the scroll listener that 1.9.5 keeps in core.listener.
package com.nostra13.universalimageloader.core.assist;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PauseOnScrollListener extends com.nostra13.universalimageloader.core.listener.PauseOnScrollListener {

	public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
	}
}

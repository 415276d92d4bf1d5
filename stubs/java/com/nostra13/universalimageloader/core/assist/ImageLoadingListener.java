// Stand-in for Universal Image Loader 1.8's core.assist.ImageLoadingListener: the 1.8 name of the
// listener that 1.9.5 keeps in core.listener.
package com.nostra13.universalimageloader.core.assist;

public interface ImageLoadingListener extends com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
}

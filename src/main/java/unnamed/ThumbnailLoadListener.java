/*
 * Handles image-loader events for album thumbnails. Once a bitmap arrives, it sizes the ImageView
 * as a square one third of the screen width left after a 30dp reserve, with 10dp margins on every
 * side. Start, failure and cancel events are ignored, so a thumbnail that fails to load keeps
 * whatever layout params it already had.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

// 缩略图加载监听器
final class ThumbnailLoadListener implements ImageLoadingListener {
    final UploadAlbumAdapter adapter;
    private final ImageView imageView;

    ThumbnailLoadListener(UploadAlbumAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // This reserves three 10dp gaps. For example, if dip2px(10) gives 20 on a 720px-wide
        // screen, then y = 60 and w = (720 - 60) / 3 = 220.
        int y = Common.dip2px(adapter.fragment.context, 10.0f) * 3;
        // The fragment context is cast to Activity, so this only works while that context is an
        // Activity.
        int w = (ScreenInfo.getScreenInfo((Activity) adapter.fragment.context).widthPixels - y) / 3;
        LinearLayout.LayoutParams fp = new LinearLayout.LayoutParams(w, w);
        fp.leftMargin = Common.dip2px(adapter.fragment.context, 10.0f);
        fp.rightMargin = Common.dip2px(adapter.fragment.context, 10.0f);
        fp.topMargin = Common.dip2px(adapter.fragment.context, 10.0f);
        fp.bottomMargin = Common.dip2px(adapter.fragment.context, 10.0f);
        this.imageView.setLayoutParams(fp);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}

/*
 * Sizes and fades in a topic row's photo as Universal Image Loader reports progress. While loading
 * or after a failure, the photo takes full width at the view's item height. Once a bitmap arrives,
 * its height is recomputed from the bitmap's aspect ratio. A fade runs only the first time this
 * listener shows item.photo.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.view.TopicNewView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 动态图片加载监听
 */
final class TopicNewPhotoLoadingListener implements
        ImageLoadingListener {

    TopicNewPhotoLoadingListener(TopicNewAdapter topicNewAdapterpar, ImageView photo, TopicListItem item) {
        this.adapter = topicNewAdapterpar;
        this.photo = photo;
        this.item = item;
        // Each listener gets its own empty list, so the first completed load through it always
        // fades in.
        this.shownUris = Collections.synchronizedList(new LinkedList<String>());
    }

    final TopicNewAdapter adapter;
    final List<String> shownUris;
    private final ImageView photo;
    private final TopicListItem item;

    @Override
    public final void onLoadingStarted(String url, View view) {
        // Reserves full width at the fixed item height until the real size is known.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TopicNewView.getItemHeight(adapter.topicNewView));
        photo.setLayoutParams(lp);
    }

    @Override
    public final void onLoadingFailed(String url, View view,
                                      FailReason reason) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TopicNewView.getItemHeight(adapter.topicNewView));
        photo.setLayoutParams(lp);
        // A failed load is resized like a pending one, then hidden so the row shows no empty box.
        photo.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String url, View view,
                                        Bitmap loadedImage) {
        if (loadedImage != null) {
            // Keeps the bitmap's aspect ratio at the item width: width 600 with an 800x400 bitmap
            // gives 600*400/800 = 300; the 1.0 makes the division floating-point before
            // truncation.
            int tempHeight = (int) (TopicNewView
                    .getItemWidth(adapter.topicNewView)
                    * loadedImage.getHeight() * 1.0 / loadedImage.getWidth());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, tempHeight);
            photo.setLayoutParams(lp);
            final ImageView imageView = (ImageView) view;
            // The 500 ms fade runs once per item.photo; later completions show the image without
            // it.
            boolean firstDisplay = !shownUris.contains(item.photo);
            if (firstDisplay) {
                FadeInBitmapDisplayer.animate(imageView, 500);
                shownUris.add(item.photo);
            }
        }
    }

    @Override
    public final void onLoadingCancelled(String url, View view) {
    }

}

/*
 * Image-loading callback that resizes one topic photo's ImageView after its bitmap arrives; the
 * started, failed and cancelled callbacks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class TopicImageLoadingListener implements ImageLoadingListener {
    final TopicDetailHandler owner;
    private final ImageView imageView;

    TopicImageLoadingListener(TopicDetailHandler topicdetailhandler, ImageView imageview)
    {
        owner = topicdetailhandler;
        imageView = imageview;
    }

    // Scales the image to the screen width, keeping the bitmap's aspect ratio.
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        // For example, a 1080-pixel-wide screen and an 800x600 bitmap give 1080 * 600 / 800 = 810
        // pixels of height, with the cast dropping any fraction.
        int i = (int)(1.0D * (double)ScreenInfo.getScreenInfo(owner.activity).widthPixels * (double)bitmap.getHeight() / (double)bitmap.getWidth());
        // The width fills the parent while the computed height keeps the image's proportions.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, i);
        // A 10 dp top margin, converted to this device's pixels, separates stacked photos.
        layoutparams.topMargin = Common.dip2px(owner.activity, 10F);
        imageView.setLayoutParams(layoutparams);
    }

    public final void onLoadingFailed(String s, View view, FailReason failreason)
    {
    }

    public final void onLoadingCancelled(String s, View view)
    {
    }

    public final void onLoadingStarted(String s, View view)
    {
    }


}

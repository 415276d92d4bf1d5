/*
 * Sizes a topic image view while the image loader fetches its picture. At start and on failure it
 * reserves a placeholder height; on success it sets a height that keeps the bitmap's proportions.
 * Each height assumes a view width equal to the screen width minus 20 dp. On failure the view is
 * also hidden. The owner adapter supplies the activity used for screen metrics and dp conversion.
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

final class ImageLoadListener
implements ImageLoadingListener {
    final MyTopicListAdapter owner;
    private final ImageView imageView;

    ImageLoadListener(MyTopicListAdapter owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // Placeholder height with a 600:373 aspect ratio
        int height = (int)((double)(373 * (ScreenInfo.getScreenInfo(this.owner.activity).widthPixels - Common.dip2px(this.owner.activity, 20.0f))) * 1.0 / 600.0);
        // Example: on a 1080 px wide screen where dip2px turns 20 dp into 60 px, the height is 373
        // * 1020 / 600 = 634 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        this.imageView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Same placeholder height as in onLoadingStarted.
        int height = (int)((double)(373 * (ScreenInfo.getScreenInfo(this.owner.activity).widthPixels - Common.dip2px(this.owner.activity, 20.0f))) * 1.0 / 600.0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        this.imageView.setLayoutParams(layoutParams);
        // A failed image is hidden as GONE, so it takes no space even though a height was set
        // just above.
        this.imageView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Scale the height to keep the bitmap's aspect ratio
        int height = (int)((double)(bitmap.getHeight() * (ScreenInfo.getScreenInfo(this.owner.activity).widthPixels - Common.dip2px(this.owner.activity, 20.0f))) * 1.0 / (double)bitmap.getWidth());
        // Example: an 800x600 bitmap on that 1020 px width gives 600 * 1020 / 800 = 765 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        this.imageView.setLayoutParams(layoutParams);
    }

    /**
     * A cancelled load leaves whatever layout params were already set.
     */
    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }
}

/*
 * Tracks one image load for a background list row. The row's progress bar is shown when loading
 * starts and hidden when the load completes, fails or is cancelled. On completion, the image
 * view's height is set so the picture keeps its aspect ratio at the screen width less the
 * activity's horizontal margin.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.UserBackgroundListActtivity;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class BackgroundImageLoadingListener implements ImageLoadingListener {
    /**
     * Gives access to the activity, which supplies the screen metrics and the horizontal margin.
     */
    final UserBackgroundListAdapter adapter;
    private final ImageView imageView;
    private final ProgressBar progressBar;

    BackgroundImageLoadingListener(UserBackgroundListAdapter adapter, ProgressBar progressBar, ImageView imageView) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Multiplying by 1.0 makes the division floating point, and the int cast then truncates the
     * height.
     */
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Example: a 1080 px screen, a margin of 40 and an 800x600 image give a height of 1040 *
        // 600 / 800 = 780 px.
        int screenWidth = ScreenInfo.getScreenInfo(this.adapter.activity).widthPixels;
        // Scale the height to keep the image's aspect ratio at the available width
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((screenWidth - UserBackgroundListActtivity.getHorizontalMargin(this.adapter.activity)) * loadedImage.getHeight() * 1.0 / loadedImage.getWidth()));
        // Width stays MATCH_PARENT and only the height follows the image.
        this.imageView.setLayoutParams(layoutParams);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.progressBar.setVisibility(View.VISIBLE);
    }
}

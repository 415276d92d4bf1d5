/*
 * Sets the height of a job row's big logo ImageView around an image load. While loading and after
 * a failure the view gets a fixed-ratio height from the list width; once the bitmap arrives the
 * height is recomputed so the bitmap keeps its aspect ratio at the full list width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

final class JobListLogoLoadingListener implements ImageLoadingListener {

    private final ImageView imageView;
    final JobListItemAdapter adapter;

    JobListLogoLoadingListener(JobListItemAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        // placeholder height: two thirds of the list width
        final int DecodeTimes = 2;
        // With a list width of 720 px, 720 * 2 * 1.0 / 3 = 480 px; the 1.0 makes the division
        // floating point before the cast truncates.
        int imageHeight = (int) (adapter.activity.getListWidth() * DecodeTimes * 1.0 / 3);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, imageHeight);
        imageView.setLayoutParams(layoutParam);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // placeholder height: two thirds of the list width
        final int DecodeTimes = 2;
        int imageHeight = (int) (adapter.activity.getListWidth() * DecodeTimes * 1.0 / 3);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, imageHeight);
        imageView.setLayoutParams(layoutParam);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // adjust height
        int imageHeight = (int) (adapter.activity.getListWidth() * loadedImage.getHeight() * 1.0 / loadedImage.getWidth());
        // Scales the bitmap to the list width: a 600x300 bitmap in a 720 px list gets 720 * 300 /
        // 600 = 360 px.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, imageHeight);
        imageView.setLayoutParams(layoutParam);
    }

    /**
     * A cancelled load keeps whatever height was set when loading started.
     */
    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        //nothing
    }
}

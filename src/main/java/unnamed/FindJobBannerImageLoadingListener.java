/*
 * Resizes the find-job card image once the image loader finishes loading a picture. The start,
 * failure and cancel callbacks do nothing. On completion, the fragment's card image gets layout
 * params that match its parent's width and make it as tall as the screen is wide in pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

public final class FindJobBannerImageLoadingListener implements ImageLoadingListener {
    final FindJobFragment fragment;

    public FindJobBannerImageLoadingListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingStarted(String arg0, View arg1) {
    }

    @Override
    public final void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
    }

    @Override
    public final void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
        // Height equals screen width, which gives a square card: a 1080 px wide screen gives
        // 1080 px height.
        LinearLayout.LayoutParams full_card_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((((double) ScreenInfo.getScreenInfo(this.fragment.activity).widthPixels) * 1.0d) / 1.0d));
        // The bitmap and view passed to this callback are not used; the card image is fetched from
        // the fragment.
        FindJobFragment.getCardImage(this.fragment).setLayoutParams(full_card_lp);
    }

    @Override
    public final void onLoadingCancelled(String arg0, View arg1) {
    }
}

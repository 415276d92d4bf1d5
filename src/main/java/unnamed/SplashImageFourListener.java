/*
 * Resizes the fourth guide image once its bitmap has loaded: the image fills the screen width, its
 * height is scaled to keep the bitmap's aspect ratio, and it is centred in its parent. Start,
 * failure and cancel events are ignored, so a failed load leaves the layout unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * 轮播图四异步转换监听器
 */
public final class SplashImageFourListener implements ImageLoadingListener {

    final SplashActivity containerActivity;

    public SplashImageFourListener(SplashActivity containerActivity) {
        this.containerActivity = containerActivity;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failReason) {
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        //按屏幕宽度计算缩放后的高度
        double scale = ScreenInfo.getScreenInfo(containerActivity).widthPixels * bitmap.getHeight() * 1.0 / bitmap.getWidth();
        // Example: a 1080-pixel-wide screen and a 720×1280 bitmap give 1080×1280/720 = 1920; the
        // cast drops any fraction.
        int height = (int) scale;

        //动态设置图片的大小
        RelativeLayout.LayoutParams image_para = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        image_para.addRule(RelativeLayout.CENTER_IN_PARENT);
        SplashActivity.getGuideImageFour(containerActivity).setLayoutParams(image_para);
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
    }
}

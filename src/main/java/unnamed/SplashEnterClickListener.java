/*
 * Leaves the splash screen for the main screen on click, setting the is_from_splash extra to true,
 * then finishes the splash screen with a fade transition.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SplashActivity;
import com.zenroro.xiaomei.x.R;

/**
 * 进入主界面点击事件监听
 */
public final class SplashEnterClickListener implements View.OnClickListener {

    final SplashActivity containerActivity;

    public SplashEnterClickListener(SplashActivity containerActivity) {
        this.containerActivity = containerActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(containerActivity, MainActivity.class);
        intent.putExtra("is_from_splash", true);
        containerActivity.startActivity(intent);
        // Placed after startActivity so the fade applies to that switch.
        containerActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        containerActivity.finish();
    }
}

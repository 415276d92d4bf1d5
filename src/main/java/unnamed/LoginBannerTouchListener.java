package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.LoginActivity;

/**
 * Pauses the banner's auto switch while a finger is down and restarts it on release or cancel.
 */
public final class LoginBannerTouchListener implements View.OnTouchListener {

    final LoginActivity activity;

    public LoginBannerTouchListener(LoginActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                activity.setTouchActive();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activity.restartAutoSwitch();
                break;
        }
        // Returns true so the release reaches here. The ViewPager still takes a swipe by
        // intercepting it, which sends ACTION_CANCEL.
        return true;
    }
}

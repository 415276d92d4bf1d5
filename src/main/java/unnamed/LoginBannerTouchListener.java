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
        // Returns false so the ViewPager still receives the touch and can swipe.
        return false;
    }
}

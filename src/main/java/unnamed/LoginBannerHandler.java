/*
 * Drives the login screen's auto-advancing banner: each message moves the activity's ViewPager one
 * page forward and queues the next message, so one message keeps the cycle running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.LoginActivity;

public final class LoginBannerHandler extends Handler {

    final LoginActivity activity;

    public LoginBannerHandler(LoginActivity activity){
        this.activity = activity;
    }

    // advances the banner every two seconds unless the user is touching it
    @Override
    public final void handleMessage(Message msg) {
        try {
            if (!activity.isTouchActive()) {
                // Wraps around at the end: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                activity.setCurrentPage((activity.getCurrentPage() + 1) % activity.getPageViews().size());
                activity.getViewPager().setCurrentItem(activity.getCurrentPage());
                activity.getAutoSwitchHandler().sendEmptyMessageDelayed(0, 2000);
            } else if (activity.isTouchActive()) {
                // While touched, no next message is queued, so the cycle stops here and
                // setResumePending is called instead.
                activity.setResumePending();
            }
        } catch(Exception e){
            //nothing
        }
    }
}

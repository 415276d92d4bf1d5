/*
 * Pauses the banner carousel while a finger is down or moving, and asks it to resume when the
 * touch ends or is cancelled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobBannerTouchListener implements View.OnTouchListener {
    final FindJobFragment fragment;

    public FindJobBannerTouchListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // The action codes match MotionEvent's constants: 0 is down, 2 is move, 1 is up and 3
            // is cancel.
            case 0:
            case 2:
                FindJobFragment.pauseCarousel(this.fragment);
                break;
            case 1:
            case 3:
                FindJobFragment.triggerResume(this.fragment);
                break;
        }
        // Returning false leaves the event for the view's own handling, such as pager swipes.
        return false;
    }
}

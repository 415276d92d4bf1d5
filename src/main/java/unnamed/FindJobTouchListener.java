/*
 * Pauses the carousel while a touch is down or moving, and triggers a resume on release or cancel.
 * It uses the same logic as FindJobBannerTouchListener, attached to another view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobTouchListener implements View.OnTouchListener {
    final FindJobFragment fragment;

    public FindJobTouchListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 2:
                FindJobFragment.pauseCarousel(this.fragment);
                break;
            case 1:
            case 3:
                FindJobFragment.triggerResume(this.fragment);
                break;
        }
        // Returning false lets the touched view go on handling the event.
        return false;
    }
}

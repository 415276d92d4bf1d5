package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class ScrollTouchListener implements View.OnTouchListener {
    final JobDetailActivityNew activity;

    public ScrollTouchListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    /**
     * Auto-scroll pauses while a finger is on the view and resumes on release. Returning true
     * keeps the following events coming here. The ViewPager still takes a swipe by intercepting
     * it, which sends ACTION_CANCEL.
     */
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
        // down or move
        case 0:
        case 2:
            JobDetailActivityNew.pauseAutoScroll(activity);
            break;

        // up or cancel
        case 1:
        case 3:
            JobDetailActivityNew.resumeAutoScroll(activity);
            break;
        }
        return true;
    }
}

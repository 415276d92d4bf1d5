/*
 * Pauses the banner carousel while a finger is down or moving, and resumes it on release or
 * cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class AcademyScrollTouchListener implements View.OnTouchListener {
	final AcademyFragment fragment;

	public AcademyScrollTouchListener(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int motionEventAction = motionEvent.getAction();
		switch (motionEventAction) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			AcademyFragment.pauseCarousel(fragment);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			AcademyFragment.resumeCarousel(fragment);
		}
		// Returning false leaves the event unconsumed, so the touched view still handles its own
		// scrolling and clicks.
		return false;
	}
}

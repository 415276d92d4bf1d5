/*
 * Pauses the fragment's carousel on ACTION_DOWN or ACTION_MOVE and resumes it on ACTION_UP or
 * ACTION_CANCEL.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class AcademyTouchListener implements View.OnTouchListener {
	final AcademyFragment fragment;

	public AcademyTouchListener(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		int eventAction = event.getAction();
		switch (eventAction) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE: {
			AcademyFragment.pauseCarousel(fragment);
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			AcademyFragment.resumeCarousel(fragment);
			break;
		}
		}
		// Not consuming the event lets the view's normal touch handling run after the carousel
		// state changes; other actions pass through untouched.
		return false;
	}
}

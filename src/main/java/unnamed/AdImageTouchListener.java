package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * DOWN/MOVE pauses the ad carousel, UP/CANCEL resumes it. The event is not consumed, so the pager
 * still swipes.
 */
public final class AdImageTouchListener implements View.OnTouchListener {

	final FindJobFragmentOld fragment;

	public AdImageTouchListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			FindJobFragmentOld.markTouching(fragment);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			FindJobFragmentOld.restartAdScroll(fragment);
			break;
		}
		return false;
	}
}

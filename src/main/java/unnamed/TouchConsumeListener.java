/*
 * Swallows touches: returning true for every event stops the view from handling them any further.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumeListener implements View.OnTouchListener {
    public TouchConsumeListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

/*
 * Hides the loading view in the activity held by LoadingViewManager and removes that manager's
 * pending task from its handler. Any exception, such as a context that is not an Activity or a
 * missing view, is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.x.R;

public final class LoadingHideTask implements Runnable {
    public LoadingHideTask() {
    }

    @Override
    public final void run() {
        try {
            ((Activity) LoadingViewManager.getContext()).findViewById(R.id.loading).setVisibility(View.GONE);
            LoadingViewManager.getHandler().removeCallbacks(LoadingViewManager.getPendingTask());
        } catch (Exception e) {
        }
    }
}

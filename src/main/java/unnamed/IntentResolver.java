/*
 * Declares a contract for building an intent from an activity, checking whether that activity can
 * handle a given intent, reading an activity's label and launching the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

public interface IntentResolver {

	public Intent createIntent(Activity imagePagerActivity);

	public boolean canHandle(Activity imagePagerActivity, Intent toSetWallPaper);

	public String getActivityLabel(Context context, ActivityInfo activityInfo);

	public void launch(Activity imagePagerActivity, Intent toSetWallPaper);
}

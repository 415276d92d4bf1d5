/*
 * Overrides four up-navigation steps: two look up the parent, as an intent or as a class name, and
 * two decide and perform the up move. Lookups prefer the parent declared in the manifest, so the
 * inherited versions run only when none is declared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

// Uses the platform's own up-navigation support, falling back to the base implementation where it returns nothing
public final class UpNavigationImplJellyBean extends UpNavigationImpl {
	
	@Override
	public final Intent getUpIntent(final Activity activity) {
		final Intent jellyBeanVersion = activity.getParentActivityIntent();
		return null == jellyBeanVersion ? super.getUpIntent(activity) : jellyBeanVersion;
	}
	
	@Override
	public final boolean shouldRecreateTask(final Activity currentActivity, final Intent targetIntent) {
		// The platform answers whether the target lies outside the current task, in which case a
		// new back stack should be built instead of navigating up in place.
		return currentActivity.shouldUpRecreateTask(targetIntent);
	}
	
	@Override
	public final void navigateUp(final Activity currentActivity, final Intent targetIntent) {
		currentActivity.navigateUpTo(targetIntent);
	}
	
	@Override
	public final String getParentName(final Context context, final ActivityInfo info) {
		final String jellyBeanVersion = info.parentActivityName;
		return null == jellyBeanVersion ? super.getParentName(context, info) : jellyBeanVersion;
	}
}

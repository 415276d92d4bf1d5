/*
 * Implements the base class's accessor methods by forwarding each one to the matching getter of
 * the AccessibilityServiceInfo passed in. Callers read service details through this type, and no
 * state is kept between calls.
 */
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.pm.ResolveInfo;

public class AccessibilityInfoWrapper extends AccessibilityInfoBase {
	@Override
	public int getCanRetrieveWindowContentFlag(AccessibilityServiceInfo accessInfo)
	{
		// Converts the boolean capability into an int: true gives 1 and false gives 0.
		return accessInfo.getCanRetrieveWindowContent() ? 1 : 0;
	}

	@Override
	public final boolean canRetrieveWindowContent(AccessibilityServiceInfo info)
	{
		return info.getCanRetrieveWindowContent();
	}

	@Override
	public final String getDescription(AccessibilityServiceInfo info)
	{
		return info.getDescription();
	}

	@Override
	public final String getId(AccessibilityServiceInfo info)
	{
		return info.getId();
	}

	@Override
	public final ResolveInfo getResolveInfo(AccessibilityServiceInfo info)
	{
		return info.getResolveInfo();
	}

	@Override
	public final String getSettingsActivityName(AccessibilityServiceInfo info)
	{
		return info.getSettingsActivityName();
	}
}

/*
 * Turns a support-library NotificationCompat.Builder into a Notification by filling the builder's
 * own Notification object with its title, text and content intent through setLatestEventInfo.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

public final class NotificationBuilderImpl implements NotificationFactory {
	@Override
	public final Notification build(
			NotificationCompat.Builder paramBuilder) {
		Notification localNotification = paramBuilder.mNotification;
		localNotification.setLatestEventInfo(paramBuilder.mContext, paramBuilder.mContentTitle,
				paramBuilder.mContentText, paramBuilder.mContentIntent);
		// Any positive priority sets bit 0x80 (Notification.FLAG_HIGH_PRIORITY); zero or a
		// negative priority leaves the flags as they are.
		if (paramBuilder.mPriority > 0) {
			localNotification.flags = (0x80 | localNotification.flags);
		}
		return localNotification;
	}
}

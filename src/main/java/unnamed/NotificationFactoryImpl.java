/*
 * Converts a support-library NotificationCompat.Builder into a platform Notification by copying
 * its fields one by one into an android.app.Notification.Builder.
 */
package unnamed;

import android.app.Notification;

public final class NotificationFactoryImpl
    implements NotificationFactory
{

    @Override
    public final Notification build(android.support.v4.app.NotificationCompat.Builder builder)
    {
        // Flag bits of the compat notification become boolean setters: 2 for ongoing, 8 for
        // only-alert-once, 0x10 for auto-cancel, and 0x80 for the full-screen intent's
        // high-priority argument. Example: flags 0x12 give ongoing and auto-cancel but not
        // only-alert-once.
        android.app.Notification.Builder builder1 = (new android.app.Notification.Builder(builder.mContext)).setWhen(builder.mNotification.when).setSmallIcon(builder.mNotification.icon, builder.mNotification.iconLevel).setContent(builder.mNotification.contentView).setTicker(builder.mNotification.tickerText, builder.mTickerView).setSound(builder.mNotification.sound, builder.mNotification.audioStreamType).setVibrate(builder.mNotification.vibrate).setLights(builder.mNotification.ledARGB, builder.mNotification.ledOnMS, builder.mNotification.ledOffMS).setOngoing((builder.mNotification.flags & 2) != 0).setOnlyAlertOnce((builder.mNotification.flags & 8) != 0).setAutoCancel((builder.mNotification.flags & 0x10) != 0).setDefaults(builder.mNotification.defaults).setContentTitle(builder.mContentTitle).setContentText(builder.mContentText).setContentInfo(builder.mContentInfo).setContentIntent(builder.mContentIntent).setDeleteIntent(builder.mNotification.deleteIntent).setFullScreenIntent(builder.mFullScreenIntent, (builder.mNotification.flags & 0x80) != 0).setLargeIcon(builder.mLargeIcon).setNumber(builder.mNumber);
        Notification notification = builder1.getNotification();
        return notification;
    }
}

/*
 * Turns a NotificationCompat.Builder into a platform Notification by copying its values into a
 * Notification.Builder. Values the compat builder keeps on its inner Notification are read from
 * that object: when, icon, sound, vibration, lights, flags, defaults and the delete intent. The
 * rest come from the builder's own fields.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * A {@link NotificationFactory} that builds the notification with {@link Notification.Builder}
 * 
 */
public final class NotificationBuilderImpl2 implements NotificationFactory
{

    @Override
    public final Notification build(NotificationCompat.Builder b)
    {

        // Reads the builder's m-prefixed fields directly instead of through getters.
        Context context = b.mContext;
        Notification r = b.mNotification;
        CharSequence contentTitle = b.mContentTitle;
        CharSequence contentText = b.mContentText;
        CharSequence contentInfo = b.mContentInfo;
        RemoteViews tickerView = b.mTickerView;
        int number = b.mNumber;
        PendingIntent contentIntent = b.mContentIntent;
        PendingIntent fullScreenIntent = b.mFullScreenIntent;
        Bitmap largeIcon = b.mLargeIcon;
        int progressMax = b.mProgressMax;
        int progress = b.mProgress;
        boolean progressIndeterminate = b.mProgressIndeterminate;

        // Each boolean setter comes from one flag bit. For example, flags containing
        // FLAG_AUTO_CANCEL give setAutoCancel(true), and FLAG_HIGH_PRIORITY decides whether the
        // full-screen intent is marked high priority. getNotification then produces the result.
        return new Notification.Builder(context).setWhen(r.when).setSmallIcon(r.icon, r.iconLevel)
                .setContent(r.contentView).setTicker(r.tickerText, tickerView).setSound(r.sound, r.audioStreamType)
                .setVibrate(r.vibrate).setLights(r.ledARGB, r.ledOnMS, r.ledOffMS)
                .setOngoing((r.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((r.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((r.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(r.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo)
                .setContentIntent(contentIntent).setDeleteIntent(r.deleteIntent)
                .setFullScreenIntent(fullScreenIntent, (r.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setLargeIcon(largeIcon).setNumber(number).setProgress(progressMax, progress, progressIndeterminate)
                .getNotification();
    }

}

/*
 * Builds a platform Notification.Builder from an existing Notification, plus a separately given
 * title, texts, intents, large icon, progress, chronometer flag and priority. It can also add an
 * inbox style to that builder. The builder field holds the result for callers to use after
 * construction.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

final class NotificationBuilderHelper {
    Notification.Builder builder;

    public NotificationBuilderHelper(Context context, Notification n, CharSequence titleIn, CharSequence text, CharSequence info, RemoteViews tv, int number, PendingIntent intent, PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, boolean useChronometer, int priority, CharSequence subText) {
        // The flag bits match Notification's constants: 2 is FLAG_ONGOING_EVENT, 8 is
        // FLAG_ONLY_ALERT_ONCE, 16 is FLAG_AUTO_CANCEL and 128 is FLAG_HIGH_PRIORITY. The last one
        // decides whether the full-screen intent counts as high priority, and tv supplies the
        // ticker's RemoteViews.
        this.builder = new Notification.Builder(context).setWhen(n.when).setSmallIcon(n.icon, n.iconLevel).setContent(n.contentView).setTicker(n.tickerText, tv).setSound(n.sound, n.audioStreamType).setVibrate(n.vibrate).setLights(n.ledARGB, n.ledOnMS, n.ledOffMS).setOngoing((n.flags & 2) != 0).setOnlyAlertOnce((n.flags & 8) != 0).setAutoCancel((n.flags & 16) != 0).setDefaults(n.defaults).setContentTitle(titleIn).setContentText(text).setSubText(subText).setContentInfo(info).setContentIntent(intent).setDeleteIntent(n.deleteIntent).setFullScreenIntent(fullScreenIntent, (n.flags & 128) != 0).setLargeIcon(largeIcon).setNumber(number).setUsesChronometer(useChronometer).setPriority(priority).setProgress(progressMax, progress, progressIndeterminate);
    }

    // Creating the style with the builder attaches it to that builder
    public final void addInboxStyle(CharSequence bigContentTitle, boolean insideSummary, CharSequence summaryTextIn, ArrayList<CharSequence> texts) {
        Notification.InboxStyle inboxStyle = new Notification.InboxStyle(this.builder).setBigContentTitle(bigContentTitle);
        // The summary text is set only when insideSummary is true, and the lines are added in list
        // order.
        if (insideSummary) {
            inboxStyle.setSummaryText(summaryTextIn);
        }
        for (CharSequence line : texts) {
            inboxStyle.addLine(line);
        }
    }
}

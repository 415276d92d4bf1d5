/*
 * Builds a platform Notification from a NotificationCompat.Builder. The builder's fields go to a
 * NotificationBuilderHelper and every action is copied across. When a style is set and is one of
 * three known style types, that style is applied before the helper's platform builder produces the
 * result.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

public final class StyledNotificationImpl implements NotificationFactory {
    @Override
    public Notification build(NotificationCompat.Builder b) {
        NotificationBuilderHelper h =
                new NotificationBuilderHelper(b.a, b.r, b.b, b.c, b.h, b.f, b.i, b.d,
                        b.e, b.g, b.n, b.o, b.p, b.k, b.j, b.m);
        for (NotificationCompat.Action action : b.q) {
            h.builder.addAction(action.icon, action.title, action.actionIntent);
        }
        // A style of any other type, or no style, leaves the notification without an expanded
        // style.
        if (b.l != null) {
            if (b.l instanceof NotificationCompat.BigTextStyle) {
                NotificationCompat.BigTextStyle bts = (NotificationCompat.BigTextStyle) b.l;
                // Constructing a platform style with a builder attaches it to that builder, so the
                // local variable need not be kept.
                Notification.BigTextStyle style = new Notification.BigTextStyle(h.builder)
                        .setBigContentTitle(bts.e).bigText(bts.a);
                if (bts.g) {
                    style.setSummaryText(bts.f);
                }
            } else if (b.l instanceof NotificationCompat.InboxStyle) {
                NotificationCompat.InboxStyle is = (NotificationCompat.InboxStyle) b.l;
                // The inbox style is applied through the helper rather than built inline like the
                // other two.
                h.addInboxStyle(is.e, is.g, is.f, is.a);
            } else if (b.l instanceof NotificationCompat.BigPictureStyle) {
                NotificationCompat.BigPictureStyle bps = (NotificationCompat.BigPictureStyle) b.l;
                Notification.BigPictureStyle style = new Notification.BigPictureStyle(h.builder)
                        .setBigContentTitle(bps.e).bigPicture(bps.a);
                if (bps.c) {
                    style.bigLargeIcon(bps.b);
                }
                if (bps.g) {
                    style.setSummaryText(bps.f);
                }
            }
        }
        return h.builder.build();
    }
}

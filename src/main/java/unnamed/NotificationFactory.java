/*
 * Callback that turns a prepared NotificationCompat builder into a Notification.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

public interface NotificationFactory {

    public Notification build(NotificationCompat.Builder builder);
}

/*
 * Handles what-100 messages. It hands the AMapLocation in obj to the listener field of each entry
 * from a.e(), then calls a.a(client, location). When a.a(client) is non-null, it also calls d.a
 * with a.b(client) and that value.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.a;
import com.amap.api.location.core.d;
import com.amap.api.location.f;

import java.util.Iterator;

public final class LocationResultHandler extends Handler {
    final a client;

    public LocationResultHandler(a client) {
        this.client = client;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            // Null messages, other what values and a null collection from a.e() are ignored.
            if (message != null && message.what == 100 && a.e() != null) {
                Iterator it = a.e().iterator();
                while (it.hasNext()) {
                    f listenerEntry = (f) it.next();
                    if (listenerEntry.a != null) {
                        // obj may be null when the sender could not build a location; the cast
                        // passes that null to each listener.
                        listenerEntry.a.onLocationChanged((AMapLocation) message.obj);
                    }
                }
                a.a(this.client, (AMapLocation) message.obj);
                if (a.a(this.client) != null) {
                    d.a(a.b(this.client), a.a(this.client));
                }
            }
        } catch (Throwable th) {
            // One throwing listener stops the later listeners and skips the a.a and d.a calls.
            th.printStackTrace();
        }
    }
}

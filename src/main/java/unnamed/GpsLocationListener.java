/*
 * Receives platform Location fixes, wraps each in an AMapLocation, and forwards it as a what-100
 * Message to the handler that c.c returns for the manager. When c.a(manager) is non-null and its
 * a(c.b(manager)) returns true, the coordinates are first replaced by the pair o.a returns. The
 * static fields a.a and a.b_3 are set around each delivery.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.a;
import com.amap.api.location.c;
import com.aps.o;

public final class GpsLocationListener implements LocationListener {
    final c manager;

    public GpsLocationListener(c manager) {
        this.manager = manager;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            a.c();
            // b_3 is stamped with the current time both before the conversion and again after the
            // message is sent.
            a.b_3 = System.currentTimeMillis();
            AMapLocation aMapLocation = null;
            try {
                if (c.a(this.manager) == null || !c.a(this.manager).a(c.b(this.manager))) {
                    aMapLocation = new AMapLocation(location);
                } else {
                    double[] converted = o.a(location.getLongitude(), location.getLatitude());
                    aMapLocation = new AMapLocation(location);
                    // Index 1 is read as latitude and index 0 as longitude, matching the
                    // longitude-first argument order.
                    aMapLocation.setLatitude(converted[1]);
                    aMapLocation.setLongitude(converted[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The message is built in finally, so a failure while building the location still
                // sends what 100, with obj null.
                Message message = new Message();
                message.obj = aMapLocation;
                message.what = 100;
                // If c.c returns null, nothing is sent, but a.a and b_3 are still updated.
                if (c.c(this.manager) != null) {
                    c.c(this.manager).sendMessage(message);
                }
                a.a = true;
                a.b_3 = System.currentTimeMillis();
            }
        } catch (Throwable th) {
            // The outer catch stops any Throwable, including one thrown from the finally block,
            // from leaving the callback.
            th.printStackTrace();
        }
    }

    /**
     * Provider and status changes are ignored; only new fixes are handled.
     */
    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}

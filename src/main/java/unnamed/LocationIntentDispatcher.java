/*
 * Sends location updates to every PendingIntent in the collection that LocationManagerProxy.a
 * returns. Each gets a new Intent whose extras hold the location under "location", with
 * LocationManagerProxy.b passed as the Context. Both onLocationChanged overloads work the same
 * way, one for a platform Location and one for an AMapLocation.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import java.util.Iterator;

public final class LocationIntentDispatcher implements AMapLocationListener {
    final LocationManagerProxy proxy;

    public LocationIntentDispatcher(LocationManagerProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            // Nothing is sent when the collection is null or empty.
            if (LocationManagerProxy.a(this.proxy) != null && LocationManagerProxy.a(this.proxy).size() > 0) {
                Iterator it = LocationManagerProxy.a(this.proxy).iterator();
                while (it.hasNext()) {
                    PendingIntent pendingIntent = (PendingIntent) it.next();
                    // A new Intent and Bundle are built for each target, so no intent object is
                    // shared between sends.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location", location);
                    intent.putExtras(bundle);
                    try {
                        // Result code 0 goes with every send.
                        pendingIntent.send(LocationManagerProxy.b(this.proxy), 0, intent);
                    } catch (PendingIntent.CanceledException e) {
                        // A cancelled PendingIntent is only logged, and the loop moves on to the
                        // next one.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            // Any other Throwable ends the remaining sends for this update.
            th.printStackTrace();
        }
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        try {
            if (LocationManagerProxy.a(this.proxy) != null && LocationManagerProxy.a(this.proxy).size() > 0) {
                Iterator it = LocationManagerProxy.a(this.proxy).iterator();
                while (it.hasNext()) {
                    PendingIntent pendingIntent = (PendingIntent) it.next();
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Same delivery as the Location overload, with the AMapLocation itself as the
                    // parcelable extra.
                    bundle.putParcelable("location", aMapLocation);
                    intent.putExtras(bundle);
                    try {
                        pendingIntent.send(LocationManagerProxy.b(this.proxy), 0, intent);
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Provider and status callbacks are ignored.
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

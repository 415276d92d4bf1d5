/*
 * Fans out platform Location updates. Each one becomes a single AMapLocation handed to the
 * listener field a of every entry in the list that LocationManagerProxy.c returns. The
 * AMapLocation overload does nothing.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.f;

public final class LocationCallbackDispatcher implements AMapLocationListener {
    final LocationManagerProxy proxy;

    public LocationCallbackDispatcher(LocationManagerProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        // A null location is ignored.
        if (location != null) {
            try {
                AMapLocation aMapLocation = new AMapLocation(location);
                int i = 0;
                // The list and its size are read again on each pass, so the loop sees entries
                // added or removed by a callback; a null list ends it.
                while (LocationManagerProxy.c(this.proxy) != null && i < LocationManagerProxy.c(this.proxy).size()) {
                    // Null entries, and entries whose listener field a is null, are skipped.
                    if (!(LocationManagerProxy.c(this.proxy).get(i) == null || ((f) LocationManagerProxy.c(this.proxy).get(i)).a == null)) {
                        ((f) LocationManagerProxy.c(this.proxy).get(i)).a.onLocationChanged(aMapLocation);
                    }
                    i++;
                }
            } catch (Throwable th) {
                // The catch is outside the loop, so one throwing listener stops delivery to all
                // later entries.
                th.printStackTrace();
            }
        }
    }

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

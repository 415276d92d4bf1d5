/*
 * Runs one blocking forward geocode for a GeocodeQuery and sends the outcome through
 * search.a.sendMessage. what is always 100, arg1 holds 0 or the AMapException error code, and obj
 * holds a GeocodeResult on success.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.List;

public final class GeocodeTask implements Runnable {
    final GeocodeSearch search;
    final GeocodeQuery query;

    public GeocodeTask(GeocodeSearch search, GeocodeQuery geocodeQuery) {
        this.search = search;
        this.query = geocodeQuery;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            // what is set before the search so that a failure message carries the same tag.
            // GeocodeResultHandler treats any value other than 101 as a forward geocode.
            message.what = 100;
            List<GeocodeAddress> fromLocationName = this.search.getFromLocationName(this.query);
            message.arg1 = 0;
            message.obj = new GeocodeResult(this.query, fromLocationName);
        } catch (AMapException e) {
            message.arg1 = e.getErrorCode();
        } finally {
            this.search.a.sendMessage(message);
        }
    }
}

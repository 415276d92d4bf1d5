/*
 * Routes geocode and reverse geocode outcomes to the listener that GeocodeSearch.a returns. what
 * picks the callback, arg1 is passed on as the code, and arg2 decides whether obj is cast or
 * replaced by null.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

public final class GeocodeResultHandler extends Handler {
    final GeocodeSearch search;

    public GeocodeResultHandler(GeocodeSearch search) {
        this.search = search;
    }

    @Override
    public final void handleMessage(Message message) {
        if (GeocodeSearch.a(this.search) != null) {
            // 101 marks a reverse geocode result, anything else a geocode result
            if (message.what == 101) {
                // Messages that leave arg2 at its default of 0 always have obj cast; if obj was
                // never set, that passes null.
                GeocodeSearch.a(this.search).onRegeocodeSearched(message.arg2 == 0 ? (RegeocodeResult) message.obj : null, message.arg1);
                // Returning here keeps a reverse result from also reaching onGeocodeSearched.
                return;
            }
            GeocodeSearch.a(this.search).onGeocodeSearched(message.arg2 == 0 ? (GeocodeResult) message.obj : null, message.arg1);
        }
    }
}

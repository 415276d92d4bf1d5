/*
 * Passes a bus station search outcome from a Message to the listener that BusStationSearch.a
 * returns, on this handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;

public final class BusStationResultHandler extends Handler {
    final BusStationSearch search;

    public BusStationResultHandler(BusStationSearch search) {
        this.search = search;
    }

    @Override
    public final void handleMessage(Message message) {
        // With no listener the message is dropped.
        if (BusStationSearch.a(this.search) != null) {
            // what 0 means success, so obj is cast; any other value is an error code, and the
            // listener gets null with that code.
            BusStationResult busStationResult = message.what == 0 ? (BusStationResult) message.obj : null;
            BusStationSearch.a(this.search).onBusStationSearched(busStationResult, message.what);
        }
    }
}

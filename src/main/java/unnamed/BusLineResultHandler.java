/*
 * Passes a bus line search outcome from a Message to the listener that BusLineSearch.a returns for
 * the search, on this handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

public final class BusLineResultHandler extends Handler {
    final BusLineSearch search;

    public BusLineResultHandler(BusLineSearch search) {
        this.search = search;
    }

    @Override
    public final void handleMessage(Message message) {
        // With no listener the message is dropped.
        if (BusLineSearch.a(this.search) != null) {
            // what is 0 on success and an error code otherwise; obj is cast only on 0, so a
            // failure reaches the listener as a null result plus the code.
            BusLineResult busLineResult = message.what == 0 ? (BusLineResult) message.obj : null;
            BusLineSearch.a(this.search).onBusLineSearched(busLineResult, message.what);
        }
    }
}

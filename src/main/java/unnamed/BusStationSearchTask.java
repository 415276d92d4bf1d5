/*
 * Runs one blocking bus station search and reports it through search.a.sendMessage. what is 0 with
 * the BusStationResult in obj, or the AMapException error code with obj unset.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;

public final class BusStationSearchTask implements Runnable {
    final BusStationSearch search;

    public BusStationSearchTask(BusStationSearch search) {
        this.search = search;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            BusStationResult searchBusStation = this.search.searchBusStation();
            message.what = 0;
            message.obj = searchBusStation;
        } catch (AMapException e) {
            message.what = e.getErrorCode();
        } finally {
            this.search.a.sendMessage(message);
        }
    }
}

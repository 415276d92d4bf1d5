/*
 * Runs one blocking bus line search and reports it through search.a.sendMessage. what is 0 with
 * the BusLineResult in obj, or the AMapException error code with no obj.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;

public final class BusLineSearchTask implements Runnable {
    final BusLineSearch search;

    public BusLineSearchTask(BusLineSearch search) {
        this.search = search;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            BusLineResult searchBusLine = this.search.searchBusLine();
            message.what = 0;
            message.obj = searchBusLine;
        } catch (AMapException e) {
            message.what = e.getErrorCode();
        } finally {
            this.search.a.sendMessage(message);
        }
    }
}

/*
 * Runs one blocking reverse geocode for a RegeocodeQuery and sends the outcome through
 * search.a.sendMessage. what is always 101, arg1 holds 0 or the AMapException error code, and obj
 * holds a RegeocodeResult on success.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public final class RegeocodeTask implements Runnable {
    final GeocodeSearch search;
    final RegeocodeQuery query;

    public RegeocodeTask(GeocodeSearch search, RegeocodeQuery regeocodeQuery) {
        this.search = search;
        this.query = regeocodeQuery;
    }

    @Override
    public final void run() {
        Message message = new Message();
        try {
            // what is set before the lookup so that failures carry the same tag.
            // GeocodeResultHandler sends 101 to onRegeocodeSearched.
            message.what = 101;
            RegeocodeAddress fromLocation = this.search.getFromLocation(this.query);
            message.arg1 = 0;
            message.obj = new RegeocodeResult(this.query, fromLocation);
        } catch (AMapException e) {
            message.arg1 = e.getErrorCode();
        } finally {
            this.search.a.sendMessage(message);
        }
    }
}

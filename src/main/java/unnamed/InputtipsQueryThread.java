/*
 * Background thread that runs one input tips lookup for a keyword and city and sends the outcome
 * through inputtips.a.sendMessage. what is 0 with the result List in obj, or the AMapException
 * error code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.b;
import com.amap.api.services.help.c;

import java.util.List;

public final class InputtipsQueryThread extends Thread {
    final Inputtips inputtips;
    final String keyword;
    final String city;

    public InputtipsQueryThread(Inputtips inputtips, String keyword, String city) {
        this.inputtips = inputtips;
        this.keyword = keyword;
        this.city = city;
    }

    @Override
    public final void run() {
        b request = new b(new c(this.keyword, this.city),
                com.amap.api.services.core.c.a(Inputtips.a(this.inputtips)));
        Message message = new Message();
        try {
            // request.i() does the blocking work on this thread; its result is cast to List before
            // being stored.
            message.obj = (List) request.i();
            message.what = 0;
        } catch (AMapException e) {
            message.what = e.getErrorCode();
        } finally {
            this.inputtips.a.sendMessage(message);
        }
    }
}

/*
 * Triggers a reload on the given loader by calling load with a null string, -1 and 0.
 */
package unnamed;

import android.os.Handler;

final class ListRefreshRunnable implements Runnable {
    final  DataLoader loader;
    ListRefreshRunnable(DataLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Handler handler = loader.host.handler;
        loader.load((String) null, -1, 0);
    }
}

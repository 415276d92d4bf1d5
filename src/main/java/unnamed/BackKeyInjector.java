/*
 * Runs on its own thread to press and release the back key once. If that throws, the handler's
 * authorizer is finished and onCancel(null, 0) is called on what i.a returns for it.
 */
package unnamed;

import android.app.Instrumentation;

import cn.sharesdk.framework.utils.e;
import cn.sharesdk.tencent.qzone.i;

final class BackKeyInjector extends Thread {
    final QZoneBackHandler handler;

    BackKeyInjector(QZoneBackHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Instrumentation key injection waits for the event to be handled, which is why it runs on
        // this separate thread and not the main one.
        try {
            // 4 is KeyEvent.KEYCODE_BACK
            new Instrumentation().sendKeyDownUpSync(4);
        } catch (Throwable th) {
            e.c(th);
            this.handler.authorizer.finish();
            i.a(this.handler.authorizer).onCancel(null, 0);
        }
    }
}

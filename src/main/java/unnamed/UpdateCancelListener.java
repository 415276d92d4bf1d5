/*
 * Cancel button of the update dialog; reports event 2 with an empty string to the ApkUpdate's
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenroro.xiaomei.util.ApkUpdate;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
    final ApkUpdateHandler handler;

    UpdateCancelListener(ApkUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApkUpdate.getListener(handler.apkUpdate).eventType(2, "");
    }
}

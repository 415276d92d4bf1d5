/*
 * Confirm button of the update dialog; reports event 1 with the stored download URL to the
 * ApkUpdate's listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.zenroro.xiaomei.util.ApkUpdate;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final ApkUpdateHandler handler;

    UpdateConfirmListener(ApkUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ApkUpdate.getListener(handler.apkUpdate).eventType(1, ApkUpdate.getDownloadUrl(handler.apkUpdate));
    }
}

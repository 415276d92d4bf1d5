/*
 * Takes an update-check result delivered as a Message carrying an UpdateResp, stores it and its
 * fields on the ApkUpdate, and reports the outcome through that ApkUpdate's listener. No entry or
 * an unchanged version gives event 0. An entry with is_suport "0" gives event 3 with the download
 * URL. Any other new version opens a confirm dialog whose buttons report through
 * UpdateConfirmListener and UpdateCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.UpdateResp;
import com.zenroro.xiaomei.util.ApkUpdate;

public final class ApkUpdateHandler extends Handler {
    final ApkUpdate apkUpdate;

    public ApkUpdateHandler(ApkUpdate update) {
        super();
        apkUpdate = update;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be an UpdateResp, or the cast throws.
        ApkUpdate.setUpdateResp(apkUpdate, (UpdateResp) msg.obj);
        if (ApkUpdate.getUpdateResp(apkUpdate).list == null) {
            ApkUpdate.getListener(apkUpdate).eventType(0, "");
        } else {
            ApkUpdate.setWhatsNew(apkUpdate, ApkUpdate.getUpdateResp(apkUpdate).list.whatsnew);
            ApkUpdate.setDownloadUrl(apkUpdate, ApkUpdate.getUpdateResp(apkUpdate).list.url);
            try {
                // Versions are compared as exact strings, so any difference, including an older
                // server version, counts as new. An exception here, such as a null version, is
                // printed and no event is sent.
                if (ApkUpdate.getCurrentVersion(apkUpdate).equals(ApkUpdate.getUpdateResp(apkUpdate).list.version)) {
                    ApkUpdate.getListener(apkUpdate).eventType(0, "");
                } else if (ApkUpdate.getUpdateResp(apkUpdate).list.is_suport.equals("0")) {
                    ApkUpdate.getListener(apkUpdate).eventType(3, ApkUpdate.getDownloadUrl(apkUpdate));
                } else {
                    new AlertDialog.Builder(ApkUpdate.getContext(apkUpdate)).setTitle("更新通知").setMessage(ApkUpdate.getWhatsNew(apkUpdate)).setPositiveButton("确定", new UpdateConfirmListener(this)).setNegativeButton("取消", new UpdateCancelListener(this)).create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

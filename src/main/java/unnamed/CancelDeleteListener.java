/*
 * Handles the cancel button of the delete-confirmation dialog that DeleteLongClickListener builds.
 * It does nothing, so the dialog simply closes.
 */
package unnamed;

import android.content.DialogInterface;

// 取消删除
final class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteLongClickListener parent;

    CancelDeleteListener(DeleteLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}

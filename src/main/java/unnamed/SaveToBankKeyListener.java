/*
 * Key listener for a dialog shown over SaveToBankActivity. The back key cancels the dialog and
 * closes the whole screen, and every key press is reported as consumed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zenroro.xiaomei.SaveToBankActivity;

/**
 * 按键时的事件
 */
public final class SaveToBankKeyListener implements DialogInterface.OnKeyListener {

    final SaveToBankActivity activity;

    /** creates a new instance of this class */
    public SaveToBankKeyListener(SaveToBankActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.
     * DialogInterface, int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {

        // Only the back key triggers an action. The unconditional true below still marks every
        // key, back included, as handled, so the dialog applies no default key behaviour of its
        // own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.cancel();
            activity.finish();
        }
        return true;
    }
}

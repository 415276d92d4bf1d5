/*
 * Closes the given MyDialog when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.view.MyDialog;

public final class DialogDismissListener implements android.view.View.OnClickListener {
	   final MyDialog dialog;
		
		public DialogDismissListener(MyDialog dialog) {
		   this.dialog = dialog;
		}
		
		@Override
	   public final void onClick(View v) {
	      this.dialog.dismiss();
	   }

}

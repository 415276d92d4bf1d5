/*
 * Closes the withdraw-to-bank screen when its back control is tapped, without sending any request.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.SaveToBankActivity;

public final class SaveToBankBackClickListener  implements View.OnClickListener  {
	final SaveToBankActivity activity;
	public SaveToBankBackClickListener(SaveToBankActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}

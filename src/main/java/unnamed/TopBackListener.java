package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Back arrow of the title bar: closes the screen.
 */
public final class TopBackListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public TopBackListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}

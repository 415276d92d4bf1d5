package unnamed;

import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;

/**
 * The header's back icon: closes the one-key job search screen.
 */
public final class HeaderIconClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public HeaderIconClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

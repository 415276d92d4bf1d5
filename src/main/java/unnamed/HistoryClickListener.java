package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.HistoryActivity;

/**
 * "历史记录" in the header: opens the list of earlier one-key searches.
 */
public final class HistoryClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public HistoryClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, HistoryActivity.class));
	}
}

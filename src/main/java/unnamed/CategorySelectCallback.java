package unnamed;

import android.app.Dialog;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;

/**
 * A tapped category becomes the chosen one: it is kept, shown on the screen and the dialog closes.
 */
public final class CategorySelectCallback implements CategoryAdapter.ItemClickEvent {

	final GHOSTJobSearchActivity activity;
	private final Dialog dialog;

	public CategorySelectCallback(GHOSTJobSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void eventType(CategoryItemBean item) {
		GHOSTJobSearchActivity.setCategoryName(activity, item.name);
		GHOSTJobSearchActivity.updateTextWithAnimation(activity, GHOSTJobSearchActivity.getSubtitleText(activity),
				item.name, activity.getResources().getColor(R.color.default_highlight_color));
		dialog.cancel();
	}
}

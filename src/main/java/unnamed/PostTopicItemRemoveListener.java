/*
 * Tapping a grid cell removes the image at that position from the activity's image list. It then
 * tells the grid adapter to redraw, so the cell goes at once.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenroro.xiaomei.PostTopicActivity;

public final class PostTopicItemRemoveListener implements
		OnItemClickListener {
	final PostTopicActivity activity;

	public PostTopicItemRemoveListener(final PostTopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// The position comes straight from the grid, so the grid's positions must match indexes in
		// the image list.
		PostTopicActivity.getImageItems(activity).remove(position);
		PostTopicActivity.getImageGrid(activity)
				.setFocusable(false);
		PostTopicActivity.getImageGridAdapter(activity)
				.notifyDataSetChanged();
	}
}

/*
 * One listener per recommended-position icon, holding its item; a tap passes industry_id,
 * position_id and position_title under "industryId", "positionid" and "title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.FindJobIconItem;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Opens the job list for one recommended position, with its industry id, position id and title.
 */
public final class IconItemClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;
	private final FindJobIconItem item;

	public IconItemClickListener(FindJobFragmentOld fragment, FindJobIconItem item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.activity, JobListActivity.class);
		// The keys differ in case ("industryId" against "positionid"), and JobListActivity must
		// read these exact spellings.
		intent.putExtra("industryId", item.industry_id);
		intent.putExtra("positionid", item.position_id);
		intent.putExtra("title", item.position_title);
		fragment.startActivity(intent);
	}
}

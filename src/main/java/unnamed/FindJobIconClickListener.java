/*
 * Opens JobListActivity for a category icon, passing the industry id, position id and title of the
 * FindJobIconItem given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.bean.FindJobIconItem;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobIconClickListener implements View.OnClickListener {
    private final FindJobIconItem item;
    final FindJobFragment fragment;

    public FindJobIconClickListener(FindJobFragment fragment, FindJobIconItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent it = new Intent(this.fragment.activity, JobListActivity.class);
        // The extra keys differ in case ("industryId" but "positionid"), so the receiving activity
        // must read them with exactly this spelling.
        it.putExtra("industryId", this.item.industry_id);
        it.putExtra("positionid", this.item.position_id);
        it.putExtra("title", this.item.position_title);
        this.fragment.startActivity(it);
    }
}

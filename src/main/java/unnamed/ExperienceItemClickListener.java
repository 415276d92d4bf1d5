/*
 * Handles a tap on a work-experience row. When the list activity's resume id equals the marker
 * AddMerchantSubbranchActivity, the list acts as a picker: it returns the tapped item with result
 * code 21 and closes. Otherwise it packs the item into a bundle and opens the detail screen with
 * request code 20, where a present item marks an edit.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ExperienceDetailActivity;
import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;

final class ExperienceItemClickListener implements View.OnClickListener {
    final ExperienceListAdapter adapter;
    private final WorkExperienceListItem item;

    ExperienceItemClickListener(ExperienceListAdapter adapter, WorkExperienceListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (ExperienceListActivity.getResumeIdForList(adapter.activity).equals("AddMerchantSubbranchActivity")) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("workExperienceListItem", item);
            adapter.activity.setResult(21, returnIntent);
            adapter.activity.finish();
            return;
        }
        Intent intentd = new Intent(adapter.activity, ExperienceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("workExperienceListItem", item);
        intentd.putExtra("bundle", bundle);
        adapter.activity.startActivityForResult(intentd, 20);
    }

}

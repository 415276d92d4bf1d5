/*
 * Item click listener for the job result list that opens SeekAdditionalWorkDetailsActivity. The
 * list screen stays open underneath.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.SeekAdditionalWorkActivity;
import com.zenroro.xiaomei.SeekAdditionalWorkDetailsActivity;

/**
 * 当点击某个项目的事件时
 */
public final class SeekAdditionalWorkItemClickListener implements
        AdapterView.OnItemClickListener {

    final SeekAdditionalWorkActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkItemClickListener(
            SeekAdditionalWorkActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
     * .AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {

        // Neither position nor id is passed on. Every row opens the same details screen with no
        // extras, so the details page gets nothing that says which item was tapped.
        Intent intent = new Intent(activity,
                SeekAdditionalWorkDetailsActivity.class);
        activity.startActivity(intent);
    }
}

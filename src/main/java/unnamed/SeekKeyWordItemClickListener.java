/*
 * Handles a tap on a keyword suggestion. It takes the tapped item's title as the keyword, opens
 * JobListActivity with it under the "text" extra, and finishes the search screen so back does not
 * return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.custom.vg.list.OnItemClickListener;
import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.bean.KeyWordItem;

/**
 * 搜索结果条目的点击监听器
 */
public final class SeekKeyWordItemClickListener implements OnItemClickListener {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekKeyWordItemClickListener(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.custom.vg.list.OnItemClickListener#onItemClick(android.widget.AdapterView
     * , android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Looks the item up in the result adapter rather than the parent view. The cast holds only
        // if that adapter stores KeyWordItem objects.
        KeyWordItem keyword = (KeyWordItem) SeekActivity.getResultAdapter(activity).getItem(position);
        // Stored first because the intent below reads the keyword back through getKeyword.
        SeekActivity.setKeyword(activity, keyword.title);

        Intent intent = new Intent(activity, JobListActivity.class);
        intent.putExtra("text", SeekActivity.getKeyword(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Search button handler. It rejects blank input with a toast; otherwise it opens JobListActivity
 * with the keyword and finishes the search screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 搜索按键的监听器
 */
public final class SeekSearchListener implements View.OnClickListener {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekSearchListener(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {

        // Trimmed before the check, so input made only of spaces counts as empty.
        String text = SeekActivity.getKeywordInput(activity).getText().toString().trim();
        if (text.equals("")) {
            MentionUtil.showToast(activity, "请输入内容");
        } else {

            Intent intent = new Intent(activity, JobListActivity.class);
            // The extra is the keyword that SeekTextWatcher stores on every edit. When that
            // watcher is attached, this is the same trimmed input text.
            intent.putExtra("text", SeekActivity.getKeyword(activity));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}

/*
 * Receives the list response and stores it on the list activity as the shared response that the
 * delete handler later edits. On success it shows the list and content views and refreshes the
 * list. Otherwise it shows only the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.bean.WorkExperienceListResp;

public final class ExperienceListLoadHandler extends Handler {
    final ExperienceListActivity activity;

    public ExperienceListLoadHandler(ExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The response is stored before the success check, so a failed reply also replaces the
        // previous one.
        ExperienceListActivity.setResponse(activity, (WorkExperienceListResp) msg.obj);
        if (ExperienceListActivity.getResponse(activity).success == 1) {
            ExperienceListActivity.getListView(activity).setVisibility(View.VISIBLE);
            ExperienceListActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
            ExperienceListActivity.getEmptyLayout(activity).setVisibility(View.GONE);
            ExperienceListActivity.refreshList(activity);
        } else {
            ExperienceListActivity.getListView(activity).setVisibility(View.GONE);
            ExperienceListActivity.getContentLayout(activity).setVisibility(View.GONE);
            ExperienceListActivity.getEmptyLayout(activity).setVisibility(View.VISIBLE);
        }
    }
}

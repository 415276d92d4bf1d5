/*
 * Handles the job list response delivered as the message object. On success the activity is asked
 * to show it, and otherwise the list is hidden and the empty view shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.bean.JobListResp;

public final class ChanceListHandler extends Handler
{
  final ChanceListActivity activity;

  public ChanceListHandler(ChanceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    JobListResp resp = (JobListResp)msg.obj;
    if (resp.success == 1)
    {
      ChanceListActivity.showJobList(this.activity, resp);
      return;
    }
    // Any success value other than 1 is shown as an empty result.
    ChanceListActivity.getListView(this.activity).setVisibility(View.GONE);
    ChanceListActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
  }
}

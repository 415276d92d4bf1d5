package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.bean.JobListResp;

public final class ChanceListHandler extends Handler
{
  final ChanceListActivity activity;

  public ChanceListHandler(ChanceListActivity paramChanceListActivity)
  {
    this.activity = paramChanceListActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    JobListResp localJobListResp = (JobListResp)paramMessage.obj;
    if (localJobListResp.success == 1)
    {
      ChanceListActivity.showJobList(this.activity, localJobListResp);
      return;
    }
    ChanceListActivity.getListView(this.activity).setVisibility(8);
    ChanceListActivity.getEmptyView(this.activity).setVisibility(0);
  }
}

package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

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
    ChanceListActivity.getListView(this.activity).setVisibility(View.GONE);
    ChanceListActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
  }
}

package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenroro.xiaomei.ChanceListActivity;
import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.JobListItem;

import java.io.Serializable;
import java.util.ArrayList;

public final class ChanceListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChanceListActivity activity;

  public ChanceListItemClickListener(ChanceListActivity paramChanceListActivity)
  {
    this.activity = paramChanceListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    JobListItem localJobListItem = (JobListItem)((Adapter)paramAdapterView.getAdapter()).getItem(paramInt);
    try
    {
      if ((ChanceListActivity.getCachedJobs(this.activity) == null) || (ChanceListActivity.getCachedJobs(this.activity).isEmpty()))
        ChanceListActivity.setCachedJobs(this.activity, new ArrayList());
      // Remember the clicked job unless one with the same id is already cached
      boolean bool1 = false;
      for (int i = 0; i < ChanceListActivity.getCachedJobs(this.activity).size(); i++)
      {
        if ((ChanceListActivity.getCachedJobs(this.activity).get(i) != null)
            && (!TextUtils.isEmpty(((JobListItem)ChanceListActivity.getCachedJobs(this.activity).get(i)).job_id))
            && (((JobListItem)ChanceListActivity.getCachedJobs(this.activity).get(i)).job_id.equals(localJobListItem.job_id)))
        {
          bool1 = true;
          break;
        }
      }
      if (!bool1)
        ChanceListActivity.getCachedJobs(this.activity).add(localJobListItem);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.activity.mCache.put("jobListItems", (Serializable)ChanceListActivity.getCachedJobs(this.activity));
    Bundle localBundle = new Bundle();
    localBundle.putString("jobId", localJobListItem.job_id);
    localBundle.putString("merchant_id", localJobListItem.merchant_id);
    localBundle.putString("merchantTitle", localJobListItem.merchant_title);
    this.activity.openActivity(JobDetailActivityNew.class, localBundle);
  }
}

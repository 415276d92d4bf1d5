/*
 * When a job row is tapped, it records the job in the activity's list of viewed jobs and saves
 * that list to the activity's cache under jobListItems. It then opens the job detail screen with
 * the job id, merchant id and merchant title. The list lives on the activity, so successive clicks
 * add to one shared list.
 */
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

  public ChanceListItemClickListener(ChanceListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    JobListItem job = (JobListItem)((Adapter)parent.getAdapter()).getItem(position);
    try
    {
      // A null or empty list is replaced by a new ArrayList, so the lookup below has a list to
      // search and add to.
      if ((ChanceListActivity.getCachedJobs(this.activity) == null) || (ChanceListActivity.getCachedJobs(this.activity).isEmpty()))
        ChanceListActivity.setCachedJobs(this.activity, new ArrayList());
      // Remember the clicked job unless one with the same id is already cached
      boolean alreadyCached = false;
      for (int i = 0; i < ChanceListActivity.getCachedJobs(this.activity).size(); i++)
      {
        // Null entries and entries with an empty job_id never match, so they do not stop the
        // clicked job being added.
        if ((ChanceListActivity.getCachedJobs(this.activity).get(i) != null)
            && (!TextUtils.isEmpty(((JobListItem)ChanceListActivity.getCachedJobs(this.activity).get(i)).job_id))
            && (((JobListItem)ChanceListActivity.getCachedJobs(this.activity).get(i)).job_id.equals(job.job_id)))
        {
          alreadyCached = true;
          break;
        }
      }
      if (!alreadyCached)
        ChanceListActivity.getCachedJobs(this.activity).add(job);
    }
    catch (Exception e)
    {
      // A failure while updating the list is only printed; the cache write and navigation below
      // still run.
      e.printStackTrace();
    }
    // Written even when the job was already present, in which case the list is stored unchanged.
    this.activity.mCache.put("jobListItems", (Serializable)ChanceListActivity.getCachedJobs(this.activity));
    Bundle bundle = new Bundle();
    // The detail screen receives these three keys: jobId, merchant_id and merchantTitle.
    bundle.putString("jobId", job.job_id);
    bundle.putString("merchant_id", job.merchant_id);
    bundle.putString("merchantTitle", job.merchant_title);
    this.activity.openActivity(JobDetailActivityNew.class, bundle);
  }
}

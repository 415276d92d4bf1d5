/*
 * On a row tap, takes the tapped JobListItem from the list's adapter and records it in the
 * fragment's viewed list. It then caches that whole list under "jobListItems" and starts the
 * detail screen with the job, merchant and row position as extras. The viewed list lives on the
 * fragment and is read and replaced through its static getter and setter.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the detail of a nearby job. The job is first added, once by job_id, to the viewed jobs
 * cached under "jobListItems".
 */
public final class NearJobItemClickListener implements AdapterView.OnItemClickListener {

	final FindJobFragmentOld fragment;

	public NearJobItemClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JobListItem bean = (JobListItem) parent.getAdapter().getItem(position);
		try {
			List viewed = FindJobFragmentOld.getJobListItems(fragment);
			// An empty list is also replaced with a new ArrayList and stored on the fragment, so
			// the add below goes to the list the fragment holds.
			if (viewed == null || viewed.isEmpty()) {
				viewed = new ArrayList<JobListItem>();
				FindJobFragmentOld.setJobListItems(fragment, viewed);
			}
			boolean history = false;
			for (int i = 0; i < viewed.size(); i++) {
				JobListItem item = (JobListItem) viewed.get(i);
				// A stored entry without a job_id never counts as a match. Only an entry with the
				// same job_id stops the tapped job from being added again.
				if (item != null && !TextUtils.isEmpty(item.job_id) && item.job_id.equals(bean.job_id)) {
					history = true;
					break;
				}
			}
			if (!history) {
				viewed.add(bean);
			}
		} catch (Exception e) {
			// A failure while updating the list is only printed, and the cache write and the
			// screen start still happen.
			e.printStackTrace();
		}
		// Reads the list back through the getter, so the cache gets whatever list the fragment
		// holds after this tap.
		fragment.mCache.put("jobListItems", (Serializable) FindJobFragmentOld.getJobListItems(fragment));
		Intent intent = new Intent(fragment.activity, JobDetailActivityNewFrist.class);
		Bundle bundle = new Bundle();
		bundle.putString("jobId", bean.job_id);
		bundle.putString("merchant_id", bean.merchant_id);
		bundle.putString("merchantTitle", bean.merchant_title);
		bundle.putInt("positionid", position);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}
}

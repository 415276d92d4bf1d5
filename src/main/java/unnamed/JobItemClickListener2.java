/*
 * Click handler for one job row. It opens JobDetailActivityNew, passing the row's job and merchant
 * ids as the "jobId" and "merchant_id" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.view.ColectPositionView;

final class JobItemClickListener2 implements View.OnClickListener {
    final JobListAdapter3 adapter;
    private final JobListItem job;

    JobItemClickListener2(JobListAdapter3 adapter, JobListItem job) {
        this.adapter = adapter;
        this.job = job;
    }

    @Override
    public final void onClick(View view) {
        // Both building and starting the intent go through the owning ColectPositionView's
        // activity context.
        Intent intent = new Intent(ColectPositionView.getActivityContext(this.adapter.owner), JobDetailActivityNew.class);
        intent.putExtra("jobId", job.job_id);
        intent.putExtra("merchant_id", job.merchant_id);
        ColectPositionView.getActivityContext(this.adapter.owner).startActivity(intent);
    }
}

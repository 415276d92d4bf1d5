/*
 * Opens the job detail page for a tapped job row. It passes the item's job_id and merchant_id as
 * the jobId and merchant_id extras and starts the page from the owning SendView's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.view.SendView;

final class SendItemClickListener implements android.view.View.OnClickListener {
   final SendAdapter adapter;
   private final JobListItem item;
   
   SendItemClickListener(SendAdapter adapter, JobListItem item) {
      this.adapter = adapter;
      this.item = item;
   }

   @Override
  public final void onClick(View v) {
      Intent intent = new Intent(SendView.getContext(adapter.view), JobDetailActivityNew.class);
      intent.putExtra("jobId", item.job_id);
      intent.putExtra("merchant_id", item.merchant_id);
      SendView.getContext(adapter.view).startActivity(intent);
   }
}

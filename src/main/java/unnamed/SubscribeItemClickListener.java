/*
 * Opens the subscription detail screen for a tapped row, passing its interview_id and list
 * position. It starts the screen for a result with request code 20, so the calling activity
 * receives a result when it closes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.view.SubscribeView;

final class SubscribeItemClickListener implements android.view.View.OnClickListener {
   final SubscribeAdapter adapter;
   private final JobListItem item;
   private final int position;
   
   SubscribeItemClickListener(SubscribeAdapter adapter, JobListItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }

   @Override
  public final void onClick(View v) {
      // The view's context is cast to Activity to start for a result, so it must be an Activity.
      Intent intent = new Intent(SubscribeView.getContext(adapter.view), SubscribeDetailActivity.class);
      intent.putExtra("interview_id", item.interview_id);
      intent.putExtra("currentPosition", position);
      ((Activity)SubscribeView.getContext(adapter.view)).startActivityForResult(intent, 20);
   }
}

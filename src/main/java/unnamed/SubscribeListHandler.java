/*
 * Stores each subscription-list reply on the SubscribeView, then shows it. Success with rows shows
 * the footer list, hides the empty layout and binds. Success with no rows hides the list and shows
 * the empty layout. Failure only shows the empty layout.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.SubscribeListResp;
import com.zenroro.xiaomei.view.SubscribeView;

public final class SubscribeListHandler extends Handler {
   final SubscribeView view;
   
   public SubscribeListHandler(SubscribeView view) {
	   super();
	   this.view = view;
	}
   
   @Override
   public final void handleMessage(Message msg) {
      // The reply is saved before the checks, so the view keeps the latest reply even when it
      // failed.
      SubscribeView.setResp(view, (SubscribeListResp)msg.obj);
      if(SubscribeView.getResp(view).success == 1) {
         if(SubscribeView.getResp(view).list != null && SubscribeView.getResp(view).list.size() > 0) {
            SubscribeView.getFooterListView(view).setVisibility(View.VISIBLE);
            SubscribeView.getEmptyLayout(view).setVisibility(View.GONE);
            SubscribeView.bindData(view, SubscribeView.getResp(view));
            return;
         }

         SubscribeView.getFooterListView(view).setVisibility(View.GONE);
      }

      SubscribeView.getEmptyLayout(view).setVisibility(View.VISIBLE);
   }

}

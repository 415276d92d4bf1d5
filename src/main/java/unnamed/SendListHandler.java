/*
 * Applies a job-list reply to the SendView. A successful reply with rows shows the list, hides the
 * empty layout and binds the data. A successful empty reply hides the list and shows the empty
 * layout. A failed reply only shows the empty layout and leaves the list's visibility as it was.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.SendListResp;
import com.zenroro.xiaomei.view.SendView;

public final class SendListHandler extends Handler {
	
	final SendView view;
	
	public SendListHandler(SendView view) {
	   super();
	   this.view = view;
	}
	
	@Override
	public final void handleMessage(Message msg) {
	   SendListResp resp = (SendListResp)msg.obj;
	   if(resp.success == 1) {
	      if(resp.list != null && resp.list.size() > 0) {
	         SendView.getListView(view).setVisibility(View.VISIBLE);
	         SendView.getEmptyLayout(view).setVisibility(View.GONE);
	         SendView.bindData(view, resp);
	         return;
	      }
	      
	      SendView.getListView(view).setVisibility(View.GONE);
	   }
	   
	   SendView.getEmptyLayout(view).setVisibility(View.VISIBLE);
   }
}

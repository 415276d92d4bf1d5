/*
 * Applies a hot-topic list reply to the TopicHotView, first clearing the loading flag when the
 * list's adapter is a TopicHotAdapter. Rows from a successful reply are bound to the view. An
 * empty or failed reply shows the empty layout only when the view holds no topics yet.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.view.TopicHotView;

public final class TopicListHandler extends Handler {
	final TopicHotView view;
	
	public TopicListHandler(TopicHotView view) {
	   super();
	   this.view = view;
	}
	
	@Override
   public final void handleMessage(Message msg) {
      TopicListResp resp = (TopicListResp)msg.obj;
      // The reply allows the placeholder row to request again, even when it failed.
      if(TopicHotView.getListView(view).getAdapter() instanceof TopicHotAdapter)
         ((TopicHotAdapter)TopicHotView.getListView(view).getAdapter()).loading = false;
      // A later page that comes back empty or fails leaves already-loaded topics on screen, since
      // the empty layout needs getTopicList to be null or empty.
      if(resp.success == 1) {
         if(resp.list != null && resp.list.size() > 0) {
        	 TopicHotView.getEmptyLayout(view).setVisibility(View.GONE);
        	 TopicHotView.getListView(view).setVisibility(View.VISIBLE);
            TopicHotView.bindList(view, resp);
         } else if(TopicHotView.getTopicList(view) == null || TopicHotView.getTopicList(view).isEmpty()) {
        	 TopicHotView.getEmptyLayout(view).setVisibility(View.VISIBLE);
        	 TopicHotView.getListView(view).setVisibility(View.GONE);
         }
      } else if(TopicHotView.getTopicList(view) == null || TopicHotView.getTopicList(view).isEmpty()) {
    	  TopicHotView.getEmptyLayout(view).setVisibility(View.VISIBLE);
    	  TopicHotView.getListView(view).setVisibility(View.GONE);
      }

   }
}

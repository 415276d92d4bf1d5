/*
 * Handles the reply to a saved-company delete. On success it removes the row at the view's
 * recorded delete position, refreshes the adapter and shows a toast. When the list is then empty,
 * it swaps the list for the empty layout. Any other result only shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

public final class CollectionEnterpriseDeleteHandler extends Handler {
	final CollectionEnterpriseView view;
	
	public CollectionEnterpriseDeleteHandler(CollectionEnterpriseView view) {
	   super();
	   this.view = view;
	}

	@Override
   public final void handleMessage(Message msg) {
   // msg.obj must be a BaseBean, and a success value of 1 is the only one counted as done.
   if(((BaseBean)msg.obj).success == 1) {
		com.zenroro.xiaomei.view.CollectionEnterpriseView.getList(view).remove(CollectionEnterpriseView.getDeletePosition(view));
      CollectionEnterpriseView.getAdapter(view).notifyDataSetChanged();
      MentionUtil.showToast(CollectionEnterpriseView.getContext(view), "删除成功");
      if(CollectionEnterpriseView.getList(view).size() <= 0) {
      CollectionEnterpriseView.getListView(view).setVisibility(View.GONE);
      CollectionEnterpriseView.getEmptyLayout(view).setVisibility(View.VISIBLE);
      }

   } else {
      MentionUtil.showToast(CollectionEnterpriseView.getContext(view), "删除失败，请稍后重试");
   }

   }
}

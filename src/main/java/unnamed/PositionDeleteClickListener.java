/*
 * Runs when the user confirms deleting a saved position. It posts the item's id with a one-off
 * handler and closes the dialog at once. On reply, that handler hands the reply and the item's
 * current index to the view's delete handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.view.ColectPositionView;

import java.util.LinkedHashMap;

final class PositionDeleteClickListener implements android.view.View.OnClickListener {
   final JobItemLongClickListener parent;
   private final int position;
   private final JobListItem item;
   
   PositionDeleteClickListener(JobItemLongClickListener parent, int position, JobListItem item) {
      this.parent = parent;
      this.position = position;
      this.item = item;
   }

   @Override
  public final void onClick(View v) {
      //删除; the reply looks up the row whose delete was sent when it arrives
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("id", item.id);
      CommonController controller = CommonController.getInstance();
      controller.post("http://api.jobapp.example/User/delCollect", map, ColectPositionView.getContext(parent.adapter.owner), new Handler() {
         @Override
         public void handleMessage(Message msg) {
            // indexOf matches by equals, so the index reflects rows changed since the tap; it is
            // -1 if the item is gone.
            int index = ColectPositionView.getJobList(parent.adapter.owner).indexOf(item);
            // The reply is forwarded when the item is still listed or the request failed; a
            // successful reply for an unlisted item is dropped.
            if (index >= 0 || ((BaseBean) msg.obj).success != 1) {
               ColectPositionView.setDeletePosition(parent.adapter.owner, index);
               ColectPositionView.getDeleteHandler(parent.adapter.owner).handleMessage(msg);
            }
         }
      }, BaseBean.class);
      
      //关闭弹窗
      parent.adapter.owner.myDialog.dismiss();
   }
}

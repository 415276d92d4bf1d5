/*
 * Runs when the user confirms deleting a saved company. It records the row's position in the view,
 * posts the entry's id to the delete endpoint and closes the dialog. The view's delete handler
 * later uses that position to remove the row.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CollectCompanyListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.view.CollectionEnterpriseView;

import java.util.LinkedHashMap;

final class CollectionEnterpriseDeleteConfirmListener implements android.view.View.OnClickListener {
   final CollectionEnterpriseLongClickListener owner;
   private final int position;
   private final CollectCompanyListItem item;
   
   CollectionEnterpriseDeleteConfirmListener(CollectionEnterpriseLongClickListener owner, int position, CollectCompanyListItem item) {
      this.owner = owner;
      this.position = position;
      this.item = item;
   }

   @Override
  public final void onClick(View v) {
     //删除
      CollectionEnterpriseView.setDeletePosition(owner.adapter.enterpriseView, position);
      // The position is stored before the request because the delete handler reads it only when
      // the reply arrives. Only one position is held, so a second confirm before that reply
      // replaces it.
      LinkedHashMap map = new LinkedHashMap();
      map.put("id", item.id);
      System.out.println("=====================" + map);
      CommonController controller = CommonController.getInstance();
      // The view's delete handler gets the reply, parsed as BaseBean. The dialog below closes at
      // once, without waiting for the reply.
      controller.post("http://api.jobapp.example/User/delCollect", map, CollectionEnterpriseView.getContext(owner.adapter.enterpriseView), CollectionEnterpriseView.getDeleteHandler(owner.adapter.enterpriseView), BaseBean.class);
      
      //关闭弹窗
      owner.adapter.enterpriseView.myDialog.dismiss();
   }
}

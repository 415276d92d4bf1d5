package unnamed;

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
      //删除
      ColectPositionView.setDeletePosition(parent.adapter.owner, position);
      LinkedHashMap<String, String> map = new LinkedHashMap<>();
      map.put("id", item.id);
      CommonController controller = CommonController.getInstance();
      controller.post("http://api.jobapp.example/User/delCollect", map, ColectPositionView.getContext(parent.adapter.owner), ColectPositionView.getDeleteHandler(parent.adapter.owner), BaseBean.class);
      
      //关闭弹窗
      parent.adapter.owner.myDialog.dismiss();
   }
}

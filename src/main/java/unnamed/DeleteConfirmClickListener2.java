/*
 * Positive button of the delete confirmation dialog for an education list row. It saves the row
 * position on the list activity and posts a delete request carrying the entry's id. It then closes
 * the dialog; the reply goes to the activity's list handler.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.EducationListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

final class DeleteConfirmClickListener2
  implements android.view.View.OnClickListener
{

    DeleteConfirmClickListener2(EducationItemLongClickListener educationitemlongclicklistener, int i, EducationlistItem educationlistitem)
    {
        super();
        parent = educationitemlongclicklistener;
        position = i;
        item = educationlistitem;
    }

    public void onClick(View view)
    {
        // remember the row so the delete handler can remove it on success
        EducationListActivity.setPendingPosition(parent.adapter.activity, position);
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        // The request body holds only the entry id, and the LinkedHashMap keeps parameters in
        // insertion order.
        map.put("education_id", item.education_id);
        CommonController.getInstance().post("http://api.jobapp.example/User/delEducationExperience", map, parent.adapter.activity, EducationListActivity.getListHandler(parent.adapter.activity), BaseBean.class);
        // The dialog is dismissed right after posting, without waiting for the reply.
        parent.adapter.activity.myDialog.dismiss();
    }

    final EducationItemLongClickListener parent;
    private final EducationlistItem item;
    private final int position;
}

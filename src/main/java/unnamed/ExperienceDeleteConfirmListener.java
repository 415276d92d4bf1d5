/*
 * Runs when the user confirms deleting a work-experience row. It records the row position on the
 * list activity and posts the item's work_id to the delete endpoint, using the list activity's
 * item handler as the callback. It then closes the confirm dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ExperienceListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

final class ExperienceDeleteConfirmListener implements View.OnClickListener {
    final ExperienceItemLongClickListener listener;
    private final int position;
    private final WorkExperienceListItem item;

    ExperienceDeleteConfirmListener(ExperienceItemLongClickListener listener,
                                    int position, WorkExperienceListItem item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        //记录下需要删除的listItem的index
        ExperienceListActivity.setDeletePosition(listener.adapter.activity, position);
        // The position stored just above is what the result handler removes from the list once the
        // server reports success, so it has to be set before the post.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("work_id", item.work_id);
        CommonController.getInstance().post("http://api.jobapp.example/User/delWorkExperience", map, listener.adapter.activity, ExperienceListActivity.getItemHandler(listener.adapter.activity), BaseBean.class);
        listener.adapter.activity.myDialog.dismiss();
    }
}

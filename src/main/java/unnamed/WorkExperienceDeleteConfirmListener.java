/*
 * Confirm action of the delete dialog. It records the row position on the activity, then posts the
 * entry's work_id through CommonController with the activity's delete handler and BaseBean as the
 * reply type. Finally it dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WorkExperienceListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.WorkExperienceListItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

final class WorkExperienceDeleteConfirmListener
    implements android.view.View.OnClickListener
{

    WorkExperienceDeleteConfirmListener(WorkExperienceLongClickListener workexperiencelongclicklistener, int i, WorkExperienceListItem workexperiencelistitem)
    {
        longClickListener = workexperiencelongclicklistener;
        position = i;
        item = workexperiencelistitem;
    }

	@Override
	public final void onClick(View view)
    {
        // Stored first so that WorkExperienceDeleteHandler knows which entry to drop from the list
        // when the reply succeeds.
        WorkExperienceListActivity.setPosition(longClickListener.adapter.activity, position);
        LinkedHashMap<String, String> linkedhashmap = new LinkedHashMap<String, String>();
        linkedhashmap.put("work_id", item.work_id);
        CommonController.getInstance().post("http://api.service.example/User/delWorkExperience", linkedhashmap, longClickListener.adapter.activity, WorkExperienceListActivity.getDeleteHandler(longClickListener.adapter.activity), BaseBean.class);
        longClickListener.adapter.activity.myDialog.dismiss();
    }

    final WorkExperienceLongClickListener longClickListener;
    private final int position;
    private final WorkExperienceListItem item;
}

/*
 * Opens the position dialog from the positions in the loaded waiting-work response. When no
 * response is held yet, it shows a toast instead and posts the load request again with the
 * activity's shared parameter map.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

public final class ExpectedPositionClickListener implements View.OnClickListener {
	final WaitWorkActivity activity;

	public ExpectedPositionClickListener(WaitWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
		if (WaitWorkActivity.getWaitWorkResp(activity)!=null) {
			// Each position becomes a type-30 item whose id and name come from position_id and
			// title, in positionList order, which ConfirmSelectionListener relies on when it
			// matches by index.
			for (int i=0;i<WaitWorkActivity.getWaitWorkResp(activity).list.positionList.size();i++) {
				list.add(new CategoryItemBean(30,WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).position_id,WaitWorkActivity.getWaitWorkResp(activity).list.positionList.get(i).title));
			}
			WaitWorkActivity.showPositionDialog(activity, list,"期望职位");
		}else{
			// data not loaded yet: report and load it again
			MentionUtil.showToast(activity, "网络错误，稍后重试");
			// The reply is delivered to the activity's load handler as a WaittingWorkResp.
			CommonController.getInstance().post(
					"http://api.recruit.example/User/getWaittingWork",
					activity.map, activity, WaitWorkActivity.getLoadHandler(activity), WaittingWorkResp.class);
		}
	}
}

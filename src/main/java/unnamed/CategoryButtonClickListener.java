package unnamed;

import android.view.View;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * The category button: offers the positions of the getWaittingWork reply. When they have not
 * arrived, the request is sent again and CategoryHandler opens the dialog with the reply.
 */
public final class CategoryButtonClickListener implements View.OnClickListener {

	final GHOSTJobSearchActivity activity;

	public CategoryButtonClickListener(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		WaittingWorkResp resp = GHOSTJobSearchActivity.getWaitingWorkResp(activity);
		if (resp != null && resp.list != null && resp.list.positionList != null) {
			CategoryHandler.showPositions(activity, resp);
		} else {
			MentionUtil.showToast(activity, "网络错误，稍后重试");
			CommonController.getInstance().post("http://api.app.example/User/getWaittingWork", activity.map, activity,
					GHOSTJobSearchActivity.getCategoryHandler(activity), WaittingWorkResp.class);
		}
	}
}

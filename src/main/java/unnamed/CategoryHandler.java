package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.GHOSTJobSearchActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.util.MentionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives getWaittingWork sent again from the category button: keeps the reply and opens the
 * category dialog with its positions.
 */
public final class CategoryHandler extends Handler {

	final GHOSTJobSearchActivity activity;

	public CategoryHandler(GHOSTJobSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		WaittingWorkResp resp = (WaittingWorkResp) msg.obj;
		GHOSTJobSearchActivity.setWaitingWorkResp(activity, resp);
		if (resp.success == 1 && resp.list != null && resp.list.positionList != null) {
			showPositions(activity, resp);
		} else {
			MentionUtil.showToast(activity, resp.error);
		}
	}

	/** One category row per position (type 30, id position_id, name title). */
	static void showPositions(GHOSTJobSearchActivity activity, WaittingWorkResp resp) {
		List<CategoryItemBean> items = new ArrayList<CategoryItemBean>();
		for (int i = 0; i < resp.list.positionList.size(); i++) {
			items.add(new CategoryItemBean(30, resp.list.positionList.get(i).position_id,
					resp.list.positionList.get(i).title));
		}
		GHOSTJobSearchActivity.showCategoryDialog(activity, items, "做什么");
	}
}

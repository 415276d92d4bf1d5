/*
 * Takes the popularity reply on the main thread, stores it in the activity, and chooses between
 * the filled list and the empty view. Only success 1 with a non-empty list shows the list and the
 * total text. Every other reply hides both and shows the empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.PopularityListActtivity;
import com.zenroro.xiaomei.bean.PopularityListResp;

public final class PopularityListHandler extends Handler {

	final PopularityListActtivity activity;

	public PopularityListHandler(final PopularityListActtivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// msg.obj is cast to PopularityListResp, so the sender must post that type; the reads
		// below use the stored reply.
		PopularityListActtivity.setPopularityResp(activity,
				(PopularityListResp) msg.obj);

		if (PopularityListActtivity.getPopularityResp(activity).success == 1) {
			if (PopularityListActtivity.getPopularityResp(activity).list != null && PopularityListActtivity.getPopularityResp(activity).list.size() > 0) {
				PopularityListActtivity.getListView(activity).setVisibility(View.VISIBLE);
				PopularityListActtivity.getTotalText(activity).setVisibility(View.VISIBLE);
				// The count comes from pageInfo, e.g. total 12 gives "最近有12个人看过我".
				PopularityListActtivity.getTotalText(activity).setText(
						"最近有" + PopularityListActtivity.getPopularityResp(activity).pageInfo.total + "个人看过我");
				
				PopularityListActtivity.fillList(activity,
						PopularityListActtivity.getPopularityResp(activity));
				
			} else {
				PopularityListActtivity.getListView(activity).setVisibility(View.GONE);
				PopularityListActtivity.getTotalText(activity).setVisibility(View.GONE);
				PopularityListActtivity.getEmptyView(activity).setVisibility(View.VISIBLE);
			}
		} else {
			PopularityListActtivity.getListView(activity).setVisibility(View.GONE);
			PopularityListActtivity.getTotalText(activity).setVisibility(View.GONE);
			PopularityListActtivity.getEmptyView(activity).setVisibility(View.VISIBLE);
		}
	}

}

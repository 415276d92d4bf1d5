/*
 * Checks the reply to a city list request and acts only on failure. When success is anything but
 * 1, the server's error text is shown as a toast; a successful reply leaves the screen as it is.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ChooseCityListActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ChooseCityListHandler extends Handler {
	final ChooseCityListActivity activity;

	public ChooseCityListHandler(
			ChooseCityListActivity choosecitylistactivity) {
		super();
		activity = choosecitylistactivity;
	}

	public final void handleMessage(Message message) {
		BaseBean basebean = (BaseBean) message.obj;
		if (basebean.success != 1) {
			MentionUtil.showToast(activity, basebean.error);
		}
	}
}

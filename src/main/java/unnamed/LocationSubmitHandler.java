/*
 * Reacts to the location-update reply. Success shows a confirmation toast and closes the screen.
 * Failure toasts the server's error and leaves the screen open for another attempt.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ResettingMerchantLocation;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class LocationSubmitHandler extends Handler {
	final ResettingMerchantLocation location;
	public LocationSubmitHandler(ResettingMerchantLocation location) {
		this.location = location;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		BaseBean resp = (BaseBean) msg.obj;
		if (resp.success == 1) {
			MentionUtil.showToast(location, "提交成功");
			location.finish();
		} else {
			MentionUtil.showToast(location, resp.error);
		}
	}
}

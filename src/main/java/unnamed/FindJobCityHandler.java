/*
 * Handles a BaseBean reply to a city request. On success it writes the fragment's city id and name
 * into the shared request map and reloads the find-job index, whose reply goes to the net handler.
 * Otherwise it toasts the server's error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class FindJobCityHandler extends Handler {
    final FindJobFragment fragment;

    public FindJobCityHandler(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The reply is stored on the fragment before it is checked, so it stays available after
        // this call.
        FindJobFragment.setPendingBean(this.fragment, (BaseBean) msg.obj);
        if (FindJobFragment.getPendingBean(this.fragment).success == 1) {
            this.fragment.map.put("city_id", FindJobFragment.getCityId(this.fragment));
            this.fragment.map.put("city_name", FindJobFragment.getCityName(this.fragment));
            CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV4", this.fragment.map, this.fragment.context, FindJobFragment.getNetHandler(this.fragment), FindJobResp.class);
            return;
        }
        MentionUtil.showToast(this.fragment.activity, FindJobFragment.getPendingBean(this.fragment).error);
    }
}

/*
 * Handles the find-job index reply by storing it on the fragment and then acting on its success
 * code. With code 1 and a list present, the reply is cached, its city id is saved as selectCityId,
 * and the fragment is updated; code 1 without a list does nothing more. Code 8 clears the user
 * data, and any other code toasts the error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;

public final class FindJobHandler extends Handler {
    final FindJobFragment fragment;

    public FindJobHandler(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        FindJobFragment.setJobResp(this.fragment, (FindJobResp) msg.obj);
        if (FindJobFragment.getJobResp(this.fragment).success == 1) {
            if (FindJobFragment.getJobResp(this.fragment).list != null) {
                // The reply is cached under "findjobresp" for 86400 seconds, which is one day.
                this.fragment.mCache.put("findjobresp", FindJobFragment.getJobResp(this.fragment), 86400);
                SharedPreferenceUtil.putInfoString(this.fragment.context, "selectCityId", FindJobFragment.getJobResp(this.fragment).list.item.city_id);
                FindJobFragment.updateJobResp(this.fragment, FindJobFragment.getJobResp(this.fragment));
            }
        } else if (FindJobFragment.getJobResp(this.fragment).success == 8) {
            Utility.cleanUserData(this.fragment.context, this.fragment.imageLoader, this.fragment.mCache);
        } else {
            MentionUtil.showToast(this.fragment.context, FindJobFragment.getJobResp(this.fragment).error);
        }
    }
}

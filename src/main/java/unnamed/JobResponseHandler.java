package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;

/**
 * Handles the job index reply. Every reply is kept as the fragment's base bean; a FindJobResp is
 * also stored, cached for a day under "findjobresp" and shown. The workIndex reply (WorkIndexResp)
 * that reaches this handler too is only kept.
 */
public final class JobResponseHandler extends Handler {

	final FindJobFragmentOld fragment;

	public JobResponseHandler(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		FindJobFragmentOld.getLoadingView(fragment).setVisibility(View.GONE);
		FindJobFragmentOld.setBaseBean(fragment, (BaseBean) msg.obj);
		if (!(msg.obj instanceof FindJobResp)) {
			return;
		}
		FindJobFragmentOld.setJobResp(fragment, (FindJobResp) msg.obj);
		FindJobResp resp = FindJobFragmentOld.getJobResp(fragment);
		if (resp.success == 1) {
			if (resp.list != null) {
				fragment.mCache.put("findjobresp", resp, 60 * 60 * 24);
				if (resp.list.item != null) {
					SharedPreferenceUtil.putInfoString(fragment.context, "selectCityId", resp.list.item.city_id);
				}
				FindJobFragmentOld.bindJobResp(fragment, resp);
			}
		} else if (resp.success == 8) {
			Utility.cleanUserData(fragment.context, fragment.imageLoader, fragment.mCache);
		} else {
			MentionUtil.showToast(fragment.context, resp.error);
		}
	}
}

/*
 * Handles the academy index reply. A success is cached and shown, a reply with success code 8
 * clears user data, and any other code shows the server's error.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.bean.SchoolIndexResp;
import com.zenroro.xiaomei.fragment.AcademyFragment;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.Utility;

public final class SchoolIndexHandler extends Handler {
	final AcademyFragment fragment;

	public SchoolIndexHandler(AcademyFragment academyFragment) {
		this.fragment = academyFragment;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		try {
			SchoolIndexResp schoolIndexResp = (SchoolIndexResp) message.obj;
			if (schoolIndexResp.success == 1) {
				// Caching happens before the update, so the cached copy is stored even if updating
				// the fragment throws.
				fragment.mCache.put("schoolIndexResp", schoolIndexResp, 3600);
				AcademyFragment.updateSchoolIndex(this.fragment, schoolIndexResp);
			} else if (schoolIndexResp.success == 8) {
				Utility.cleanUserData(fragment.context,
						fragment.imageLoader,
						fragment.mCache);
			} else {
				MentionUtil.showToast(this.fragment.activity,
						schoolIndexResp.error);
			}
		} catch (Exception e) {
			// A null or wrongly typed message object ends up here too, so that reply is dropped
			// with only a stack trace.
			e.printStackTrace();
		}
	}
}

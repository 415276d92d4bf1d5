package unnamed;

import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Lays out the recommended-position icons of a reply, a moment after the reply is shown.
 */
public final class DelayedJobBind implements Runnable {

	final FindJobFragmentOld fragment;
	private final FindJobResp resp;

	public DelayedJobBind(FindJobFragmentOld fragment, FindJobResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void run() {
		if (resp.list.iconList != null && resp.list.iconList.size() > 0) {
			FindJobFragmentOld.addIconItems(fragment, resp.list.iconList);
		}
	}
}

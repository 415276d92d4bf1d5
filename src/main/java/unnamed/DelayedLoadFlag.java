package unnamed;

import android.view.View;

import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Runs shortly after the first reply is shown: lays out the brands of the reply, or clears and
 * hides the brand area when there are none.
 */
public final class DelayedLoadFlag implements Runnable {

	final FindJobFragmentOld fragment;

	public DelayedLoadFlag(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		showCompanies(fragment);
	}

	static void showCompanies(FindJobFragmentOld fragment) {
		FindJobResp resp = FindJobFragmentOld.getJobResp(fragment);
		if (resp != null && resp.list != null && resp.list.brandList != null) {
			FindJobFragmentOld.addCompanyItems(fragment, resp.list.brandList);
		} else {
			FindJobFragmentOld.getCompanyLayout(fragment).removeAllViews();
			FindJobFragmentOld.getCompanyContainer(fragment).setVisibility(View.GONE);
		}
	}
}

package unnamed;

import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Runs shortly after onResume: without a reply yet the loaded flag is cleared again, so the next
 * reply lays out the brands; otherwise the brands are laid out now.
 */
public final class DelayedResumeTask implements Runnable {

	final FindJobFragmentOld fragment;

	public DelayedResumeTask(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (FindJobFragmentOld.getJobResp(fragment) == null) {
			FindJobFragmentOld.setHasLoaded(fragment, false);
		}
		DelayedLoadFlag.showCompanies(fragment);
	}
}

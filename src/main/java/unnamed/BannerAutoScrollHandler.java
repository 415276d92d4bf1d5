package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.fragment.AcademyFragment;

public final class BannerAutoScrollHandler extends Handler {
	final AcademyFragment fragment;

	public BannerAutoScrollHandler(AcademyFragment parentFragment) {
		this.fragment = parentFragment;
	}

	public final void handleMessage(Message message) {
		try {
			if (!AcademyFragment.a(this.fragment)) {
				AcademyFragment.a(this.fragment, (AcademyFragment.b(this.fragment) + 1)
						% AcademyFragment.c(this.fragment).size());
				AcademyFragment.d(this.fragment).setCurrentItem(AcademyFragment.b(this.fragment));
				AcademyFragment.e(this.fragment).sendEmptyMessageDelayed(0, 2000L);
				return;
			}
			if (AcademyFragment.a(this.fragment)) {
				AcademyFragment.f(this.fragment);
				return;
			}
		} catch (Exception e) {
		}
		return;
	}
}

package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.OneKeyJobSearchActivity;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

/**
 * First shortcut ("find a job"): the one-key job search for the fragment's city; without a login,
 * the code login screen, told to go on to that search.
 */
public final class FirstShortcutClickListener implements View.OnClickListener {

	final FindJobFragmentOld fragment;

	public FirstShortcutClickListener(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		if (SharedPreferenceUtil.isLogin(fragment.context)) {
			intent = new Intent(fragment.activity, OneKeyJobSearchActivity.class);
		} else {
			intent = new Intent(fragment.context, CheckCodeLoginActivity.class);
			intent.putExtra("OneKeyJobSearchActivity", "2");
		}
		intent.putExtra("city_id", FindJobFragmentOld.getCityId(fragment));
		fragment.startActivity(intent);
	}
}

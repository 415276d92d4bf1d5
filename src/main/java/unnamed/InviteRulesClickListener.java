/*
 * Opens the invite rules page in the URL activity, passing the rules url and title from the loaded
 * invitation info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.fragment.InviteFragment;

public final class InviteRulesClickListener implements View.OnClickListener{

	final InviteFragment fragment;
	public InviteRulesClickListener(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// Acts only when rules.is_show is exactly the string "0"; any other value makes the tap do
		// nothing.
		if (InviteFragment.getInvitationInfo(fragment).list.rules.is_show.equals("0")) {
			Intent intent = new Intent(fragment.activity,UrlFragmentActivity.class);
			intent.putExtra("url_string", InviteFragment.getInvitationInfo(fragment).list.rules.url);
			intent.putExtra("title", InviteFragment.getInvitationInfo(fragment).list.rules.title);
			fragment.startActivity(intent);
		}
	}

}

/*
 * Starts the send-invite-code screen with the code and share data from the invite fragment's
 * loaded invitation info. If nothing has loaded it shows a toast. If the info loaded without a
 * code it shows the fragment's resume dialog instead.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.SendInviteCodeActivity;
import com.zenroro.xiaomei.fragment.InviteFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class InviteCodeClickListener implements View.OnClickListener{

	final InviteFragment fragment;
	public InviteCodeClickListener(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		// The info stays null until InviteInfoHandler stores a response, and a stored response may
		// still have no list, so both must be checked.
		if(InviteFragment.getInvitationInfo(fragment) != null && InviteFragment.getInvitationInfo(fragment).list!=null){
			if(!TextUtils.isEmpty(InviteFragment.getInvitationInfo(fragment).list.code)){
				Intent intent = new Intent(fragment.context,SendInviteCodeActivity.class);
				intent.putExtra("invite_code", InviteFragment.getInvitationInfo(fragment).list.code);
				intent.putExtra("invite_share", InviteFragment.getInvitationInfo(fragment).list.share);
				fragment.startActivity(intent);
			}else{
				// An empty code is also the case in which InviteInfoHandler gives the invite
				// button its "inverse" style.
				InviteFragment.showResumeDialog(fragment);
			}
		}else{
			MentionUtil.showToast(fragment.context, "暂无数据，稍后重试");
		}

	}

}

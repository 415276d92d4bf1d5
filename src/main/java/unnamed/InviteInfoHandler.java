/*
 * Stores the invitation response from the message on the invite fragment. When success is 1 it
 * fills the fragment's text views from it; otherwise it shows the response's error as a toast.
 * InviteCodeClickListener, InvitePreviewClickListener and InviteRulesClickListener later read this
 * stored response. The invite button's style shows whether a code exists: "inverse" when it is
 * empty, "default" when it is present.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenroro.xiaomei.bean.InvitationInfoResp;
import com.zenroro.xiaomei.fragment.InviteFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class InviteInfoHandler extends Handler{

	final InviteFragment fragment;
	public InviteInfoHandler(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg)
	{
		// Stored before the success check, so a failed response still replaces any earlier one
		// that the click listeners would otherwise read.
		InviteFragment.setInvitationInfo(fragment,(InvitationInfoResp)msg.obj);

		if(InviteFragment.getInvitationInfo(fragment).success ==1){
			InviteFragment.getRateView(fragment).setText(InviteFragment.getInvitationInfo(fragment).list.header);
			InviteFragment.getScoreView(fragment).setText(InviteFragment.getInvitationInfo(fragment).list.money.title);
			InviteFragment.getCompanyView(fragment).setText(InviteFragment.getInvitationInfo(fragment).list.money.description);
			InviteFragment.getLevelView(fragment).setText(InviteFragment.getInvitationInfo(fragment).list.invites.title);
			InviteFragment.getCountView(fragment).setText(InviteFragment.getInvitationInfo(fragment).list.invites.description);
			InviteFragment.getInviteView(fragment).setText("规则");
			if(TextUtils.isEmpty(InviteFragment.getInvitationInfo(fragment).list.code)){
				InviteFragment.getInviteButton(fragment).setBootstrapType("inverse");
			}else{
				InviteFragment.getInviteButton(fragment).setBootstrapType("default");
			}
		}else{
			MentionUtil.showToast(fragment.activity, InviteFragment.getInvitationInfo(fragment).error);
		}
	}

}

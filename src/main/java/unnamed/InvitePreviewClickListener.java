/*
 * Opens the resume preview for the resume id in the invite fragment's invitation info, asking for
 * a result under request code 200, then cancels the fragment's resume dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.PreviewResumeActivity;
import com.zenroro.xiaomei.fragment.InviteFragment;

public final class InvitePreviewClickListener implements View.OnClickListener{

	final InviteFragment fragment;
	public InvitePreviewClickListener(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.activity,PreviewResumeActivity.class);
		intent.putExtra("resumeid", InviteFragment.getInvitationInfo(fragment).list.resume_id);
		// The result comes back to the fragment's onActivityResult with request code 200, so the
		// code there must match this number.
		fragment.startActivityForResult(intent, 200);
		InviteFragment.getResumeDialog(fragment).cancel();
	}

}

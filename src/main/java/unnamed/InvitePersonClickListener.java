package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.InvitePersonListActtivity;
import com.zenroro.xiaomei.fragment.InviteFragment;

/**
 * Opens the invited-people list screen through the invite fragment on every tap. Unlike the
 * home-screen listeners, it does no login or data check first.
 */
public final class InvitePersonClickListener implements View.OnClickListener{

	final InviteFragment fragment;
	public InvitePersonClickListener(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent=new Intent(fragment.activity,InvitePersonListActtivity.class);
		fragment.startActivity(intent);
	}

}

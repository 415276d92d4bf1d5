/*
 * Pops the top entry off the invite fragment's back stack when tapped, undoing the last
 * transaction added to it.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.InviteFragment;

public final class BackClickListener3 implements View.OnClickListener{

	final InviteFragment fragment;
	public BackClickListener3(InviteFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.frgm.popBackStack();
	}

}

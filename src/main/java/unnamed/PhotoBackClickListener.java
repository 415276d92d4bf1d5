/*
 * Pops the top entry off the photo fragment's back stack when tapped, undoing the last transaction
 * added to it.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.fragment.MyPicFragment;

public final class PhotoBackClickListener implements View.OnClickListener{

	final MyPicFragment fragment;
	public PhotoBackClickListener(MyPicFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		fragment.frgm.popBackStack();
	}

}

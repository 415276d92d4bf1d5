/*
 * Starts the task screen from the home fragment on every tap; unlike most home listeners, it does
 * not check login first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.TaskActivity;
import com.zenroro.xiaomei.fragment.HomeFragment;

public final class TaskClickListener implements View.OnClickListener{

	final HomeFragment fragment;
	public TaskClickListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(fragment.activity,TaskActivity.class);
		fragment.startActivity(intent);
	}

}

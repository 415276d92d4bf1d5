/*
 * Finishes the topic list activity given at construction whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MyTopicListActtivity;

public final class MyTopicListBackClickListener implements
		android.view.View.OnClickListener
{
	public MyTopicListBackClickListener(MyTopicListActtivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}

	final MyTopicListActtivity activity;
}

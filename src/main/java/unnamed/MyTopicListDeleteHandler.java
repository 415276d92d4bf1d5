/*
 * Handles the reply to a topic delete request. A success flag of 1 shows a toast, removes the
 * topic at the activity's selected index from the last response's list and refreshes the adapter.
 * If that list is then empty, it shows the empty layout. Any other flag shows only a failure
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class MyTopicListDeleteHandler extends Handler
{
	public MyTopicListDeleteHandler(MyTopicListActtivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);
		if (((BaseBean) message.obj).success == 1)
		{
			MentionUtil.showToast(this.activity, "删除成功");
			// The removal acts on getLastResponse(...).list, the list from the most recently
			// stored page reply, at the position held as the selected index.
			MyTopicListActtivity.getLastResponse(this.activity).list
					.remove(MyTopicListActtivity
							.getSelectedIndex(this.activity));
			MyTopicListActtivity.getAdapter(this.activity).notifyDataSetChanged();
			if (MyTopicListActtivity.getLastResponse(this.activity).list.size() <= 0)
			{
				MyTopicListActtivity.getListView(this.activity)
						.setVisibility(View.GONE);
				MyTopicListActtivity.getEmptyLayout(this.activity)
						.setVisibility(View.VISIBLE);
			}
		} else
		{
			MentionUtil.showToast(this.activity, "删除失败，请稍后重试");
		}
	}

	final MyTopicListActtivity activity;
}

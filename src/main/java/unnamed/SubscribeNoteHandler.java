/*
 * Turns a note list response into CategoryItemBean entries and appends them to the activity's
 * category list, which CategoryAdapter2 displays. A failed response shows its error as a toast
 * instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.UserInterviewNoteResp;
import com.zenroro.xiaomei.util.MentionUtil;

public final class SubscribeNoteHandler extends Handler {
    final SubscribeDetailActivity activity;

    public SubscribeNoteHandler(SubscribeDetailActivity subscribedetailactivity)
    {
        activity = subscribedetailactivity;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        UserInterviewNoteResp userinterviewnoteresp = (UserInterviewNoteResp)message.obj;
        if(userinterviewnoteresp.success == 1)
        {
            // Items are appended, not replaced, so a second successful response adds to whatever
            // is already in the list.
            for(int i = 0; i < userinterviewnoteresp.list.size(); i++)
            {
                // Each item is built from a fixed first argument of 1, the note id and the note
                // title.
                CategoryItemBean categoryitembean = new CategoryItemBean(1, userinterviewnoteresp.list.get(i).id, userinterviewnoteresp.list.get(i).title);
                SubscribeDetailActivity.getCategoryItems(activity).add(categoryitembean);
            }

        } else
        {
            MentionUtil.showToast(activity, userinterviewnoteresp.error);
        }
    }
}

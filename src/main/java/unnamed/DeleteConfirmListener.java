/*
 * Runs when the user confirms deleting a topic in the long-press dialog. It first removes the row
 * locally, then posts the topic id through the shared controller with the activity's handler as
 * the receiver of the BaseBean reply, and finally dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MyTopicListActtivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

final class DeleteConfirmListener
implements View.OnClickListener {
    private final TopicListItem item;
    final TopicLongClickListener longClickListener;
    private final int position;

    DeleteConfirmListener(TopicLongClickListener topicLongClickListener, int position, TopicListItem topicListItem) {
        this.longClickListener = topicLongClickListener;
        this.position = position;
        this.item = topicListItem;
    }

    @Override
    public final void onClick(View view) {
        // The row is removed before the request is sent, so the list changes on screen even if the
        // server call fails.
        MyTopicListActtivity.removeTopic(this.longClickListener.owner.activity, this.position);
        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("topic_id", this.item.topic_id);
        CommonController commonController = CommonController.getInstance();
        MyTopicListActtivity myTopicListActtivity = this.longClickListener.owner.activity;
        commonController.post("http://api.app.example/User/delTopic", linkedHashMap, myTopicListActtivity, MyTopicListActtivity.getHandler(myTopicListActtivity), BaseBean.class);
        // Closes the dialog that TopicLongClickListener stored in the activity's myDialog field.
        this.longClickListener.owner.activity.myDialog.dismiss();
    }
}

/*
 * Opens the detail screen for a tapped topic in the newest list. onItemClick fetches the item from
 * the list's adapter at the tapped position and returns without action for the placeholder row.
 * Otherwise it starts TopicDetailActivity for a result, passing the topic id, the source tag
 * "topic_new" and the position as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.view.TopicNewView;

/**
 * "最新"列表的Item点击事件
 */
public final class TopicNewItemClickListener implements AdapterView.OnItemClickListener {

    public TopicNewItemClickListener(TopicNewView topicNewViewpar) {
        this.topicNewView = topicNewViewpar;
    }

    final TopicNewView topicNewView;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        TopicListItem item = (TopicListItem) ((Adapter) parent
                .getAdapter()).getItem(position);
        // The load-more placeholder row has no topic to open.
        if (item.topic_id == null) {
            return;
        }

        // The context held by TopicNewView must be an Activity, since it is cast below to start
        // the detail screen for a result with request code 20.
        Intent intent = new Intent(TopicNewView.getContext(topicNewView),
                TopicDetailActivity.class);
        intent.putExtra("topicId", item.topic_id);
        intent.putExtra("from", "topic_new");
        intent.putExtra("currentPosition", position);
        ((Activity) TopicNewView.getContext(topicNewView))
                .startActivityForResult(intent, 20);

    }
}

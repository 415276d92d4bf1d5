/*
 * Opens the detail screen for a tapped hot-list topic. onItemClick reads the item from the list's
 * adapter at the tapped position and returns without action for the placeholder row. Otherwise it
 * starts TopicDetailActivity for a result, passing the topic id, the source tag "topic_hot" and
 * the position as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.view.TopicHotView;

/**
 * Item点击事件
 */
public final class TopicHotItemClickListener implements
        AdapterView.OnItemClickListener {

    public TopicHotItemClickListener(TopicHotView topicHotViewpar) {
        this.topicHotView = topicHotViewpar;
    }

    final TopicHotView topicHotView;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        TopicListItem item = (TopicListItem) ((Adapter) parent
                .getAdapter()).getItem(position);
        // The load-more placeholder row has no topic to open.
        if (item.topic_id == null) {
            return;
        }

        // The context held by TopicHotView must be an Activity, since the launch below casts it to
        // start the detail screen for a result with request code 20.
        Intent intent = new Intent(TopicHotView.getContext(topicHotView),
                TopicDetailActivity.class);
        intent.putExtra("topicId", item.topic_id);
        intent.putExtra("from", "topic_hot");
        intent.putExtra("currentPosition", position);
        ((Activity) TopicHotView.getContext(topicHotView))
                .startActivityForResult(intent, 20);
    }
}

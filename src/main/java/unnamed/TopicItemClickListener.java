/*
 * Opens the detail screen for a tapped topic, passing its topic id and its row position as extras.
 * The screen is started for a result with request code 20, so its reply arrives in the activity's
 * onActivityResult with that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.bean.TopicListItem;

final class TopicItemClickListener
implements View.OnClickListener {
    final MyTopicListAdapter owner;
    private final TopicListItem item;
    private final int position;

    TopicItemClickListener(MyTopicListAdapter owner, TopicListItem topicListItem, int position) {
        this.owner = owner;
        this.item = topicListItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, TopicDetailActivity.class);
        intent.putExtra("topicId", this.item.topic_id);
        intent.putExtra("currentPosition", this.position);
        this.owner.activity.startActivityForResult(intent, 20);
    }
}

/*
 * Handles the post button by opening PostTopicActivity. It passes the fragment's title under
 * "title" and its default topic id under "courseId" as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.fragment.TopicListFragment;

/**
 * 发帖点击监听器
 */
public final class TopicPostClickListener implements View.OnClickListener {
    final TopicListFragment fragment;

    public TopicPostClickListener(TopicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) { // 发帖
        Intent intent = new Intent(fragment.activity, PostTopicActivity.class);

        intent.putExtra("title", TopicListFragment.getTitle(fragment));
        intent.putExtra("courseId", TopicListFragment.getDefaultTopicId(fragment));
        fragment.startActivity(intent);
    }
}

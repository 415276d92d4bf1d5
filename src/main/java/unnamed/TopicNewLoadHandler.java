package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.view.TopicNewView;

/**
 * 加载数据
 */
public final class TopicNewLoadHandler extends Handler {


    public TopicNewLoadHandler(TopicNewView topicNewViewpar) {
        this.topicNewView = topicNewViewpar;
    }

    final TopicNewView topicNewView;

    /**
     * Success with a non-empty list binds it and shows the list. An empty list, a null list or a
     * failure show the empty layout instead while no topics are loaded.
     */
    @Override
    public final void handleMessage(Message msg) {
        TopicListResp resp = (TopicListResp) msg.obj;
        // The reply allows the placeholder row to request again, even when it failed.
        if (TopicNewView.getListView(topicNewView).getAdapter() instanceof TopicNewAdapter)
            ((TopicNewAdapter) TopicNewView.getListView(topicNewView).getAdapter()).loading = false;
        if (resp.success == 1) {
            if (resp.list != null && resp.list.size() > 0) {
                TopicNewView.getEmptyLayout(topicNewView).setVisibility(
                        View.GONE);
                TopicNewView.getListView(topicNewView).setVisibility(
                        View.VISIBLE);
                TopicNewView.bindList(topicNewView, resp);
            } else if (TopicNewView.getTopicList(topicNewView) == null || TopicNewView.getTopicList(topicNewView).isEmpty()) {
                TopicNewView.getEmptyLayout(topicNewView).setVisibility(
                        View.VISIBLE);
                TopicNewView.getListView(topicNewView).setVisibility(
                        View.GONE);
            }
        } else if (TopicNewView.getTopicList(topicNewView) == null || TopicNewView.getTopicList(topicNewView).isEmpty()) {
            TopicNewView.getEmptyLayout(topicNewView).setVisibility(
                    View.VISIBLE);
            TopicNewView.getListView(topicNewView).setVisibility(
                    View.GONE);
        }
    }

}

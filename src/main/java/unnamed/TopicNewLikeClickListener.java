package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.view.TopicNewView;

/**
 * 赞事件
 */
final class TopicNewLikeClickListener implements View.OnClickListener {

    TopicNewLikeClickListener(TopicNewAdapter topicNewAdapterpar, int position, TextView btn_like,
                              TopicListItem item) {
        this.adapter = topicNewAdapterpar;
        this.position = position;
        this.btn_like = btn_like;
        this.item = item;
    }

    final TopicNewAdapter adapter;
    private final int position;
    private final TextView btn_like;// 赞的按钮
    private final TopicListItem item;

    /**
     * Stores the row position, button, topic_id and status on the shared view before posting, and
     * the refresh handler reads them back once this click's reply has put them back. A liked item
     * (good_for_me 1) sends "2" to unlike; anything else sends "1".
     */
    @Override
    public final void onClick(View v) {
        TopicNewView.setPosition(adapter.topicNewView, position);
        TopicNewView.setTipText(adapter.topicNewView, btn_like);
        TopicNewView.getParams(adapter.topicNewView).put("topic_id", item.topic_id);
        if (item.good_for_me == 1) { // 已经点赞 点击后取消点赞
            TopicNewView.getParams(adapter.topicNewView).put("status", "2");
        } else {
            TopicNewView.getParams(adapter.topicNewView).put("status", "1");
        }
        // Stays disabled until the handler re-enables it, so this button cannot start a second
        // request while one is pending.
        btn_like.setEnabled(false);
        final Object status = TopicNewView.getParams(adapter.topicNewView).get("status");
        CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/setGoodStatus", TopicNewView.getParams(adapter.topicNewView), TopicNewView.getContext(adapter.topicNewView), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Each reply puts back the position, button and status of its own click.
                        TopicNewView.setPosition(adapter.topicNewView, position);
                        TopicNewView.setTipText(adapter.topicNewView, btn_like);
                        TopicNewView.getParams(adapter.topicNewView).put("status", status);
                        TopicNewView.getRefreshHandler(adapter.topicNewView).handleMessage(msg);
                    }
                },
                BaseBean.class);
    }
}

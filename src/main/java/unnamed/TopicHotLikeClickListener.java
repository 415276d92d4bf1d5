package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.view.TopicHotView;

/**
 * 赞事件
 */
final class TopicHotLikeClickListener implements View.OnClickListener {

    TopicHotLikeClickListener(TopicHotAdapter topicHotAdapterpar, int position, TextView btn_like,
                              TopicListItem item) {
        this.adapter = topicHotAdapterpar;
        this.position = position;
        this.btn_like = btn_like;
        this.item = item;
    }

    final TopicHotAdapter adapter;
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
        TopicHotView.setPosition(adapter.topicHotView, position);
        TopicHotView.setTipText(adapter.topicHotView, btn_like);
        TopicHotView.getParams(adapter.topicHotView).put("topic_id", item.topic_id);
        if (item.good_for_me == 1) { // 已经点赞 点击后取消点赞
            TopicHotView.getParams(adapter.topicHotView).put("status", "2");
        } else {
            TopicHotView.getParams(adapter.topicHotView).put("status", "1");
        }
        // Stays disabled until the handler re-enables it, so this button cannot start a second
        // request while one is pending.
        btn_like.setEnabled(false);
        final Object status = TopicHotView.getParams(adapter.topicHotView).get("status");
        CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/setGoodStatus", TopicHotView.getParams(adapter.topicHotView), TopicHotView.getContext(adapter.topicHotView), new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Each reply puts back the position, button and status of its own click.
                        TopicHotView.setPosition(adapter.topicHotView, position);
                        TopicHotView.setTipText(adapter.topicHotView, btn_like);
                        TopicHotView.getParams(adapter.topicHotView).put("status", status);
                        TopicHotView.getRefreshHandler(adapter.topicHotView).handleMessage(msg);
                    }
                },
                BaseBean.class);
    }
}

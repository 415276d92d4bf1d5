/*
 * Opens the one-key share panel for a topic when its share button is tapped. onClick builds a
 * fresh OnekeyShare from the item's shareList. It uses the shareList url as the title link, the
 * shared link and the site link, and the title and content as the shared text. The app name serves
 * as both the notification text and the site name. shareList is handed to a content customizer
 * before the panel is shown in the view's context.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;
import com.zenroro.xiaomei.view.TopicHotView;

final class TopicHotShareClickListener
        implements View.OnClickListener {

    TopicHotShareClickListener(TopicHotAdapter topicHotAdapterpar, TopicListItem item) {
        this.adapter = topicHotAdapterpar;
        this.item = item;
    }

    final TopicHotAdapter adapter;
    private final TopicListItem item;

    @Override
    public final void onClick(View v) {
        // A new share object is made on each click, so settings from an earlier share are not
        // carried over.
        final OnekeyShare oks = new OnekeyShare();
        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher_share,
                TopicHotView.getContext(adapter.topicHotView).getString(R.string.app_name));
        oks.setTitle(item.shareList.title);
        oks.setTitleUrl(item.shareList.url);
        oks.setText(item.shareList.content); // 分享文本
        oks.setUrl(item.shareList.url);
        oks.setComment("推荐");
        oks.setSite(TopicHotView.getContext(adapter.topicHotView).getString(
                R.string.app_name)); // 分享此内容的网站名称
        oks.setSiteUrl(item.shareList.url); // 分享此内容的网站地址
        // The customizer gets the same shareList, so per-platform content is built from the same
        // data as the fields set above.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(
                item.shareList,
                TopicHotView.getContext(adapter.topicHotView)));
        oks.show(TopicHotView.getContext(adapter.topicHotView));
    }

}

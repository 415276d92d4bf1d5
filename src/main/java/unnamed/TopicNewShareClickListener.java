/*
 * Opens the one-click share panel for a topic row, filling title, text, links and site from the
 * item's shareList and the app name, with a customize callback that gets the same shareList.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;
import com.zenroro.xiaomei.view.TopicNewView;

final class TopicNewShareClickListener
        implements View.OnClickListener {

    TopicNewShareClickListener(TopicNewAdapter topicNewAdapterpar, TopicListItem item) {
        this.adapter = topicNewAdapterpar;
        this.item = item;
    }

    final TopicNewAdapter adapter;
    private final TopicListItem item;

    @Override
    public final void onClick(View v) {
        // A new OnekeyShare is built on each click, so no settings carry over between taps.
        final OnekeyShare oks = new OnekeyShare();
        // 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher_share,
                TopicNewView.getContext(adapter.topicNewView).getString(R.string.app_name));
        oks.setTitle(item.shareList.title);
        oks.setTitleUrl(item.shareList.url);
        oks.setText(item.shareList.content); // 分享文本
        // The title link, content link and site link all use the same shareList.url.
        oks.setUrl(item.shareList.url);
        oks.setComment("推荐");
        oks.setSite(TopicNewView.getContext(adapter.topicNewView).getString(
                R.string.app_name)); // 分享此内容的网站名称
        oks.setSiteUrl(item.shareList.url); // 分享此内容的网站地址
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(
                item.shareList,
                TopicNewView.getContext(adapter.topicNewView)));
        // The topic view's context both supplies the app name strings and hosts the panel.
        oks.show(TopicNewView.getContext(adapter.topicNewView));
    }

}

/*
 * Opens the OnekeyShare panel for the current topic using the shareList in the stored detail
 * response. The title, text and links all come from that shareList, and the app name labels the
 * notification and the site. A ShareContentCustomizeDemo built from the same shareList is passed
 * as the share-content callback.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;
import com.zenroro.xiaomei.x.R;

public final class TopicShareClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicShareClickListener(TopicDetailActivity topicdetailactivity){
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        OnekeyShare onekeyshare = new OnekeyShare();
        onekeyshare.setNotification(R.drawable.ic_launcher_share, activity.getString(R.string.app_name));
        // Reads the response stored by TopicDetailHandler, so sharing depends on that response
        // having arrived with a shareList.
        onekeyshare.setTitle(TopicDetailActivity.getDetailResp(activity).list.shareList.title);
        onekeyshare.setTitleUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setText(TopicDetailActivity.getDetailResp(activity).list.shareList.content);
        // The same url serves as the title link, the shared url and the site url.
        onekeyshare.setUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setComment("\u63A8\u8350");
        onekeyshare.setSite(activity.getString(R.string.app_name));
        onekeyshare.setSiteUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(TopicDetailActivity.getDetailResp(activity).list.shareList, activity));
        onekeyshare.show(activity);
    }
}

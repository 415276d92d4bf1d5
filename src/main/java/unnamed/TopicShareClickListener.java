package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;

public final class TopicShareClickListener implements android.view.View.OnClickListener {
    final TopicDetailActivity activity;

    public TopicShareClickListener(TopicDetailActivity topicdetailactivity){
        activity = topicdetailactivity;
    }

    public final void onClick(View view)
    {
        OnekeyShare onekeyshare = new OnekeyShare();
        onekeyshare.setNotification(0x7f0200b0, activity.getString(0x7f080000));
        onekeyshare.setTitle(TopicDetailActivity.getDetailResp(activity).list.shareList.title);
        onekeyshare.setTitleUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setText(TopicDetailActivity.getDetailResp(activity).list.shareList.content);
        onekeyshare.setUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setComment("\u63A8\u8350");
        onekeyshare.setSite(activity.getString(0x7f080000));
        onekeyshare.setSiteUrl(TopicDetailActivity.getDetailResp(activity).list.shareList.url);
        onekeyshare.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(TopicDetailActivity.getDetailResp(activity).list.shareList, activity));
        onekeyshare.show(activity);
    }
}

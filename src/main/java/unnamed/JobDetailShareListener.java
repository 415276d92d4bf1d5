/*
 * Share button handler that opens the one-key share dialog. It fills the dialog from the shareList
 * of the loaded job details and uses the app name as the notification text and the site name.
 */
package unnamed;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.share.ShareContentCustomizeDemo;
import com.zenroro.xiaomei.x.R;

public final class JobDetailShareListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public JobDetailShareListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        OnekeyShare onekeyshare = new OnekeyShare();
        onekeyshare.setNotification(R.drawable.ic_launcher_share, activity.getString(R.string.app_name));
        // Title, text and the three URL fields all come from shareList, so the details must be
        // loaded before this runs.
        onekeyshare.setTitle(JobDetailActivityNew.getJobDetailResp(activity).list.shareList.title);
        onekeyshare.setTitleUrl(JobDetailActivityNew.getJobDetailResp(activity).list.shareList.url);
        onekeyshare.setText(JobDetailActivityNew.getJobDetailResp(activity).list.shareList.content);
        onekeyshare.setUrl(JobDetailActivityNew.getJobDetailResp(activity).list.shareList.url);
        onekeyshare.setComment("\u63A8\u8350");
        onekeyshare.setSite(activity.getString(R.string.app_name));
        onekeyshare.setSiteUrl(JobDetailActivityNew.getJobDetailResp(activity).list.shareList.url);
        // The customize callback receives the same shareList together with the activity.
        onekeyshare.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(JobDetailActivityNew.getJobDetailResp(activity).list.shareList, activity));
        onekeyshare.show(activity);
        // The activity is set as the result callback only after show has been called.
        onekeyshare.setCallback(activity);
    }
}

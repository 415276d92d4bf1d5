/*
 * Handles the server reply to an interview status change on the subscribe detail screen. On
 * success it shows the result area, hides the action buttons, sets the status label and picks its
 * toast from the status stored before the request; it then either opens the main screen or returns
 * a result to the caller. On failure it shows the server's error text.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 确认面试结果异步 Handler 处理
 */

public final class InterviewConfirmResultHandler extends Handler {

    final SubscribeDetailActivity activity;

    public InterviewConfirmResultHandler(SubscribeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseBean bean = (BaseBean) msg.obj;
        if (bean.success == 1) {
            SubscribeDetailActivity.getResultLayout(activity).setVisibility(View.VISIBLE);
            SubscribeDetailActivity.getActionLayout(activity).setVisibility(View.GONE);
            SubscribeDetailActivity.getStatusText(activity).setText("已确认");
            if (SubscribeDetailActivity.getStatus(activity).equals("2")) {
                MentionUtil.showToast(activity, "确认成功");
            } else {
                MentionUtil.showToast(activity, "已放弃");
            }
            // With the from extra equal to myPushReceive the main screen is started and this one
            // is not finished; any other or missing value takes the result path. isEmpty runs
            // first so a null extra never reaches equals.
            String from = activity.getIntent().getStringExtra("from");
            if (!TextUtils.isEmpty(from) && from.equals("myPushReceive")) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("currentPosition", SubscribeDetailActivity.getCurrentPosition(activity));
                intent.putExtra("status", SubscribeDetailActivity.getStatus(activity));
                activity.setResult(21, intent);
                activity.finish();
            }
        } else {
            MentionUtil.showToast(activity, bean.error);
        }
    }
}

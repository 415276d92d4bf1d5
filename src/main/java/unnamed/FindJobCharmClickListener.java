/*
 * Opens the charm-value rule page (title 魅力值) in UrlFragmentActivity, using the charmRuleUrl from
 * the fragment's loaded find-job response.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.FindJobFragment;
import com.zenroro.xiaomei.util.MentionUtil;

public final class FindJobCharmClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobCharmClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Without loaded data the rule page URL is unknown, so reload the index instead
        if (FindJobFragment.getJobResp(this.fragment) == null || FindJobFragment.getJobResp(this.fragment).list == null || FindJobFragment.getJobResp(this.fragment).list.item == null) {
            // The reload posts the fragment's shared request map to the find-job index endpoint,
            // and the reply goes to the fragment's net handler. The user is shown a network-error
            // toast and has to tap again.
            CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV4", this.fragment.map, this.fragment.context, FindJobFragment.getNetHandler(this.fragment), FindJobResp.class);
            MentionUtil.showToast(this.fragment.context, "网络异常，稍后重试");
            return;
        }
        Intent url_intent = new Intent(this.fragment.activity, UrlFragmentActivity.class);
        url_intent.putExtra("title", "魅力值");
        url_intent.putExtra("url_string", FindJobFragment.getJobResp(this.fragment).list.item.charmRuleUrl);
        this.fragment.startActivity(url_intent);
    }
}

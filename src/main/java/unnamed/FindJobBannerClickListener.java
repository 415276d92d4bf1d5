/*
 * Opens the screen that a banner ad points to. On each click it looks up the item at the stored
 * position in the fragment's ad image list, and the item's link_type picks the target. A url opens
 * UrlFragmentActivity with the title and link, a topic opens TopicDetailActivity, a job opens
 * JobDetailActivityNew, and a company opens MerchantActivityNew. Any other link type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.fragment.FindJobFragment;

final class FindJobBannerClickListener implements View.OnClickListener {
    final FindJobBannerAdapter adapter;
    private final int position;

    FindJobBannerClickListener(FindJobBannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String linkType = FindJobFragment.getAdImages(this.adapter.fragment).get(this.position).link_type;
        AdimageListItem item = FindJobFragment.getAdImages(this.adapter.fragment).get(this.position);
        // TextUtils.isEmpty treats null and "" alike, so a missing link type starts no activity.
        if (!TextUtils.isEmpty(linkType)) {
            Intent connect_intent;
            if (linkType.equals("url")) {
                connect_intent = new Intent(this.adapter.fragment.activity, UrlFragmentActivity.class);
                connect_intent.putExtra("title", item.title);
                connect_intent.putExtra("url_string", item.link_url);
                this.adapter.fragment.startActivity(connect_intent);
            } else if (linkType.equals("topic")) {
                connect_intent = new Intent(this.adapter.fragment.context, TopicDetailActivity.class);
                connect_intent.putExtra("topicId", item.link_id);
                // Topic details always open at position 0.
                connect_intent.putExtra("currentPosition", 0);
                this.adapter.fragment.startActivity(connect_intent);
            } else if (linkType.equals("job")) {
                connect_intent = new Intent(this.adapter.fragment.context, JobDetailActivityNew.class);
                connect_intent.putExtra("jobId", item.link_id);
                // A job link uses link_id as the job id and other_id as the merchant id.
                connect_intent.putExtra("merchant_id", item.other_id);
                this.adapter.fragment.startActivity(connect_intent);
            } else if (linkType.equals("company")) {
                connect_intent = new Intent(this.adapter.fragment.activity, MerchantActivityNew.class);
                connect_intent.putExtra("brandId", item.link_id);
                this.adapter.fragment.startActivity(connect_intent);
            }
        }
    }
}

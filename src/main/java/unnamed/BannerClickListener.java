/*
 * Opens the screen an ad banner points to. The ad's link_type chooses the target activity, and the
 * ad's fields are passed along as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.fragment.AcademyFragment;

final class BannerClickListener extends Object implements View.OnClickListener {
	final AcademyBannerAdapter pagerAdapter;
	private final int position;

	BannerClickListener(AcademyBannerAdapter pagerAdapter, int position) {
		this.pagerAdapter = pagerAdapter;
		this.position = position;
	}

	public final void onClick(View view) {
		// The position comes from the adapter, which counts ad views, so the ad image list must
		// have an entry at the same index.
		String link_type = AcademyFragment.getAdImages(pagerAdapter.fragment).get(position).link_type;
		final AdimageListItem bean = AcademyFragment.getAdImages(pagerAdapter.fragment).get(position);
		// link_type is dereferenced directly, so a null value throws here. A type that matches
		// none of the four branches makes the click do nothing.
		if (link_type.equals("url")) {
			Intent intent = new Intent(pagerAdapter.fragment.activity, UrlFragmentActivity.class);
			String title = bean.title;
			intent.putExtra("title", title);
			String url = bean.link_url;
			intent.putExtra("url_string", url);
			pagerAdapter.fragment.startActivity(intent);
		} else if (link_type.equals("topic")) {
			Intent intent = new Intent(pagerAdapter.fragment.context, TopicDetailActivity.class);
			String label = bean.link_id;
			intent.putExtra("topicId", label);
			int currentPosition = 0;
			// Topic pages are always opened at position 0.
			intent.putExtra("currentPosition", currentPosition);
			pagerAdapter.fragment.startActivity(intent);
		} else if (link_type.equals("job")) {
			Intent intent = new Intent(pagerAdapter.fragment.context, JobDetailActivityNew.class);
			String id = bean.link_id;
			intent.putExtra("jobId", id);
			// Job links also carry other_id, which is sent as merchant_id alongside the job id.
			String otherId = bean.other_id;
			intent.putExtra("merchant_id", otherId);
			pagerAdapter.fragment.startActivity(intent);
		} else if (link_type.equals("company")) {
			// The url and company branches build their Intent from the fragment's activity, while
			// the topic and job branches use its context.
			Intent intent = new Intent(pagerAdapter.fragment.activity, MerchantActivityNew.class);
			intent.putExtra("brandId", bean.link_id);
			pagerAdapter.fragment.startActivity(intent);
		}
	}
}

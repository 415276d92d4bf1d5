/*
 * Serves the fragment's prebuilt ad views as pages, taking each by index from its list of views.
 * Each page's click is bound to the ad item at the same index in the fragment's ad image list, so
 * the two lists must stay aligned. openAd turns the item's link type into an Intent, with extras
 * read from the item, and starts it through the fragment. Pages are added to and removed from the
 * pager when the pager asks, and no state is saved.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.fragment.FindJobFragmentOld;

/**
 * Pager over the fragment's prebuilt ad views. A tap on an ad opens what its link_type names:
 * "url", "topic", "job" or "company"; other types do nothing.
 */
public final class AdPagerAdapter extends PagerAdapter {

	final FindJobFragmentOld fragment;

	private AdPagerAdapter(FindJobFragmentOld fragment) {
		this.fragment = fragment;
	}

	/**
	 * The byte argument is unused and only selects this public constructor.
	 */
	public AdPagerAdapter(FindJobFragmentOld fragment, byte b) {
		this(fragment);
	}

	@Override
	public final int getCount() {
		// The page count equals the number of prebuilt views, with no extra wrap-around pages.
		return FindJobFragmentOld.getAdViews(fragment).size();
	}

	@Override
	public final Object instantiateItem(View container, final int position) {
		// The same view object is handed out each time this page is created; destroyItem removes
		// it from the pager so it can be added again.
		View page = (View) FindJobFragmentOld.getAdViews(fragment).get(position);
		((ViewPager) container).addView(page);
		// The click listener is set again on every instantiation, and position fixes which ad item
		// the page opens.
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAd((AdimageListItem) FindJobFragmentOld.getAdImageList(fragment).get(position));
			}
		});
		return page;
	}

	private void openAd(AdimageListItem item) {
		String linkType = item.link_type;
		// A null or empty link type opens nothing.
		if (TextUtils.isEmpty(linkType)) {
			return;
		}
		Intent intent;
		if (linkType.equals("url")) {
			// "url" and "company" build their Intent from fragment.activity, while "topic" and
			// "job" use fragment.context.
			intent = new Intent(fragment.activity, UrlFragmentActivity.class);
			intent.putExtra("title", item.title);
			intent.putExtra("url_string", item.link_url);
		} else if (linkType.equals("topic")) {
			intent = new Intent(fragment.context, TopicDetailActivity.class);
			intent.putExtra("topicId", item.link_id);
			intent.putExtra("currentPosition", 0);
		} else if (linkType.equals("job")) {
			intent = new Intent(fragment.context, JobDetailActivityNewFrist.class);
			intent.putExtra("jobId", item.link_id);
			intent.putExtra("merchant_id", item.other_id);
		} else if (linkType.equals("company")) {
			intent = new Intent(fragment.activity, MerchantActivityNew.class);
			intent.putExtra("brandId", item.link_id);
		} else {
			return;
		}
		fragment.startActivity(intent);
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Each page view serves as its own key object, as returned by instantiateItem.
		return view == object;
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to restore.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}
}

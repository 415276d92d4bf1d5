/*
 * Shows job postings cached under the key "jobListItems" as a list, or a placeholder layout when
 * nothing is cached. onCreate reads the cached list and gives that same list object to
 * DataAdapter, so a removal made in a dialog changes what the adapter shows once
 * notifyDataSetChanged runs. A long press on a row leads to delDialog for that row, and the clear
 * buttons lead to clearCache. Both ask for confirmation through MyDialog before changing the
 * cache. A tap on a row opens the job detail screen with the job and merchant ids.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.util.List;

public class RecentlyViewListActtivity extends BaseActivity {
	private ImageView ivBack, ivRight;
	private TextView tvTop;
	private ListView lvRecentlyView;
	private DataAdapter dataAdapter;
	/**
	 * This is the same list object that the adapter wraps. It is null when the cache lookup
	 * returned nothing, and in that case dataAdapter is never created.
	 */
	private List<JobListItem> jobListItems;
	private DisplayImageOptions options;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Every row shares these options. The default job photo is shown while loading, for an
		// empty URI and on failure, and images are cached in memory and on disc.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_job_photo)
				.showImageForEmptyUri(R.drawable.default_job_photo).showImageOnFail(R.drawable.default_job_photo)
				.cacheInMemory(true).cacheOnDisc(true).build();
		// The cast is unchecked, so the cache entry must hold a List of JobListItem.
		// lvRecentlyView and rlDefault are assigned in init and must already be set here.
		jobListItems=(List<JobListItem>) mCache.getAsObject("jobListItems");
		// A cached list that is empty still takes this branch, so the list is shown with no rows
		// instead of the placeholder.
		if(jobListItems!=null){
			dataAdapter=new DataAdapter(this, R.layout.job_list_item, jobListItems);
			lvRecentlyView.setAdapter(dataAdapter);
			lvRecentlyView.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
		}else{
			lvRecentlyView.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.recently_view_list_activity);
	}

	@Override
	public void init() {
		// Finds the header views and wires the back and clear actions. The list and placeholder
		// views looked up below are the ones onCreate toggles.
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivBack.setVisibility(View.VISIBLE);
		ivRight.setVisibility(View.GONE);
		ivRight.setImageResource(R.drawable.icon_recycle);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ivRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The guard keeps the dialog from opening when there is nothing to clear. It also
				// keeps dataAdapter from being touched, since that field is null when no list was
				// cached.
				if (jobListItems != null && jobListItems.size() > 0) {
					clearCache();
				}
			}

		});
		findViewById(R.id.btnClear).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same guard as the header button.
				if (jobListItems != null && jobListItems.size() > 0) {
					clearCache();
				}
			}

		});

		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("最近浏览");
		lvRecentlyView = (ListView) findViewById(R.id.lvRecentlyView);
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// The placeholder shows a fixed message and hides its action button.
		tvDefaultMention.setText("暂无浏览");
		btnDefaultMention.setVisibility(View.GONE);
	}

	/**
	 * Callers only reach this when the list is non-empty, so dataAdapter exists by the time the
	 * confirm handler uses it.
	 */
	private void clearCache() {
		String message = "确认删除？";
		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setTextColor(getResources().getColor(R.color.black));
		myDialog = new MyDialog(this, "提示", message, new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cache entry is dropped first. Then the shared list is emptied in place and
				// the adapter is notified, so both stores agree before the view switches to the
				// placeholder.
				mCache.remove("jobListItems");
				jobListItems.clear();
				dataAdapter.notifyDataSetChanged();
				lvRecentlyView.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/**
	 * position is the row index captured when getView last bound the row. Nothing is removed until
	 * the user confirms.
	 */
	private void delDialog(final int position) {
		String message = "确认删除？";
		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setTextColor(getResources().getColor(R.color.black));
		myDialog = new MyDialog(this, "提示", message, new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removing an item shifts the later rows down by one, and notifyDataSetChanged
				// rebinds them so their long-press handlers capture the new indexes. For example,
				// with three items, deleting index 0 leaves two, and the former index 1 is rebound
				// as 0.
				jobListItems.remove(position);
				dataAdapter.notifyDataSetChanged();
				// Writing the shortened list back keeps the deletion after the screen closes. Once
				// the list is emptied, the entry is removed, as clearCache does.
				mCache.put("jobListItems", (Serializable)jobListItems);
				// For example, deleting the only item leaves size 0. The entry that was just
				// written is then removed, and the placeholder replaces the list.
				if(jobListItems.size()<=0){
					mCache.remove("jobListItems");
					lvRecentlyView.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/**
	 * Inflates rows from the layout id it was given and reuses convertView when the list recycles
	 * a row. ViewHolder.get fetches each child view from that row.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource, List<JobListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			// Because the adapter is an inner class, this is the activity's inflater.
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);
			TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvCompanyName = ViewHolder.get(convertView, R.id.tvCompanyName);
			TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivBonus = ViewHolder.get(convertView, R.id.ivBonus);
			ImageView ivDoubleRest = ViewHolder.get(convertView, R.id.ivDoubleRest);
			ImageView ivEat = ViewHolder.get(convertView, R.id.ivEat);
			ImageView ivLive = ViewHolder.get(convertView, R.id.ivLive);
			ImageView ivFresh = ViewHolder.get(convertView, R.id.ivFresh);
			ImageView ivInsure = ViewHolder.get(convertView, R.id.ivInsure);
			TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit);
			TextView tvDetailTime = ViewHolder.get(convertView, R.id.tvDetailTime);
			FrameLayout flJoblistRoot = ViewHolder.get(convertView, R.id.flJoblistRoot);
			ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);

			// Each perk icon is shown in colour when its field is non-empty and in grey when the
			// field is null or empty. A missing icons object greys all six. Every branch sets an
			// image because a recycled row still shows the previous item's icons.
			if (bean.icons != null) {
				if (TextUtils.isEmpty(bean.icons.is_bonus)) {
					ivBonus.setImageResource(R.drawable.s_bonus_grey);
				} else {
					ivBonus.setImageResource(R.drawable.s_bonus);
				}
				if (TextUtils.isEmpty(bean.icons.res_time)) {
					ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
				} else {
					ivDoubleRest.setImageResource(R.drawable.s_double_rest);
				}
				if (TextUtils.isEmpty(bean.icons.meals)) {
					ivEat.setImageResource(R.drawable.s_eat_grey);
				} else {
					ivEat.setImageResource(R.drawable.s_eat);
				}
				if (TextUtils.isEmpty(bean.icons.is_accommodation)) {
					ivLive.setImageResource(R.drawable.s_live_grey);
				} else {
					ivLive.setImageResource(R.drawable.s_live);
				}
				if (TextUtils.isEmpty(bean.icons.work_experience_type)) {
					ivFresh.setImageResource(R.drawable.s_fresh_grey);
				} else {
					ivFresh.setImageResource(R.drawable.s_fresh);
				}
				if (TextUtils.isEmpty(bean.icons.insurance)) {
					ivInsure.setImageResource(R.drawable.s_insure_grey);
				} else {
					ivInsure.setImageResource(R.drawable.s_insure);
				}
			} else {
				ivBonus.setImageResource(R.drawable.s_bonus_grey);
				ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);
				ivEat.setImageResource(R.drawable.s_eat_grey);
				ivLive.setImageResource(R.drawable.s_live_grey);
				ivFresh.setImageResource(R.drawable.s_fresh_grey);
				ivInsure.setImageResource(R.drawable.s_insure_grey);
			}

			tvPositionName.setText(bean.job_title);
			tvCompanyName.setText(bean.title);
			tvSalary.setText(bean.sub_title);
			tvSalaryUnit.setText(bean.base_treatment_unit);
			tvDetailTime.setText(bean.base_treatment);
			// For example, a head_count of 3 is shown as 3名.
			tvHeadCount.setText(bean.head_count + "名");
			tvDist.setText(bean.dist + bean.dist_unit);

			// Because the shared options are used, a row without a logo shows the default job
			// photo.
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);

			// The listeners are replaced on every bind, so a recycled row opens the job and
			// deletes the position of its current item, not the one it showed before.
			flJoblistRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(RecentlyViewListActtivity.this, JobDetailActivityNewFrist.class);
					intent.putExtra("jobId", bean.job_id);
					intent.putExtra("merchant_id", bean.merchant_id);
					startActivity(intent);
				}
			});
			flJoblistRoot.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					delDialog(position);
					// Returning true consumes the long press, so the click listener does not also
					// fire.
					return true;
				}
			});
			return convertView;
		}

	}


	/**
	 * These static accessors return the given instance's list, adapter, list view and placeholder
	 * layout as they are at call time. The list and adapter are null when nothing was cached.
	 */
	public static List<JobListItem> getJobList(RecentlyViewListActtivity a) {
		return a.jobListItems;
	}

	public static ArrayAdapter<JobListItem> getAdapter(RecentlyViewListActtivity a) {
		return a.dataAdapter;
	}

	public static ListView getListView(RecentlyViewListActtivity a) {
		return a.lvRecentlyView;
	}

	public static RelativeLayout getEmptyLayout(RecentlyViewListActtivity a) {
		return a.rlDefault;
	}

}

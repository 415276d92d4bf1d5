/*
 * Shows a paged list of job postings near a given position, fetched from a remote endpoint one
 * page at a time. getData sends the shared request map with the current pageIndex. The reply
 * reaches the handler, which drops stale pages and passes successful ones to addData. addData
 * appends each page to allMerchantItems, the list behind DataAdapter, and adds a placeholder row
 * with a null job_id while more pages remain. When the adapter renders that row, it calls getData
 * for the next page. Pull-to-refresh resets the page counters, and the old rows are cleared once
 * page one returns.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.JobListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/*
 * 附近门店的详情列表；
 * */
public class MoreNearMechantListActtivity extends BaseActivity {

	private TextView tvTop;
	private ImageView ivBack;
	/**
	 * Read from the launching intent's positionid, currentlng and currentlat extras and sent with
	 * every request.
	 */
	private String position_id, job_lng, job_lat;
	private SwipeRefreshLayout swipe;
	private boolean isRefreshing = false;
	private JobListResp jobListResp;
	private List<JobListItem> merchantItems;
	private FooterListView lvMerchant;
	private DataAdapter dataAdapter;
	/**
	 * Page number the next request asks for; addData advances it after each accepted page, so it
	 * stays one past the last loaded page.
	 */
	private int pageIndex = 1;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private List<JobListItem> allMerchantItems;
	private DisplayImageOptions options;
	/**
	 * Total page count, read once from the first reply whose num is nonzero; while it is 0,
	 * addData appends nothing.
	 */
	private int pageSumNew = 0;
	/**
	 * Makes repeated getView calls on the placeholder row send only one next-page request until a
	 * reply arrives.
	 */
	private boolean isLoadingNextPage = false;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// msg.obj is expected to hold the JobListResp produced for the request made in
			// getData.
			jobListResp = (JobListResp) msg.obj;
			// Cleared before the page check, so even a dropped reply lets the placeholder ask
			// again.
			isLoadingNextPage = false;
			// A reply for another page than the one last asked for, such as a next page asked before
			// a pull-to-refresh, is dropped.
			if (jobListResp.pageInfo != null && jobListResp.pageInfo.pageId != pageIndex) {
				return;
			}
			//使用下拉刷新控件
			if (isRefreshing) {
				// Old rows are cleared only when page one is back, so the list stays filled while
				// the refresh runs.
				if(allMerchantItems!=null){
					allMerchantItems.clear();
				}
				isRefreshing = false;
			}
			if (swipe != null) {
				swipe.setRefreshing(false);
			}
			if (jobListResp.success == 1) {
				addData(jobListResp);
			}
			else {
				lvMerchant.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_job_photo)
				.showImageForEmptyUri(R.drawable.default_job_photo)
				.showImageOnFail(R.drawable.default_job_photo).cacheInMemory(true)
				.cacheOnDisc(true).build();
		position_id = getIntent().getStringExtra("positionid");
		job_lng = getIntent().getStringExtra("currentlng");
		job_lat = getIntent().getStringExtra("currentlat");
		Log.e("aab", SharedPreferenceUtil.getInfoString(this, "city_id"));
		getData();
	}

	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("其他门店职位");
		lvMerchant = (FooterListView) findViewById(R.id.lvMerchant);
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		tvDefaultMention.setText("门店信息");
		btnDefaultMention.setVisibility(View.GONE);
		swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
		// 设置刷新效果的颜色
		swipe.setColorScheme(R.color.holo_blue_bright,
				R.color.holo_orange_light, R.color.holo_green_light,
				R.color.holo_red_light);
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The stored coordinates go into the shared request map, so they are also sent
				// with every later page request.
				map.put("user_lat", SharedPreferenceUtil.getInfoString(
						MoreNearMechantListActtivity.this, "curLat"));
				map.put("user_lng", SharedPreferenceUtil.getInfoString(
						MoreNearMechantListActtivity.this, "curLng"));
				// A second pull is ignored while a refresh is pending; the handler clears the flag
				// when the page-one reply arrives.
				if (!isRefreshing) {
					isRefreshing = true;
					refData();

				}
			}
		});
	}

	private void addData(JobListResp result) {
		if(merchantItems==null){
			merchantItems = new ArrayList<JobListItem>();
		}
		if(allMerchantItems==null){
			allMerchantItems = new ArrayList<JobListItem>();
		}

		// Example: a first reply with pageCount 3 sets pageSumNew to 3; a first reply with num 0
		// leaves it at 0.
		if(pageSumNew == 0 && (result.pageInfo.num != 0))
		{
			pageSumNew = result.pageInfo.pageCount;
		}


		merchantItems.clear();
		merchantItems = result.list;
		if (dataAdapter == null) {
			// Built once over allMerchantItems, so later pages only change that list and then call
			// notifyDataSetChanged.
			dataAdapter = new DataAdapter(MoreNearMechantListActtivity.this,
					R.layout.job_list_item, allMerchantItems);
			lvMerchant.setAdapter(dataAdapter);
		}
		if(pageSumNew != 0)
		{
			if (pageIndex != 1){
				// After page one, the last row is the previous page's placeholder, so it is
				// removed before the new rows are appended.
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}

			allMerchantItems.addAll(merchantItems);

			// Compares, then increments. With pageSumNew 3, pages 1 and 2 each leave a placeholder
			// and move pageIndex to 2 and then 3. Page 3 gives 3 > 3, which is false, so no
			// placeholder is added and pageIndex becomes 4.
			if (pageSumNew > pageIndex++ ) {
				JobListItem jobListItem = new JobListItem();
				jobListItem.job_id = null;
				allMerchantItems.add(jobListItem);//占位项，显示为加载下一页的行

				lvMerchant.hideFooterView();
			} else {
				lvMerchant.showFooterView();
			}
			dataAdapter.notifyDataSetChanged();
		}
		// An empty result, including one where pageSumNew stayed 0, shows the default panel
		// instead of the list.
		if (allMerchantItems.size() > 0) {
			lvMerchant.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
		} else {
			lvMerchant.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}

	private void refData() {
		// Page one with an unknown total, so the next reply is handled like the first load.
		pageIndex = 1;
		pageSumNew = 0;
		getData();
	}

	private void getData() {
		// Keys put into the map stay there, so values added elsewhere, such as the user
		// coordinates from onRefresh, go out with every call.
		map.put("pageId", pageIndex + "");
		map.put("position_id", position_id);
		map.put("job_lng", job_lng);
		map.put("job_lat", job_lat);
		String cityId = SharedPreferenceUtil.getInfoString(this, "city_id");
		// A missing or empty stored city falls back to a fixed default id.
		if(TextUtils.isEmpty(cityId))
		{
			cityId = "10000";
		}
		map.put("city_id", cityId);
		CommonController.getInstance().post("http://api.jobs.example/User/getNearPositionJobList", map,
				this, handler, JobListResp.class);
	}

	/**
	 * Renders job rows from allMerchantItems; a row whose job_id is null is the next-page
	 * placeholder, not a job.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resource,
						   List<JobListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			TextView tvPositionName = ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);
			TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvCompanyName = ViewHolder.get(convertView,
					R.id.tvCompanyName);
			TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivBonus = (ImageView) ViewHolder.get(convertView,
					R.id.ivBonus);
			ImageView ivDoubleRest = (ImageView) ViewHolder.get(convertView,
					R.id.ivDoubleRest);
			ImageView ivEat = (ImageView) ViewHolder.get(convertView, R.id.ivEat);
			ImageView ivLive = (ImageView) ViewHolder.get(convertView, R.id.ivLive);
			ImageView ivFresh = (ImageView) ViewHolder.get(convertView,
					R.id.ivFresh);
			ImageView ivInsure = (ImageView) ViewHolder.get(convertView,
					R.id.ivInsure);
			TextView tvSalaryUnit = (TextView) ViewHolder.get(convertView,
					R.id.tvSalaryUnit);
			TextView tvDetailTime = (TextView) ViewHolder.get(convertView,
					R.id.tvDetailTime);

			FrameLayout flJoblistRoot = (FrameLayout) ViewHolder.get(convertView,
					R.id.flJoblistRoot);
			ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView,
					R.id.ivPositionPhoto);
			// Rows are recycled, so both branches set the visibility of both the content and the
			// loading layouts.
			if(bean.job_id == null)
			{
				if (!isLoadingNextPage) {
					isLoadingNextPage = true;
					// Rendering the placeholder is what requests the next page; pageIndex already
					// points to that page.
					getData();
				}
				lvMerchant.changeText();
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			}
			else
			{
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
			// Each icon is in colour when its field is non-empty and grey when the field is null
			// or empty; with no icons object, all six are grey.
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
			tvHeadCount.setText(bean.head_count + "名");
			// Distance and unit are joined with no space between them.
			tvDist.setText(bean.dist + bean.dist_unit);
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);

			// Opens the job detail with this row's job id and merchant id, then closes the list.
			flJoblistRoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MoreNearMechantListActtivity.this,
							JobDetailActivityNewFrist.class);
					intent.putExtra("jobId", bean.job_id);
					intent.putExtra("merchant_id", bean.merchant_id);
					startActivity(intent);
					finish();
				}
			});
		}
			return convertView;
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.more_mechant_list_activity);

	}

}

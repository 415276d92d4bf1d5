/*
 * Lists the positions a user has applied to. onCreate reads fastfind_id from the intent, builds
 * logo display options and calls getData, which posts fastfind_id and pageIndex to the
 * fast-interview list endpoint. The handler either binds the reply through DataAdapter or shows
 * the empty placeholder. Tapping a row records it in jobListItems unless its job_id is already
 * there, caches that list under "jobListItems" and opens the job detail screen. showJobList
 * instead fills the same list view page by page with JobListAdapter4, and pageIndex is shared by
 * both paths.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.FastInterviewListItem;
import com.zenroro.xiaomei.bean.FastInterviewListResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.JobListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.JobListAdapter4;

public class ChanceListActivity extends BaseActivity {
	private ImageView ivBack, ivRight;
	private TextView tvTop;
	private List<FastInterviewListItem> jobListItems;
	private List<FastInterviewListItem> allMerchantItems;
	private List<FastInterviewListItem> merchantItems;
	private FooterListView lvMerchant;
	private String fastfind_id;
	/**
	 * pageIndex is the next page to fetch, and showJobList advances it. pageSumNew holds the total
	 * page count, with 0 meaning no reply has carried it yet.
	 */
	private int pageIndex = 1, pageSumNew = 0;
	/** Page last requested by refreshChanceList, so redraws of the placeholder do not request it again. */
	private int requestedPageIndex = 0;
	private DataAdapter dataAdapter;

	// 活动默认显示
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;

	public ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		fastfind_id = getIntent().getStringExtra("fastfind_id");
		// Loading, empty-URI and failed images all show the same default job photo, and loaded
		// images are cached in memory and on disc.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_job_photo)
				.showImageForEmptyUri(R.drawable.default_job_photo)
				.showImageOnFail(R.drawable.default_job_photo)
				.cacheInMemory(true).cacheOnDisc(true)
				.build();
		// The first request goes out directly with pageIndex 1, so requestedPageIndex is still 0
		// afterwards.
		getData();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			FastInterviewListResp result = (FastInterviewListResp) msg.obj;
			// A failed reply and an empty list are handled the same way: the list is hidden and
			// rlDefault is shown.
			if (result.success == 1) {
				if (result.list != null && result.list.size() > 0) {
					dataAdapter = new DataAdapter(ChanceListActivity.this,
							R.layout.chance_job_list_item, result.list);
					lvMerchant.setAdapter(dataAdapter);
				} else {
					lvMerchant.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
			} else {
				lvMerchant.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};

	private void getData() {
		// put replaces these two keys, so each call sends the current pageIndex.
		map.put("fastfind_id", fastfind_id);
		map.put("pageId", pageIndex + "");
		CommonController.getInstance().post("http://api.jobs.example/User/getFastInterviewList", map,
				this, pageIndex, handler, FastInterviewListResp.class);
	};

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.chance_list_activity);
	}

	@Override
	public void init() {
		lvMerchant = (FooterListView) findViewById(R.id.lvMerchant);
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("已投职位");
		ivRight.setVisibility(View.GONE);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		lvMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read from whichever adapter the list currently holds.
				FastInterviewListItem bean = (FastInterviewListItem) parent
						.getAdapter().getItem(position);
				boolean isStoreBeforeSo = false;
				try {
					// A null or empty history is replaced by a fresh ArrayList before the
					// duplicate check.
					if (jobListItems == null || jobListItems.isEmpty()) {
						jobListItems = new ArrayList<FastInterviewListItem>();
					}
					// This is a linear scan that skips entries with a null or empty job_id. For
					// example, with stored ids "7" and "9", tapping "9" sets the flag and adds
					// nothing, while tapping "5" appends the row.
					for (int i = 0; i < jobListItems.size(); i++) {
						if (jobListItems.get(i) != null
								&& !TextUtils
										.isEmpty(jobListItems.get(i).job_id)
								&& jobListItems.get(i)
										.job_id
										.equals(bean.job_id)) {
							isStoreBeforeSo = true;
							break;
						}
					}
					if (isStoreBeforeSo == false) {
						jobListItems.add(bean);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The whole history is cached, cast to Serializable. An ArrayList created above
				// satisfies that cast.
				mCache.put("jobListItems",
						(Serializable) jobListItems);
				Bundle bundle = new Bundle();
				// The detail screen receives the job and merchant ids through this bundle.
				bundle.putString("jobId", bean.job_id);
				bundle.putString("merchant_id", bean.merchant_id);
				openActivity(JobDetailActivityNewFrist.class, bundle);
			}

		});

		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);

		// The placeholder shows only this message, because its button is hidden.
		tvDefaultMention.setText("暂无投递记录");
		btnDefaultMention.setVisibility(View.GONE);
	}

	/**
	 * Rows show the company as "company(merchant)", the headcount with a suffix, and the distance
	 * as dist followed directly by dist_unit, so "1.2" and "km" give "1.2km". The logo is loaded
	 * through imageLoader with options.
	 */
	class DataAdapter extends ArrayAdapter<FastInterviewListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId,
				List<FastInterviewListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FastInterviewListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvDetailTime = (TextView) ViewHolder.get(convertView,
					R.id.tvDetailTime);
			TextView tvCompanyName = (TextView) ViewHolder.get(convertView,
					R.id.tvCompanyName);
			TextView tvPositionName = (TextView) ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = (TextView) ViewHolder.get(convertView,
					R.id.tvHeadCount);
			TextView tvSalary = (TextView) ViewHolder.get(convertView,
					R.id.tvSalary);
			TextView tvDist = (TextView) ViewHolder.get(convertView,
					R.id.tvDist);
			ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView,
					R.id.ivPositionPhoto);

			tvPositionName.setText(bean.job_title);
			tvCompanyName.setText(bean.company_title + "("
					+ bean.merchant_title + ")");
			tvSalary.setText(bean.sub_title);
			tvDetailTime.setText(bean.base_treatment);
			tvHeadCount.setText(bean.head_count + "名");
			tvDist.setText(bean.dist + bean.dist_unit);
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
			return convertView;
		}
	}

	/**
	 * jobItems backs jobAdapter. Both are created on the first showJobList call and then reused,
	 * so later pages append to the same list.
	 */
	private List<JobListItem> jobItems;
	private JobListAdapter4 jobAdapter;

	/**
	 * Shows one page of a job-list reply with JobListAdapter4. While more pages remain, a row with
	 * a null job_id is appended; binding it requests the next page (refreshChanceList).
	 */
	private void showJobList(JobListResp resp) {
		// The first call swaps the list view over to JobListAdapter4, replacing any DataAdapter.
		if (jobAdapter == null) {
			jobItems = new ArrayList<JobListItem>();
			jobAdapter = new JobListAdapter4(this, this, jobItems);
			lvMerchant.setAdapter(jobAdapter);
		}
		// The page count is read only while pageSumNew is still 0, so later replies do not change
		// it.
		if (pageSumNew == 0 && resp.pageInfo != null) {
			pageSumNew = resp.pageInfo.pageCount;
		}
		// From the second page on, the last row is taken to be the placeholder added by the
		// previous call, so it is removed before the new rows go in.
		if (pageIndex != 1 && !jobItems.isEmpty()) {
			jobItems.remove(jobItems.size() - 1);
		}
		if (resp.list != null) {
			jobItems.addAll(resp.list);
		}
		// The test uses pageIndex before the increment. With pageCount 3, the calls compare 3>1
		// and 3>2 and add a placeholder each time, then compare 3>3 and add none, leaving
		// pageIndex at 4.
		if (pageSumNew > pageIndex++) {
			jobItems.add(new JobListItem());
		}
		jobAdapter.notifyDataSetChanged();
		// Visibility follows the row count, and the placeholder row counts as a row.
		lvMerchant.setVisibility(jobItems.isEmpty() ? View.GONE : View.VISIBLE);
		rlDefault.setVisibility(jobItems.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * getCachedJobs returns the live list, so changes made by the caller are visible to the
	 * activity.
	 */
	public static List getCachedJobs(ChanceListActivity a) {
		return a.jobListItems;
	}
	public static void setCachedJobs(ChanceListActivity a, ArrayList items) {
		a.jobListItems = items;
	}
	public static FooterListView getListView(ChanceListActivity a) {
		return a.lvMerchant;
	}
	public static RelativeLayout getEmptyView(ChanceListActivity a) {
		return a.rlDefault;
	}
	public static DisplayImageOptions getImageOptions(ChanceListActivity a) {
		return a.options;
	}
	/**
	 * A request goes out only when pageIndex differs from the last one requested. After the first
	 * page, pageIndex is 2: the first call records 2 and fetches, and repeated calls do nothing
	 * until showJobList advances pageIndex to 3.
	 */
	public static void refreshChanceList(ChanceListActivity a) {
		if (a.requestedPageIndex != a.pageIndex) {
			a.requestedPageIndex = a.pageIndex;
			a.getData();
		}
	}
	public static void showJobList(ChanceListActivity a, JobListResp resp) {
		a.showJobList(resp);
	}
}

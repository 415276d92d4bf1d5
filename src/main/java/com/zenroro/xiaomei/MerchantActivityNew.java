/*
 * Shows one brand's page: a header with the brand's logo, slogan and title, above a paged list of
 * its job postings loaded from getBrandIndexV3. getData posts the shared request map with the
 * current page number. handler takes each reply, fills the header and passes the job list to
 * addData, which appends it to allTopicDetailReviewItems behind a single DataAdapter. While more
 * pages remain, addData adds a placeholder row with no merchant_id; drawing that row in getView
 * calls getData for the next page, and the next addData removes the placeholder again. Tapping a
 * job records it in the cached jobListItems list, which onResume reloads, and opens that job's
 * detail screen.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.EnterpriseInfoResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.MerchantCollectClickListener;
import unnamed.MerchantCollectHandler;

public class MerchantActivityNew extends BaseActivity {

	private View head;
	private ListView lvJob;
	/**
	 * Jobs the user has opened, with no two entries sharing a job_id; saved to mCache under
	 * "jobListItems" on each row tap and read back in onResume.
	 */
	private List<JobListItem> jobListItems;
	private RelativeLayout rlDefault;
	private TextView tvTop;
	private String merchantTitle;
	private ImageView ivBack;
	private BootstrapButton btnCollect;
	private TextView tvMerchantDes, tvMerchantTitle;
	private String collect_id;
	private String from;
	private String brandId;
	private ImageView ivCompanyLogo;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private DisplayImageOptions options;
	private String refreshResume = "";
	private UILApplication uilApplication;
	private ArrayAdapter<JobListItem> dataAdapter;
	private EnterpriseInfoResp result;
	private TextView tvRight;
	private Handler handlerCollect = new MerchantCollectHandler(this);

	/**
	 * Every job row shown so far, plus at most one trailing load-more placeholder; this list backs
	 * dataAdapter, so changes to it show up once notifyDataSetChanged runs.
	 */
	private List<JobListItem> allTopicDetailReviewItems;
	/**
	 * Holds only the job list of the latest reply.
	 */
	private List<JobListItem> topicDetailReviewItems;
	/**
	 * Next page to request; starts at 1 and addData advances it after every page it handles.
	 */
	private int pageIndex = 1;
	/**
	 * Page number last requested from the load-more row, so redraws of that row do not request
	 * the same page again.
	 */
	private int requestedPageIndex = 0;
	/**
	 * Total page count, taken from the first reply whose pageInfo.num is non-zero; while it stays
	 * 0, addData appends nothing.
	 */
	private int pageSumNew = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_job_photo)
				.showImageForEmptyUri(R.drawable.default_job_photo)
				.showImageOnFail(R.drawable.default_job_photo)
				.cacheInMemory(true).cacheOnDisc(true).build();
		uilApplication = ((UILApplication) getApplication());
		getData();
	}

	/**
	 * Appends one page of jobs and keeps the load-more placeholder at the end. With pageCount 3,
	 * page 1 adds its jobs plus a placeholder and moves pageIndex to 2. Page 2 drops that
	 * placeholder, adds its jobs and a new placeholder, and moves pageIndex to 3. Page 3 drops it
	 * and adds its jobs; because 3 > 3 is false it adds no placeholder, and pageIndex ends at 4.
	 */
	private void addData(EnterpriseInfoResp result) {
		if (topicDetailReviewItems == null) {
			topicDetailReviewItems = new ArrayList<JobListItem>();
		}
		if (allTopicDetailReviewItems == null) {
			allTopicDetailReviewItems = new ArrayList<JobListItem>();
		}
		// Later pages keep the count set by the first qualifying reply.
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}
		// Empties the previous page's list before the field points to the new one; rows already
		// copied into allTopicDetailReviewItems stay.
		topicDetailReviewItems.clear();

		topicDetailReviewItems = result.list.jobList;
		// Created once, on the first page, over allTopicDetailReviewItems itself, so later pages
		// only add to that list.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(this, R.layout.job_list_item_more,
					allTopicDetailReviewItems);
			lvJob.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// From the second page on, the last row is the placeholder added by the previous call,
			// so it is removed before the new jobs go in.
			if (pageIndex != 1)
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			// New jobs go after the existing rows. pageIndex is then compared with the page count
			// before it is incremented, so a placeholder is added only when a later page exists.
			allTopicDetailReviewItems.addAll(topicDetailReviewItems);
			// a placeholder item without merchant_id marks the "load more" row
			if (pageSumNew > pageIndex++) {
				JobListItem p = new JobListItem();
				p.merchant_id = null;
				allTopicDetailReviewItems.add(p);
			}
			dataAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Posts the request for pageIndex. Latitude and longitude are read from the application on
	 * every call, and brand_id and city_id remain in map from init. handler receives the reply.
	 */
	private void getData() {
		map.put("user_lat", uilApplication.curLat + "");
		map.put("user_lng", uilApplication.curLng + "");
		map.put("page_id", pageIndex + "");
		CommonController.getInstance().post("http://api.brandhire.example/UserV3/getBrandIndexV3", map,
				this, pageIndex, handler, EnterpriseInfoResp.class);
	}

	@Override
	public void init() {
		merchantTitle = getIntent().getStringExtra("merchantTitle");
		brandId = getIntent().getStringExtra("brandId");
		// These stay in the shared map, so every later page request from getData carries them.
		map.put("brand_id", brandId);
		map.put("city_id",
				SharedPreferenceUtil.getInfoString(MerchantActivityNew.this,
						"selectCityId"));
		tvTop = (TextView) findViewById(R.id.tvTop);
		// Inflated without a parent and added to lvJob as a header below, so it scrolls with the
		// job rows.
		head = getLayoutInflater().inflate(R.layout.head_merchant_new_activity, null);
		btnCollect = (BootstrapButton) findViewById(R.id.btnCollect);
		btnCollect.setOnClickListener(new MerchantCollectClickListener(this));
		tvMerchantDes = (TextView) head.findViewById(R.id.tvMerchantDes);
		tvMerchantTitle = (TextView) head.findViewById(R.id.tvMerchantTitle);
		ivCompanyLogo = (ImageView) head.findViewById(R.id.ivCompanyLogo);
		tvTop.setText("品牌");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		/**
		 * 查看品牌信息
		 */
		head.findViewById(R.id.rlMerchantDetail).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Takes the brand id from the last reply held in result, not from the intent
				// extra.
				Bundle bundle = new Bundle();
				bundle.putString("brandId", result.list.brandInfo.brand_id);
				openActivity(MerchantDetailActivity.class, bundle);
			}
		});
		lvJob = (ListView) findViewById(R.id.lvJob);
		lvJob.addHeaderView(head);
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// The empty-state view shows a fixed no-jobs message with its button hidden; handler
		// reveals it when a reply fails or has no jobs.
		tvDefaultMention.setText("该品牌暂无招聘");
		btnDefaultMention.setVisibility(View.GONE);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.merchant_activity);
	}

	/**
	 * Draws each job row. For the placeholder row it draws a loading footer instead, which also
	 * triggers the next page request.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context,
						   int textViewResourceId, List<JobListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			// Reuses a recycled row when one is given, so each branch below resets every view it
			// may have changed, including visibility.
			convertView = null == convertView ? inflater.inflate(resourceId,
					parent, false) : convertView;
			TextView tvDetailTime = ViewHolder.get(convertView,
					R.id.tvDetailTime);
			TextView tvCompanyName = ViewHolder.get(convertView,
					R.id.tvCompanyName);
			TextView tvPositionName = ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView,
					R.id.tvHeadCount);
			TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvSalaryUnit = ViewHolder.get(convertView,
					R.id.tvSalaryUnit);
			TextView tvDist = ViewHolder.get(
					convertView, R.id.tvDist);
			TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);
			ImageView ivBonus = ViewHolder.get(convertView, R.id.ivBonus);
			ImageView ivDoubleRest = ViewHolder.get(convertView,
					R.id.ivDoubleRest);
			ImageView ivEat = ViewHolder.get(convertView, R.id.ivEat);
			ImageView ivLive = ViewHolder.get(convertView, R.id.ivLive);
			ImageView ivFresh = ViewHolder.get(convertView, R.id.ivFresh);
			ImageView ivInsure = ViewHolder.get(convertView,
					R.id.ivInsure);
			ImageView ivPositionPhoto = ViewHolder.get(convertView,
					R.id.ivPositionPhoto);
			System.out.println("bean.job_id=" + bean.job_id);
			// The placeholder added by addData is the only row with a null merchant_id.
			if (bean.merchant_id == null) {
				// getView can run many times for the same row, and requestedPageIndex lets only
				// the first draw for a given pageIndex call getData. With pageIndex 2, the first
				// draw requests page 2; redraws do nothing until addData moves pageIndex to 3.
				if (requestedPageIndex != pageIndex) {
					requestedPageIndex = pageIndex;
					getData();
				}
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);
				// An empty or missing flag shows the grey version of its icon; with no icons
				// object, all six icons are grey.
				if (bean.icons != null) {
					// 奖金
					if (TextUtils.isEmpty(bean.icons.is_bonus)) {
						ivBonus.setImageResource(R.drawable.s_bonus_grey);
					} else {
						ivBonus.setImageResource(R.drawable.s_bonus);
					}
					// 双休
					if (TextUtils.isEmpty(bean.icons.res_time)) {
						ivDoubleRest
								.setImageResource(R.drawable.s_double_rest_grey);
					} else {
						ivDoubleRest.setImageResource(R.drawable.s_double_rest);
					}
					// 包餐
					if (TextUtils.isEmpty(bean.icons.meals)) {
						ivEat.setImageResource(R.drawable.s_eat_grey);
					} else {
						ivEat.setImageResource(R.drawable.s_eat);
					}
					// 包宿
					if (TextUtils.isEmpty(bean.icons.is_accommodation)) {
						ivLive.setImageResource(R.drawable.s_live_grey);
					} else {
						ivLive.setImageResource(R.drawable.s_live);
					}
					// 应届生
					if (TextUtils.isEmpty(bean.icons.work_experience_type)) {
						ivFresh.setImageResource(R.drawable.s_fresh_grey);
					} else {
						ivFresh.setImageResource(R.drawable.s_fresh);
					}
					// 五险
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
				// 职位名称
				tvPositionName.setText(bean.job_title);
				// 商家名称
				tvCompanyName.setText(bean.merchant_title);
				// 详情时间
				tvDetailTime.setText(bean.base_treatment);
				tvDist.setText(bean.dist + bean.dist_unit);
				// 招聘人数
				if (bean.head_count.equals("0")) {
					tvHeadCount.setText("若干");
				} else {
					tvHeadCount.setText(bean.head_count + "名");
				}
				// The applied stamp shows only when is_apply is 1.
				if (bean.is_apply == 1) {
					tvFlag.setVisibility(View.VISIBLE);
					tvFlag.setBackgroundResource(R.drawable.stamp_apply_small);
				} else {
					tvFlag.setVisibility(View.GONE);
				}
				// 薪资
				tvSalary.setText(bean.sub_title);
				// 薪资单位
				tvSalaryUnit.setText(bean.base_treatment_unit);
				// 图片
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);

				TextView tvNearByMore = ViewHolder.get(convertView,
						R.id.tvNearByMore);
				RelativeLayout rl_more = ViewHolder.get(convertView,
						R.id.rl_more);
				// The more-positions link is hidden when position_count is empty, "0" or "1"; for
				// any other value it shows position_count_title.
				if (TextUtils.isEmpty(bean.position_count)
						|| TextUtils.equals(bean.position_count, "0")
						|| TextUtils.equals(bean.position_count, "1")) {
					rl_more.setVisibility(View.GONE);
				} else {
					rl_more.setVisibility(View.VISIBLE);
					tvNearByMore.setText(bean.position_count_title);
				}
				rl_more.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the list for this row's position_id within the current brand.
						Intent intent = new Intent(MerchantActivityNew.this,
								MoreBrandMechantListActtivity.class);
						intent.putExtra("positionid", bean.position_id);
						intent.putExtra("brandId", brandId);
						startActivity(intent);
					}
				});

				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Adds the tapped job to jobListItems unless an entry with the same job_id
						// is already there, then saves the whole list to mCache before opening the
						// detail screen.
						JobListItem jobListItem = bean;
						try {
							boolean b = false;
							if (jobListItems == null || jobListItems.isEmpty()) {
								jobListItems = new ArrayList<JobListItem>();
							}
							for (int i = 0; i < jobListItems.size(); i++) {
								if (jobListItems.get(i) != null
										&& !TextUtils.isEmpty(jobListItems.get(i).job_id)) {
									if (jobListItems.get(i).job_id
											.equals(jobListItem.job_id)) {
										b = true;
										break;
									}
								}
							}
							if (!b) {
								jobListItems.add(jobListItem);
							}
						} catch (Exception e) {
							// A failure while recording the job is printed and ignored, so the tap
							// still opens the detail screen.
							e.printStackTrace();
						}
						// company_title goes into the same map that getData posts, so later page
						// requests carry it as well.
						map.put("company_title",
								jobListItem.company_title + "("
										+ merchantTitle + ")");
						// Stored under the key that onResume reads back.
						mCache.put("jobListItems",
								(Serializable) jobListItems);
						Bundle bundle = new Bundle();
						bundle.putString("jobId", jobListItem.job_id);
						bundle.putString("merchant_id", jobListItem.merchant_id);
						openActivity(JobDetailActivityNewFrist.class, bundle);
					}
				});
			}
			return convertView;
		}
	}

	private Handler handler = new Handler() {

		// Keeps each reply in result, which the header click and the static accessors read. On
		// success the header is refreshed on every page. An empty job list or a failed reply hides
		// the list and shows the empty-state view, on a later page as well as the first.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			result = (EnterpriseInfoResp) msg.obj;
			if (result.success == 1) {
				imageLoader.displayImage(result.list.brandInfo.logo,
						ivCompanyLogo);
				tvMerchantDes.setText(result.list.brandInfo.aword);
				tvMerchantTitle.setText(result.list.brandInfo.title);
				if (result.list.jobList != null
						&& result.list.jobList.size() > 0) {
					addData(result);
				} else {
					lvJob.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
			} else {
				lvJob.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}

		}
	};

	@Override
	protected void onResume() {
		// Reloads whatever is stored under "jobListItems" each time the screen returns, falling
		// back to an empty list.
		super.onResume();
		jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
		if (jobListItems == null) {

			jobListItems = new ArrayList<JobListItem>();
		}
	}

	/**
	 * These static accessors let code outside this class read and set this activity's private
	 * state and views.
	 */
	public static DisplayImageOptions getImageOptions(MerchantActivityNew activity) {
		return activity.options;
	}

	public static EnterpriseInfoResp getEnterpriseInfo(MerchantActivityNew activity) {
		return activity.result;
	}

	public static void setEnterpriseInfo(MerchantActivityNew activity, EnterpriseInfoResp result) {
		activity.result = result;
	}

	public static String getBrandId(MerchantActivityNew activity) {
		return activity.brandId;
	}

	public static String getMerchantTitle(MerchantActivityNew activity) {
		return activity.merchantTitle;
	}

	/** The id of the brand's collect record, sent as "id" to delCollect. */
	public static String getCollectId(MerchantActivityNew activity) {
		return activity.collect_id;
	}

	public static void setCollectId(MerchantActivityNew activity, String collectId) {
		activity.collect_id = collectId;
	}

	public static Handler getCollectHandler(MerchantActivityNew activity) {
		return activity.handlerCollect;
	}

	public static BootstrapButton getCollectButton(MerchantActivityNew activity) {
		return activity.btnCollect;
	}

	public static ImageView getHeaderImage(MerchantActivityNew activity) {
		// Looks up ivRight on each call instead of holding it in a field.
		return (ImageView) activity.findViewById(R.id.ivRight);
	}

	public static ImageView getBrandLogo(MerchantActivityNew activity) {
		return activity.ivCompanyLogo;
	}

	public static TextView getBrandDescView(MerchantActivityNew activity) {
		return activity.tvMerchantDes;
	}

	public static TextView getBrandNameView(MerchantActivityNew activity) {
		return activity.tvMerchantTitle;
	}

	public static ListView getJobListView(MerchantActivityNew activity) {
		return activity.lvJob;
	}

	public static ArrayAdapter<JobListItem> getJobListAdapter(MerchantActivityNew activity) {
		return activity.dataAdapter;
	}

	public static void setJobListAdapter(MerchantActivityNew activity, ArrayAdapter<JobListItem> adapter) {
		activity.dataAdapter = adapter;
	}

	public static RelativeLayout getEmptyLayout(MerchantActivityNew activity) {
		return activity.rlDefault;
	}

	public static View getHeaderLayout(MerchantActivityNew activity) {
		return activity.head;
	}

	public static List<JobListItem> getJobList(MerchantActivityNew activity) {
		return activity.jobListItems;
	}

	public static void setJobList(MerchantActivityNew activity, List<JobListItem> jobListItems) {
		activity.jobListItems = jobListItems;
	}
}

/*
 * Shows a paged list of merchants for the merchant id passed in the intent, each row with its
 * logo, rating, type, distance and up to two of its jobs. onCreate fills the shared request map
 * from saved preferences and the intent, then calls getData, which posts the map with the current
 * pageId. The response comes back through handler, which passes successful pages to addData.
 * addData appends each page to allMerchantItems, the list the adapter is built on, and adds a row
 * with a null merchant_id while more pages remain; when getView binds that row it calls getData
 * for the next page. A pull to refresh sets pageIndex back to 1 and sets isRefreshing, so the
 * handler clears the list before page 1 is added again.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.MerchantListDetailItem;
import com.zenroro.xiaomei.bean.MerchantListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListViewWithoutBackground;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他商家职位列表的页面
 */
public class OtherMerchantListActivity extends BaseActivity{
	private ImageView ivBack;
	private TextView tvTop;			//商家名称
	/**
	 * Last response received; each handler message replaces it.
	 */
	private MerchantListResp merchantListResp;
	private FooterListViewWithoutBackground lvMerchant;		//商家列表
	/**
	 * Rows of the latest page only; addData copies them into allMerchantItems.
	 */
	private List<MerchantListDetailItem> merchantItems;
	/**
	 * Every row shown across all loaded pages, plus a trailing loading row while more pages
	 * remain. The adapter is built over this list, so changes show after notifyDataSetChanged.
	 */
	private List<MerchantListDetailItem> allMerchantItems;
	private DataAdapter dataAdapter;
	/**
	 * Next page to request, starting at 1. addData advances it after each page it adds, and
	 * refData sets it back to 1.
	 */
	private int pageIndex = 1;
	/**
	 * Page count taken from the first page that reports a nonzero num. 0 means not known yet, and
	 * while it stays 0 addData adds no rows.
	 */
	private int pageSumNew = 0;
	private String city = "北京";
	private SwipeRefreshLayout swipe;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private View viewBg;
	private List<JobListItem> jobListItems;
	private String positionName;
	private TextView tvMention;
	private String merchant_id;		//商家Id
	private String cityName;		//城市名称
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	/**
	 * Set by a pull to refresh so getData uses the request without a progress dialog; the handler
	 * clears it again.
	 */
	private boolean isSwipe = false;
	/**
	 * True from a pull to refresh until its response arrives. The handler then clears the old
	 * rows, and meanwhile the swipe listener starts no second refresh.
	 */
	private boolean isRefreshing = false;
	/**
	 * Stops getView from requesting the next page again each time the loading row is rebound
	 * before that page's response arrives.
	 */
	private boolean isLoadingMore = false;
	
	/**
	 * Receives each response with the parsed MerchantListResp in msg.obj and updates the list from
	 * it.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			merchantListResp = (MerchantListResp) msg.obj;			
			// A refresh asks for page 1 again, so the old rows are dropped first; because
			// pageIndex is 1, addData then removes no last row.
			if (isRefreshing) {
				if (allMerchantItems != null) {
					allMerchantItems.clear();
				}
				isRefreshing = false;
			}
			// The swipe flag, the page-loading flag and the spinner are reset for every response,
			// successful or not, so the next page load uses the normal request with a progress dialog.
			isSwipe = false;
			isLoadingMore = false;
			if (swipe != null) {
				swipe.setRefreshing(false);
			}
			if (merchantListResp.success == 1) {
				addData(merchantListResp);
			} else if (allMerchantItems != null && allMerchantItems.size() > 0) {
				// A later page failed: the loaded rows stay and the loading row is dropped.
				MerchantListDetailItem last = allMerchantItems.get(allMerchantItems.size() - 1);
				// The loading row is the one with a null merchant_id; a last row that has an id is
				// left in place.
				if (last.merchant_id == null) {
					dataAdapter.remove(last);
					dataAdapter.notifyDataSetChanged();
				}
			} else {
				// No rows were ever loaded, so the empty view takes the list's place.
				lvMerchant.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		// Shows the default job photo while loading, for an empty logo URI and on failure; images
		// are cached in memory and on disk.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_job_photo).
		showImageForEmptyUri(R.drawable.default_job_photo).
		showImageOnFail(R.drawable.default_job_photo).
		cacheInMemory(true).
		cacheOnDisc(true).build();	

		// City and coordinates come from saved preferences. The swipe listener reads the
		// coordinates again before each refresh.
		String cityId = SharedPreferenceUtil.getInfoString(this, "selectCityId");
		cityName = SharedPreferenceUtil.getInfoString(this, "selectCityName");
		map.put("city_id", cityId);
		map.put("city_name", cityName);
		map.put("user_lat", SharedPreferenceUtil.getInfoString(this, "curLat"));
		map.put("user_lng", SharedPreferenceUtil.getInfoString(this, "curLng"));
		// Every page request carries the merchant_id from the launching intent.
		merchant_id = getIntent().getStringExtra("merchant_id");
		map.put("merchant_id", merchant_id);
		getData();
	}
	
	/**
	 * 获取数据
	 */
	private void getData(){
		// pageId is rewritten on each call, so the same map serves the first page, later pages and
		// refreshes.
		map.put("pageId", ""+pageIndex);
		if (isSwipe) {
			// Pull to refresh shows only the swipe spinner, not a progress dialog.
			CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/getMerchantList", map, this, handler, MerchantListResp.class);
		} else {
			CommonController.getInstance().post("http://api.recruit.example/User/getMerchantList", map, this, pageIndex,handler, MerchantListResp.class);
		}

	} 
	
	/**
	 * 刷新数据
	 */
	private void refreshData() {
		// Marks the request as a refresh so the handler empties allMerchantItems before page 1 is
		// added.
		isRefreshing = true;
		refData();
	}
	
	/**
	 * 刷新加载数据
	 */
	private void refData(){
		// pageSumNew goes back to 0 so that addData reads the page count again from the new first
		// page.
		pageIndex = 1;
		pageSumNew = 0;
		getData();
	}
	
	/**
	 * 更新页面数据
	 * @param result
	 */
	private void addData(MerchantListResp result) {
		if (merchantItems == null) {
			merchantItems = new ArrayList<MerchantListDetailItem>();
		}
		if (allMerchantItems == null) {
			allMerchantItems = new ArrayList<MerchantListDetailItem>();
		}
		// Example: a first page with num 25 and pageCount 3 sets pageSumNew to 3. A first page
		// with num 0 leaves it at 0, so the block below is skipped and only the visibility check
		// runs.
		if ((pageSumNew == 0)&& (result.pageInfo.num)!=0) {
			pageSumNew = result.pageInfo.pageCount;
		}
		// Clears the previous page's list before taking the new one; allMerchantItems holds its
		// own references from addAll, so earlier rows stay.
		merchantItems.clear();
		merchantItems = result.list;
		// The adapter is created once, on the first successful page, over allMerchantItems; later
		// pages only change that list.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(this,R.layout.merchant_list_item, allMerchantItems);
			lvMerchant.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// From page 2 on, the last row is the loading row added for the previous page, so it
			// is removed before the new rows go in.
			if (pageIndex != 1) {
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			allMerchantItems.addAll(merchantItems);
			// Compares first, then advances pageIndex. Example with pageSumNew 3: after page 1, 3
			// > 1 adds a loading row and pageIndex becomes 2; after page 3, 3 > 3 is false,
			// pageIndex becomes 4 and the footer is shown instead.
			if (pageSumNew > pageIndex++) {
				// getView draws a row with merchant_id null as the loading row, and binding it
				// starts the next request.
				MerchantListDetailItem footerItem = new MerchantListDetailItem();
				footerItem.merchant_id = null;
				allMerchantItems.add(footerItem);
				lvMerchant.hideFooterView();
			} else {
				lvMerchant.showFooterView();
			}
			dataAdapter.notifyDataSetChanged();
		}
		// The list or the empty view is chosen on every successful response, including a page that
		// added nothing.
		if (allMerchantItems.size() > 0) {
			lvMerchant.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
		} else {
			lvMerchant.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void init() {
		// The company_title extra is used as the page title.
		positionName = getIntent().getStringExtra("company_title");
		lvMerchant = (FooterListViewWithoutBackground) findViewById(R.id.lvMerchant);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText(positionName);
		viewBg = findViewById(R.id.viewBg);		
		ivBack.setVisibility(View.VISIBLE);
		tvMention = (TextView) findViewById(R.id.tvMention);
		ivBack.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
		swipe.setColorScheme(R.color.holo_blue_bright,
				R.color.holo_orange_light, R.color.holo_green_light,
				R.color.holo_red_light);
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			public void onRefresh() {
				// Coordinates are read again so a refresh uses the latest saved location.
				map.put("user_lat", SharedPreferenceUtil.getInfoString(OtherMerchantListActivity.this, "curLat"));
				map.put("user_lng", SharedPreferenceUtil.getInfoString(OtherMerchantListActivity.this, "curLng"));
				isSwipe = true;
				// A pull during a pending refresh only sets isSwipe and sends no second request.
				if (!isRefreshing) {
					refreshData();
				}
			}
		});
		
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// The empty view shows a fixed no-jobs message, with its button hidden.
		tvDefaultMention.setText("暂无相关招聘");
		btnDefaultMention.setVisibility(View.GONE);
	}

	@Override
	public void loadViewLayout() {
		this.setContentView(R.layout.other_merchant_list_activity);	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reads the cached job list on each resume and uses an empty list when the cache returns
		// none.
		jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
		if (jobListItems == null) {
			jobListItems = new ArrayList<JobListItem>();
		}
	}
	
	
	/**
	 * Binds each merchant row, or the loading row that asks for the next page; it reads and
	 * changes the activity's paging flags.
	 */
	class DataAdapter extends ArrayAdapter<MerchantListDetailItem> {
		LayoutInflater inflater;
		int resourceId;
		/**
		 * Star images of the row being bound; getView assigns them before calling
		 * switchGeneralSet, which draws into them.
		 */
		ImageView iv_person_general_1;
		ImageView iv_person_general_2;
		ImageView iv_person_general_3;
		ImageView iv_person_general_4;
		ImageView iv_person_general_5;
		
		public DataAdapter(Context context, int resource,
				List<MerchantListDetailItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled view may have shown either kind of row, so each branch sets both the
			// content and the loading parts.
			final MerchantListDetailItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			// 占位项：显示加载中并请求下一页
			if (bean.merchant_id == null) {
				// Requests the page held in pageIndex, which addData has already advanced past the
				// last loaded page, once until its response arrives.
				if (!isLoadingMore) {
					isLoadingMore = true;
					getData();
				}
				lvMerchant.changeText();
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
				ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
				RelativeLayout rl_head = (RelativeLayout) ViewHolder.get(convertView, R.id.rl_head);
				TextView tvCompanyTitle = (TextView) ViewHolder.get(convertView, R.id.tvCompanyTitle);
				TextView tvMerchantTitle = (TextView) ViewHolder.get(convertView, R.id.tvMerchantTitle);
				TextView tv_evaluate_count = (TextView) ViewHolder.get(convertView, R.id.tv_evaluate_count);
				TextView tv_merchant_type = (TextView) ViewHolder.get(convertView, R.id.tv_merchant_type);
				TextView tvDistance = (TextView) ViewHolder.get(convertView, R.id.tvDistance);
				TextView tv_more = (TextView) ViewHolder.get(convertView, R.id.tv_more);
				
				TextView tv_item_one_title = (TextView) ViewHolder.get(convertView, R.id.tv_item_one_title);
				TextView tv_item_one_count = (TextView) ViewHolder.get(convertView, R.id.tv_item_one_count);
				TextView tv_item_one_subtitle = (TextView) ViewHolder.get(convertView, R.id.tv_item_one_subtitle);
				TextView tv_item_one_treatment = (TextView) ViewHolder.get(convertView, R.id.tv_item_one_treatment);
				
				TextView tv_item_two_title = (TextView) ViewHolder.get(convertView, R.id.tv_item_two_title);
				TextView tv_item_two_count = (TextView) ViewHolder.get(convertView, R.id.tv_item_two_count);
				TextView tv_item_two_subtitle = (TextView) ViewHolder.get(convertView, R.id.tv_item_two_subtitle);
				TextView tv_item_two_treatment = (TextView) ViewHolder.get(convertView, R.id.tv_item_two_treatment);
				
				RelativeLayout rl_item_one = (RelativeLayout) ViewHolder.get(convertView, R.id.rl_item_one);
				RelativeLayout rl_more = (RelativeLayout) ViewHolder.get(convertView, R.id.rl_more);
				View view_one_item_line = ViewHolder.get(convertView, R.id.view_one_item_line);
				RelativeLayout rl_item_two = (RelativeLayout) ViewHolder.get(convertView, R.id.rl_item_two);
				View view_two_item_line = ViewHolder.get(convertView, R.id.view_two_item_line);
				View view_tvmore_line = ViewHolder.get(convertView, R.id.view_tvmore_line);
				
				LinearLayout ll_evaluate = (LinearLayout) ViewHolder.get(convertView, R.id.ll_evaluate);
				iv_person_general_1 = (ImageView) ViewHolder.get(convertView, R.id.iv_person_general_1);
				iv_person_general_2 = (ImageView) ViewHolder.get(convertView, R.id.iv_person_general_2);
				iv_person_general_3 = (ImageView) ViewHolder.get(convertView, R.id.iv_person_general_3);
				iv_person_general_4 = (ImageView) ViewHolder.get(convertView, R.id.iv_person_general_4);
				iv_person_general_5 = (ImageView) ViewHolder.get(convertView, R.id.iv_person_general_5);
				
				// An empty or failed logo falls back to the default job photo from options.
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
				
				if (!TextUtils.isEmpty(bean.company_title)) {
					tvCompanyTitle.setText(bean.company_title);
					tvCompanyTitle.setVisibility(View.VISIBLE);
				} else {
					tvCompanyTitle.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(bean.merchant_title)) {
					// The merchant title is wrapped in parentheses after the company title.
					tvMerchantTitle.setText("(" + bean.merchant_title+")");
					tvMerchantTitle.setVisibility(View.VISIBLE);
				} else {
					tvMerchantTitle.setVisibility(View.GONE);
				}
				
				// Example: xj "4.5" is truncated to 4 filled stars, with the text 4.5分. An empty
				// xj or "0" hides the rating and resets all five stars to empty.
				String xj = bean.xj;
				if (!TextUtils.isEmpty(xj) && !"0".equals(xj)) {
					float f = Float.valueOf(xj);
					int i = (int) f;
					switchGeneralSet(i);
					tv_evaluate_count.setText(xj+"分");
					tv_evaluate_count.setVisibility(View.VISIBLE);
					ll_evaluate.setVisibility(View.VISIBLE);
				} else {
					tv_evaluate_count.setVisibility(View.GONE);
					switchGeneralSet(0);
					ll_evaluate.setVisibility(View.GONE);
				}
				
				if (!TextUtils.isEmpty(bean.merchant_type)) {
					tv_merchant_type.setText(bean.merchant_type);
					tv_merchant_type.setVisibility(View.VISIBLE);
				} else {
					tv_merchant_type.setVisibility(View.GONE);
				}
				
				// Distance is shown only when both the value and its unit are present, joined
				// without a space.
				if (!TextUtils.isEmpty(bean.dist) && !TextUtils.isEmpty(bean.dist_unit)) {
					tvDistance.setText(bean.dist + bean.dist_unit);
					tvDistance.setVisibility(View.VISIBLE);
				} else {
					tvDistance.setVisibility(View.GONE);
				}
				
				// The header and the more row both open the merchant detail for this row's
				// merchant_id and close this list.
				rl_head.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OtherMerchantListActivity.this, MerchantDetailActivityNew.class);
						intent.putExtra("merchant_id", bean.merchant_id);
						startActivity(intent);
						finish();
					}
				});
				
				rl_more.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OtherMerchantListActivity.this, MerchantDetailActivityNew.class);
						intent.putExtra("merchant_id", bean.merchant_id);
						startActivity(intent);
						finish();
					}
				});
				
				// The number of jobs chooses how many job rows show: one, two, or two plus the
				// more row.
				if (bean.joblist != null && bean.joblist.size() > 0) {
					if (bean.joblist.size() == 1) {
						tv_item_one_title.setText(bean.joblist.get(0).job_title);
						tv_item_one_count.setText(bean.joblist.get(0).head_count+"名");
						tv_item_one_subtitle.setText(bean.joblist.get(0).sub_title);
						tv_item_one_treatment.setText(bean.joblist.get(0).base_treatment);
						
						rl_item_one.setVisibility(View.VISIBLE);
						view_one_item_line.setVisibility(View.VISIBLE);
						rl_item_two.setVisibility(View.GONE);
						view_two_item_line.setVisibility(View.GONE);
						rl_more.setVisibility(View.GONE);
						view_tvmore_line.setVisibility(View.GONE);
					} else if (bean.joblist.size() == 2){
						tv_item_one_title.setText(bean.joblist.get(0).job_title);
						tv_item_one_count.setText(bean.joblist.get(0).head_count+"名");
						tv_item_one_subtitle.setText(bean.joblist.get(0).sub_title);
						tv_item_one_treatment.setText(bean.joblist.get(0).base_treatment);
						
						tv_item_two_title.setText(bean.joblist.get(1).job_title);
						tv_item_two_count.setText(bean.joblist.get(1).head_count+"名");
						tv_item_two_subtitle.setText(bean.joblist.get(1).sub_title);
						tv_item_two_treatment.setText(bean.joblist.get(1).base_treatment);
						
						rl_item_one.setVisibility(View.VISIBLE);
						view_one_item_line.setVisibility(View.VISIBLE);
						rl_item_two.setVisibility(View.VISIBLE);
						view_two_item_line.setVisibility(View.VISIBLE);
						rl_more.setVisibility(View.GONE);
						view_tvmore_line.setVisibility(View.GONE);
					} else {
						// Three or more jobs: the first two are shown and the more row counts the
						// rest, so 5 jobs gives 查看其他3个职位.
						tv_item_one_title.setText(bean.joblist.get(0).job_title);
						tv_item_one_count.setText(bean.joblist.get(0).head_count+"名");
						tv_item_one_subtitle.setText(bean.joblist.get(0).sub_title);
						tv_item_one_treatment.setText(bean.joblist.get(0).base_treatment);
						
						tv_item_two_title.setText(bean.joblist.get(1).job_title);
						tv_item_two_count.setText(bean.joblist.get(1).head_count+"名");
						tv_item_two_subtitle.setText(bean.joblist.get(1).sub_title);
						tv_item_two_treatment.setText(bean.joblist.get(1).base_treatment);
						
						tv_more.setText("查看其他"+(bean.joblist.size()-2)+"个职位");
						
						rl_item_one.setVisibility(View.VISIBLE);
						view_one_item_line.setVisibility(View.VISIBLE);
						rl_item_two.setVisibility(View.VISIBLE);
						view_two_item_line.setVisibility(View.VISIBLE);
						rl_more.setVisibility(View.VISIBLE);
						view_tvmore_line.setVisibility(View.VISIBLE);
					}
				} else {
					// With no jobs, all job rows and separators are hidden.
					rl_item_one.setVisibility(View.GONE);
					view_one_item_line.setVisibility(View.GONE);
					rl_item_two.setVisibility(View.GONE);
					view_two_item_line.setVisibility(View.GONE);
					rl_more.setVisibility(View.GONE);
					view_tvmore_line.setVisibility(View.GONE);
				}
				
				// Listeners are set on every bind and read bean's jobs at click time. position_id
				// is parsed with Integer.valueOf, so it must hold a decimal integer.
				rl_item_one.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OtherMerchantListActivity.this, JobDetailActivityNewFrist.class);
						Bundle bundle = new Bundle();
						bundle.putString("jobId", bean.joblist.get(0).job_id);
						bundle.putString("merchant_id", bean.merchant_id);
						bundle.putString("merchantTitle", bean.merchant_title);
						int position_id = Integer.valueOf(bean.joblist.get(0).position_id);
						bundle.putInt("positionid", position_id);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				
				// rl_item_two is visible only when there are at least two jobs, so joblist.get(1)
				// exists when it is clicked.
				rl_item_two.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(OtherMerchantListActivity.this, JobDetailActivityNewFrist.class);
						Bundle bundle = new Bundle();
						bundle.putString("jobId", bean.joblist.get(1).job_id);
						bundle.putString("merchant_id", bean.merchant_id);
						bundle.putString("merchantTitle", bean.merchant_title);
						int position_id = Integer.valueOf(bean.joblist.get(1).position_id);
						bundle.putInt("positionid", position_id);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
			}
			return convertView;
		}
		
		/**
		 * 控制总体评价的星数
		 * @param i 星级
		 */
		private void switchGeneralSet(int i) {
			// Only 0 to 5 change the images; any other value leaves the stars as they were.
			switch (i) {
			// Case n fills the first n stars and shows the rest as empty.
			case 0:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 1:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 2:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 3:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 4:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 5:
				iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_did);
				break;
			}
		}
	}
}

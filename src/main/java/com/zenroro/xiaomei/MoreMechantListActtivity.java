/*
 * Shows a paged list of job posts from other stores, for the merchant and position ids passed in
 * the Intent. getData sends the current page number and both ids through the shared request map,
 * and the handler gets the reply on the main thread. The handler passes successful pages to
 * addData, which appends them to allMerchantItems, the list behind DataAdapter. While more pages
 * remain, a placeholder row whose job_id is null is kept at the end, and drawing that row in
 * getView asks for the next page. Pull-to-refresh resets pageIndex and pageSumNew, so the next
 * reply replaces the list instead of extending it.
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

public class MoreMechantListActtivity extends BaseActivity{
	private BootstrapButton btnDefaultMention;
	private TextView tvDefaultMention,tvTop;
	private RelativeLayout rlDefault;
	private DisplayImageOptions options;
	/**
	 * Set by pull-to-refresh and cleared by the handler, which then empties allMerchantItems
	 * before adding the fresh first page; while set, a second pull sends no duplicate request.
	 */
	private boolean isRefreshing = false;
	private FooterListView lvMerchant;
	private SwipeRefreshLayout swipe;
	private DataAdapter dataAdapter;
	private JobListResp jobListResp;
	/**
	 * Holds only the latest page's items; allMerchantItems gathers every page plus the trailing
	 * placeholder and backs the adapter.
	 */
	private List<JobListItem> merchantItems;
	private String merchant_id,position_id;
	private ImageView ivBack;
	private List<JobListItem> allMerchantItems;
	/**
	 * Page number the next request sends; addData advances it after each page, so it stays one
	 * ahead of the last page shown.
	 */
	private int pageIndex = 1;// 当前页码
	private int pageSumNew = 0;// 总页数
	/**
	 * Guards getView, which may redraw the placeholder row many times, so that only one next-page
	 * request is sent until the handler gets its reply.
	 */
	private boolean isLoadingNextPage = false;
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// isLoadingNextPage is cleared before any check, so even a dropped or failed reply
			// lets the next drawing of the placeholder ask again.
			jobListResp = (JobListResp) msg.obj;
			isLoadingNextPage = false;
			// A reply for another page than the one last asked for, such as a next page asked before
			// a pull-to-refresh, is dropped.
			if (jobListResp.pageInfo != null && jobListResp.pageInfo.pageId != pageIndex) {
				return;
			}
			// Clearing here rather than in onRefresh keeps the old rows on screen until the new
			// first page arrives.
			if (isRefreshing) {
				if (allMerchantItems != null) {
					allMerchantItems.clear();
				}
				isRefreshing = false;
			}
				if (swipe != null) {
					swipe.setRefreshing(false);
				}
				// A failed reply hides the whole list, even when earlier pages were already shown.
				if (jobListResp.success == 1) {
					addData(jobListResp);
				} else {
					// 显示默认View
					lvMerchant.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}
		};
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_job_photo)// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.default_job_photo)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.default_job_photo)// 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中

				.build();// 创建配置过得DisplayImageOption对象
		// The extras arrive under the keys merchant_id and positionid; getData sends them as
		// merchant_id and position_id with every page.
		merchant_id = getIntent().getStringExtra("merchant_id");
		position_id = getIntent().getStringExtra("positionid");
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
		swipe.setColorScheme(R.color.holo_blue_bright, R.color.holo_orange_light, R.color.holo_green_light,
				R.color.holo_red_light);
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Location is read from preferences on each pull, and these entries stay in the
				// shared map, so later page requests send them too.
				map.put("user_lat",
						SharedPreferenceUtil.getInfoString(MoreMechantListActtivity.this, "curLat"));
				map.put("user_lng",
						SharedPreferenceUtil.getInfoString(MoreMechantListActtivity.this, "curLng"));
				if(!isRefreshing){
					isRefreshing = true;
					refData();
				}
			}
		});
	}
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.more_mechant_list_activity);
	}
	
	
	
	private void addData(JobListResp result) {
		if (merchantItems == null) {
			merchantItems = new ArrayList<JobListItem>();
		}
		if (allMerchantItems == null) {
			allMerchantItems = new ArrayList<JobListItem>();
		}
		// The page count is taken once per load cycle, from the first reply that reports a nonzero
		// num; refData sets pageSumNew back to 0 so a refresh reads it again. While it stays 0,
		// nothing is appended below and the empty view shows.
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}
		merchantItems.clear();
		// The old page list is cleared before the field points at the new one; its items were
		// already copied into allMerchantItems.
		merchantItems = result.list;
		if (dataAdapter == null) {
			// Created once and bound to allMerchantItems itself, so later addAll and add calls
			// only need notifyDataSetChanged.
			dataAdapter = new DataAdapter(MoreMechantListActtivity.this, R.layout.job_list_item, allMerchantItems);
			lvMerchant.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			if (pageIndex != 1) {
				// 移除最后一个item
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			allMerchantItems.addAll(merchantItems);
			// 动态添加 页数统计
			if (pageSumNew > pageIndex++) {
				JobListItem p = new JobListItem();
				// A null job_id is what getView treats as the load-more row.
				p.job_id = null;
				allMerchantItems.add(p);
				lvMerchant.hideFooterView();
			} else {
				lvMerchant.showFooterView();// 全部加载完毕，底部显示全部加载view
			}
			dataAdapter.notifyDataSetChanged();
		}
		if (allMerchantItems.size() > 0) {
			lvMerchant.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
		} else {
			lvMerchant.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Draws allMerchantItems with the job_list_item layout, switching each reused row between job
	 * content and the loading footer by whether job_id is null.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {
		int resourceId;
		LayoutInflater inflater ;
		public DataAdapter(Context context, int resource, List<JobListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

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
			// Drawing the placeholder is the trigger for paging: it requests pageIndex, which
			// addData has already advanced.
			if (bean.job_id == null ) {
				if (!isLoadingNextPage) {
					isLoadingNextPage = true;
					getData();
				}
				lvMerchant.changeText();
				(convertView.findViewById(R.id.llShowContent)).setVisibility(View.GONE);
				(convertView.findViewById(R.id.llBottomloading)).setVisibility(View.VISIBLE);
			} else {
				(convertView.findViewById(R.id.llShowContent)).setVisibility(View.VISIBLE);
				(convertView.findViewById(R.id.llBottomloading)).setVisibility(View.GONE);
				if (bean.icons != null) {
					// Each perk icon is coloured when its field is non-empty and grey when it is
					// empty or null; both branches set the icon, so a reused row keeps no state
					// from its previous item.
					if (TextUtils.isEmpty(bean.icons.is_bonus)) {
						ivBonus.setImageResource(R.drawable.s_bonus_grey);// 奖金
					} else {
						ivBonus.setImageResource(R.drawable.s_bonus);// 奖金
					}
					if (TextUtils.isEmpty(bean.icons.res_time)) {
						ivDoubleRest.setImageResource(R.drawable.s_double_rest_grey);// 双休
					} else {
						ivDoubleRest.setImageResource(R.drawable.s_double_rest);// 双休
					}
					if (TextUtils.isEmpty(bean.icons.meals)) {
						ivEat.setImageResource(R.drawable.s_eat_grey);// 包吃
					} else {
						ivEat.setImageResource(R.drawable.s_eat);// 包吃
					}
					if (TextUtils.isEmpty(bean.icons.is_accommodation)) {
						ivLive.setImageResource(R.drawable.s_live_grey);// 包住
					} else {
						ivLive.setImageResource(R.drawable.s_live);// 包住
					}
					if (TextUtils.isEmpty(bean.icons.work_experience_type)) {
						ivFresh.setImageResource(R.drawable.s_fresh_grey);// 无限制
					} else {
						ivFresh.setImageResource(R.drawable.s_fresh);// 无限制
					}
					if (TextUtils.isEmpty(bean.icons.insurance)) {
						ivInsure.setImageResource(R.drawable.s_insure_grey);// 保险
					} else {
						ivInsure.setImageResource(R.drawable.s_insure);// 保险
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
				tvHeadCount.setText(bean.head_count+"名");
				tvDist.setText(bean.dist+bean.dist_unit);
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
				// The listener is set on every bind so that a recycled row opens the job it now
				// shows; this screen closes after starting the detail screen.
				flJoblistRoot.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						 Intent intent = new Intent(MoreMechantListActtivity.this,JobDetailActivityNewFrist.class);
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
	/**
	 * Starts a fresh load from page 1; setting pageSumNew to 0 lets addData read the page count
	 * again.
	 */
	private void refData(){
		pageIndex = 1;
		pageSumNew = 0;
		getData();
	}
	/**
	 * All parameters go into the shared map, so values put there earlier, such as the refresh
	 * coordinates, are sent too; the reply comes to handler with no progress dialog.
	 */
	private void getData(){
		map.put("pageId", pageIndex+"");
		map.put("merchant_id", merchant_id);
		map.put("position_id", position_id);
		CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getOtherMerchantJobList", map, this, handler,
				JobListResp.class);
	}
	
	
}

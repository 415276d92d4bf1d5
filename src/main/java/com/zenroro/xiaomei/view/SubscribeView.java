/*
 * Shows a paged list of job items with a status tag for each, fetched from the server and extended
 * page by page as the user scrolls. getview inflates the layout and initView sends the first
 * request; the reply reaches handler, which stores it, switches between the list and the
 * empty-state hint and passes non-empty pages to addData. addData appends to the adapter's backing
 * list and adds a placeholder item while pages remain, and rendering that placeholder in
 * DataAdapter.getView requests the next page. A row click opens a detail screen with the row's
 * position, which refreshData later uses to update that row's status in place.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.UILApplication;
import com.zenroro.xiaomei.SubscribeDetailActivity;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.SubscribeListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SubscribeView {
	private Context context;

	/**
	 * Last response received by handler, or the one set through setResp.
	 */
	private SubscribeListResp subscribeListResp;
	private UILApplication uilApplication;
	/**
	 * Only the latest page's items; replaced on every addData call.
	 */
	private List<JobListItem> subscribeListItems;
	private FooterListView lvSubscribe;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DataAdapter dataAdapter;
	// 缺省提醒
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;

	/**
	 * Backing list of dataAdapter; row positions index into it, which is what refreshData relies
	 * on.
	 */
	private List<JobListItem> allSubscribeListItems;

	/**
	 * Number of the next page to request, advanced in addData after each page is appended.
	 */
	private int pageIndex = 1;
	/**
	 * Total page count, set once from the first response with a non-zero pageInfo.num; while it is
	 * 0, addData appends nothing.
	 */
	private int pageSumNew = 0;
	/**
	 * Set before a next-page request and cleared when a response arrives, so only one such request
	 * is sent at a time.
	 */
	private boolean isLoading = false;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Cleared first so that failure or an empty page still allows a later request.
			isLoading = false;
			subscribeListResp = (SubscribeListResp) msg.obj;
			if (subscribeListResp.success == 1) {

				if (subscribeListResp.list != null
						&& subscribeListResp.list.size() > 0) {
					lvSubscribe.setVisibility(View.VISIBLE);

					rlDefault.setVisibility(View.GONE);

					addData(subscribeListResp);

				} else {
					lvSubscribe.setVisibility(View.GONE);
					rlDefault.setVisibility(View.VISIBLE);
				}

			} else {

				rlDefault.setVisibility(View.VISIBLE);

			}
		}
	};

	/**
	 * With pageCount 2: the first call appends page 1, adds a placeholder and moves pageIndex to
	 * 2; the second removes the placeholder, appends page 2, finds 2 > 2 false and shows the
	 * footer, leaving pageIndex at 3.
	 */
	private void addData(SubscribeListResp result) {
		if (subscribeListItems == null) {
			subscribeListItems = new ArrayList<JobListItem>();
		}

		if (allSubscribeListItems == null) {
			allSubscribeListItems = new ArrayList<JobListItem>();
		}
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = (result.pageInfo.pageCount);
		}
		subscribeListItems.clear();
		subscribeListItems = result.list;
		// Created on the first page and bound directly to allSubscribeListItems, so appends to
		// that list show after notifyDataSetChanged.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(context, R.layout.job_list_item,
					allSubscribeListItems);
			lvSubscribe.setAdapter(dataAdapter);
		}

		if (pageSumNew != 0) {
			// Later pages first drop the placeholder left at the end by the previous call.
			if (pageIndex != 1) {
				dataAdapter
						.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}

			allSubscribeListItems.addAll(subscribeListItems);
			// Compares against the page just added, then advances to the next page number.
			if (pageSumNew > pageIndex++) {
				// 加loading框
				JobListItem item = new JobListItem();
				// A null resume_id marks the placeholder that getView turns into a next-page
				// request.
				item.resume_id = null;
				allSubscribeListItems.add(item);
				lvSubscribe.hideFooterView();
			} else {
				lvSubscribe.showFooterView();
			}
			dataAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Must be called first: it sets context, which must be an Activity because of the casts, and
	 * imageLoader, which the adapter uses to load logos.
	 */
	public View getview(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_job_photo)
				.showImageForEmptyUri(R.drawable.default_job_photo)
				.showImageOnFail(R.drawable.default_job_photo) // 默认图片
				.cacheInMemory(true) // 缓存到内存
				.cacheOnDisc(true) // 缓存到硬盘
				.considerExifParams(true)
				// 这个设置传说可能会图片方向有时为旋转270度的什么，这个属性就是把它纠正回来的。
				.build();
		View view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.interview_list_activity_subscribe, null);
		// initView sends the page 1 request, so data starts loading as soon as the view is built.
		initView(view);
		
		return view;
	}

	private void initView(View view) {
		lvSubscribe = (FooterListView) view.findViewById(R.id.lvSubscribe);
		// 缺省提醒
		rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无面试通知");
		btnDefaultMention = (BootstrapButton) view
				.findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);

		uilApplication = (UILApplication) ((Activity) context).getApplication();
		
		getData();
	}

	/**
	 * Posts the current pageIndex and the application's current coordinates; the parsed
	 * SubscribeListResp arrives at handler.
	 */
	private void getData() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("pageId", pageIndex + "");
		params.put("user_lat", uilApplication.curLat + "");
		params.put("user_lng", uilApplication.curLng + "");
		CommonController.getInstance().post(
				"http://api.jobs.example/User/getUserInterviewList",
				params, context, pageIndex, handler, SubscribeListResp.class);
	}

	/**
	 * Draws both real rows and the loading placeholder from one row layout.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int resourceId,
				List<JobListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = ((Activity) context).getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			TextView tvPositionName = ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView,
					R.id.tvHeadCount);
			TextView tvDetailTime = ViewHolder.get(convertView,
					R.id.tvDetailTime);
			TextView tvCompanyName = ViewHolder.get(convertView,
					R.id.tvCompanyName);
			TextView tvSalary = ViewHolder.get(convertView,
					R.id.tvSalary);
			TextView tvSalaryUnit = ViewHolder.get(convertView,
					R.id.tvSalaryUnit);
			TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivBonus = ViewHolder.get(convertView, R.id.ivBonus);
			ImageView ivDoubleRest = ViewHolder.get(convertView, R.id.ivDoubleRest);
			ImageView ivEat = ViewHolder.get(convertView, R.id.ivEat);
			ImageView ivLive = ViewHolder.get(convertView, R.id.ivLive);
			ImageView ivFresh = ViewHolder.get(convertView, R.id.ivFresh);
			ImageView ivInsure = ViewHolder.get(convertView, R.id.ivInsure);
			ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);
			
			TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);
			// Binding the placeholder row, once scrolled into view, fetches the next page;
			// isLoading stops repeat requests while one is pending.
			if (bean.resume_id == null) {
				if (!isLoading) {
					isLoading = true;
					getData();
				}
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.VISIBLE);
			} else {
				// Both parts are set on every bind because rows are recycled between placeholder
				// and content.
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);
				// Each icon is coloured for a non-empty field and grey for a null or empty one; a
				// missing icons object greys all six.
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
				tvCompanyName.setText(bean.company_title);
				tvSalary.setText(bean.sub_title);
				tvSalaryUnit.setText(bean.base_treatment_unit);
				tvDetailTime.setText(bean.base_treatment);
				tvHeadCount.setText(bean.head_count + "名");
				// Distance and unit are joined directly, for example 800 and m give 800m.
				tvDist.setText(bean.dist+""+bean.dist_unit);
				
				// Made visible first; only status "0" hides the tag again.
				tvFlag.setVisibility(View.VISIBLE);
				if(bean.apply_status.equals("2")) {         //面试中
					tvFlag.setText("面试");
					tvFlag.setBackgroundResource(R.drawable.icon_tag_interview);
				} else if(bean.apply_status.equals("3")) {  //已取消
					tvFlag.setText("已取消");
					tvFlag.setBackgroundResource(R.drawable.icon_cancel);
				} else if(bean.apply_status.equals("0")) {
					tvFlag.setVisibility(View.GONE);
				} else if(bean.apply_status.equals("4")){
					tvFlag.setText("放弃"); 				// 面试放弃
					tvFlag.setBackgroundResource(R.drawable.icon_tag_cannel);
				}
				
				// Missing or failed logos fall back to the default job photo set in options.
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
				
				RelativeLayout rlSubscribeItem = ViewHolder.get(convertView,
						R.id.llShowContent);
				// Re-set on each bind so the click carries this row's interview_id and position,
				// not those of an earlier binding.
				rlSubscribeItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								SubscribeDetailActivity.class);
						intent.putExtra("interview_id", bean.interview_id);
						intent.putExtra("currentPosition", position);
						((Activity) context).startActivity(intent);
					}
				});
			}

			return convertView;
		}
	}


	/**
	 * Sets the status of the item at currentPosition and redraws, so the tag follows the mapping
	 * in getView. Needs at least one page already added, since the list and adapter are created in
	 * addData.
	 */
	public void refreshData(String status, int currentPosition) {
		allSubscribeListItems.get(currentPosition).apply_status = status;
		dataAdapter.notifyDataSetChanged();
		Log.i("refresh  subscribe");
	}

	/**
	 * Static helpers exposing private fields; each returns null until getview or a response has
	 * set it.
	 */
	public static Context getContext(SubscribeView view) {
		return view.context;
	}

	public static ImageLoader getImageLoader(SubscribeView view) {
		return view.imageLoader;
	}

	public static DisplayImageOptions getOptions(SubscribeView view) {
		return view.options;
	}

	public static SubscribeListResp getResp(SubscribeView view) {
		return view.subscribeListResp;
	}

	public static FooterListView getFooterListView(SubscribeView view) {
		return view.lvSubscribe;
	}

	public static RelativeLayout getEmptyLayout(SubscribeView view) {
		return view.rlDefault;
	}

	/**
	 * Replaces only the stored response; it does not rebind the list.
	 */
	public static void setResp(SubscribeView view, SubscribeListResp resp) {
		view.subscribeListResp = resp;
	}

	/**
	 * Appends through the same paging logic as handler, without the visibility switch or clearing
	 * isLoading.
	 */
	public static void bindData(SubscribeView view, SubscribeListResp resp) {
		view.addData(resp);
	}

	/**
	 * Requests the current pageIndex, which is the next unfetched page, not page 1, and does
	 * nothing while a request is already pending.
	 */
	public static void reload(SubscribeView view) {
		if (!view.isLoading) {
			view.isLoading = true;
			view.getData();
		}
	}
}

/*
 * Shows the paged comments on one job: an overall score as stars and text, and for each comment
 * the author, text, time, star score and up to four photos. getData posts the job id and current
 * page number, and handler receives the parsed EvaluateListResp. handler switches between the list
 * area and the empty-state page, and passes a non-empty page to addData. addData appends that page
 * to allEvaluateListItems, which backs DataAdapter, and while pages remain it advances pageIndex
 * and appends an item whose user_id is null. When the adapter binds that item it calls getData for
 * the next page, so pageIndex, requestedPage and allEvaluateListItems are shared by all three.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.EvaluateListItem;
import com.zenroro.xiaomei.bean.EvaluateListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Rows gathered from every page stay in allEvaluateListItems for the activity's lifetime. Once a
 * placeholder has been appended, pageIndex holds the number of the page that the placeholder will
 * fetch.
 */
public class EvaluateListActivity extends BaseActivity {

	// 标签元素
	private TextView tvTop;
	// 显示列表
	private ListView lvMyTopic;
	
	// 评价内容区域
	private RelativeLayout rl_evaluate;
	
	private ImageView ivBack;

	// 图片的宽度
	private int width = 100;
	private int smallWidth = 100;
	// 适配器
	private DataAdapter dataAdapter;
	// 用来保存当前的页数标识
	private int pageIndex = 1;
	// 用来保存后台给返回的总的页数标识
	private int pageSumNew = 0;
	// 职位评价默认页面
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention, currentTextView;
	/**
	 * Hidden in init, so the empty-state page shows only its text.
	 */
	private BootstrapButton btnDefaultMention;
	private int currentPosition;// item position
	// 最近一次由占位项请求的页数
	private int requestedPage = 0;

	// 用户的头像参数
	private DisplayImageOptions options;
	// 用户发表话题的图片参数
	private DisplayImageOptions optionsPhoto;
	// logo单独的参数
	private DisplayImageOptions optionsLogoOne;

	// 总的列表
	private List<EvaluateListItem> allEvaluateListItems;
	// 每页的评论内容
	private List<EvaluateListItem> evaluateListItems;
	/**
	 * Read from the "jobId" intent extra in init and sent as job_id with every page request, so
	 * init must have run before getData.
	 */
	private String jobId;
	private String courseId;
	
	/**
	 * Both titles come from intent extras in init; a missing extra is null, and the company title
	 * then displays as "(null)" because of the string concatenation.
	 */
	private String companyTitle;
	private String jobTitle;
	

	// 职位title
	private TextView tv_job_title;
	private TextView tv_company_title;
	/**
	 * Shows the average score with one decimal place followed by 分.
	 */
	private TextView tv_general_point;

	// 综合评分的五颗星
	private ImageView iv_general_1;
	/**
	 * Header stars, filled by the outer switchGeneralSet from the truncated average.
	 */
	private ImageView iv_general_2;
	private ImageView iv_general_3;
	private ImageView iv_general_4;
	private ImageView iv_general_5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化options
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.build();
		// 初始化optionsPhote
		optionsPhoto = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.build();
		// 单独的logo的显示
		optionsLogoOne = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.circle_default_icon)
				.showImageForEmptyUri(R.drawable.circle_default_icon)
				.showImageOnFail(R.drawable.circle_default_icon)
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.build();
		// Only the first page is requested here; later pages are requested from getView when the
		// placeholder row is bound. If init has not set jobId by now, the job_id entry holds null.
		getData();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void init() {
		// getStringExtra returns null for an absent extra, so each of these three fields may be
		// null.
		jobId = getIntent().getStringExtra("jobId");
		companyTitle = getIntent().getStringExtra("company_title");
		jobTitle = getIntent().getStringExtra("job_title");
		// These lookups need the layout from loadViewLayout to be set already, or findViewById
		// returns null.
		tv_job_title = (TextView) findViewById(R.id.tv_job_title);
		tv_job_title.setText(jobTitle);
		tv_company_title = (TextView) findViewById(R.id.tv_company_title);
		tv_company_title.setText("(" + companyTitle + ")");
		tv_general_point = (TextView) findViewById(R.id.tv_general_point);

		
		rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate);
		// 初始化图片的宽度
		width = ScreenInfo.getScreenInfo(this).widthPixels
				- Common.dip2px(this, 20);
		smallWidth = (int) ((ScreenInfo.getScreenInfo(this).widthPixels - Common
				.dip2px(this, 90)) * 1.0 / 3);
		// 给标题栏的返回设置点击事件
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// The back icon only finishes this activity.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				EvaluateListActivity.this.finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("职位评价");
		
		lvMyTopic = (ListView) findViewById(R.id.lvMyTopic);

		// 没有评价时显示的默认页面
		rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// Text of the empty-state page shown when a response's success is not 1.
		tvDefaultMention.setText("暂无职位评价");
		btnDefaultMention.setVisibility(View.GONE);
		// 综合评分的五颗星
		iv_general_1 = (ImageView) findViewById(R.id.iv_general_1);
		iv_general_2 = (ImageView) findViewById(R.id.iv_general_2);
		iv_general_3 = (ImageView) findViewById(R.id.iv_general_3);
		iv_general_4 = (ImageView) findViewById(R.id.iv_general_4);
		iv_general_5 = (ImageView) findViewById(R.id.iv_general_5);
	}

	/**************************** handler ***************************/
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// msg.obj is cast to the class passed to post in getData. A success value of 1 means
			// the request succeeded; the page may still be empty.
			EvaluateListResp evaluateListResp = (EvaluateListResp) msg.obj;
			Log.i("aab", "evaluateListResp.success = "
					+ evaluateListResp.success);
			// 当获取到列表的数据就添加数据
			if (evaluateListResp.success == 1) {
				rl_evaluate.setVisibility(View.VISIBLE);
				rlDefault.setVisibility(View.GONE);
				if (evaluateListResp.list != null
						&& evaluateListResp.list.size() > 0) {
					Log.i("aab", "" + evaluateListResp.list.size());
					// 加载首页的时候先清空历史数据
					if (pageIndex == 1) {
						// Only a page-1 response clears the accumulated rows, so a fresh first
						// load replaces rather than appends. The null check covers the first
						// response, which arrives before addData has created the list.
						if(allEvaluateListItems!=null){
							allEvaluateListItems.clear();
						}
					}
					addData(evaluateListResp);
				} else {
					// A successful response with a null or empty list leaves the rows, pageIndex
					// and the placeholder untouched and only shows a toast.
					Toast.makeText(EvaluateListActivity.this, "加载不成功",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				// Any success value other than 1 hides the list area and shows the empty-state
				// page, whatever page was requested.
				rl_evaluate.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		};
	};

	// 获取列表内容
	private void getData() {
		// LinkedHashMap keeps job_id before pageId in insertion order, and pageIndex is sent as a
		// decimal string.
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("job_id", jobId);
		params.put("pageId", "" + pageIndex);
		// The response is parsed into EvaluateListResp and delivered to handler, which is where
		// the rest of the load continues.
		CommonController.getInstance().post("http://api.jobs.example/User/getJobCommentList", params,
				this, handler, EvaluateListResp.class);
	}

	// 向视图中添加数据
	private void addData(EvaluateListResp result) {
		Log.i("aab", "addData");
		// 当评论的内容为空的时候实例化，接下来都不会再实例化
		if (evaluateListItems == null) {
			evaluateListItems = new ArrayList<EvaluateListItem>();
		}
		// 当所有评论都为空的时候实例化，接下来都不会再实例化，只负责清空
		if (allEvaluateListItems == null) {
			allEvaluateListItems = new ArrayList<EvaluateListItem>();
		}
		// 当获得的总的页数为 0 时，用新获得的总页数来替换
		if (pageSumNew == 0) {
			// pageSumNew is set once, from the first response whose pageInfo.num is non-zero;
			// pageCount values in later responses are ignored. While it stays 0, the rows of a
			// response are never added to the list below.
			if (result.pageInfo.num != 0) {
				pageSumNew = result.pageInfo.pageCount;
			}
		}
		// The cast truncates, e.g. an average of 3.7 fills 3 stars while the text reads 3.7分. An
		// average below 1 gives 0, which matches no case and leaves the header stars unchanged.
		int point = (int)result.average;
		switchGeneralSet(point);
		float scale = result.average;
		// The pattern always prints one decimal and at least one integer digit, e.g. 0.5 becomes
		// "0.5".
		DecimalFormat fnum = new DecimalFormat("##0.0");
		String dd=fnum.format(scale);
		tv_general_point.setText(dd + "分");
		// 清空当前页的评论
		evaluateListItems.clear();
		// 保存本页的评论
		evaluateListItems = result.list;
		// 第一次加载时创建适配器
		if (dataAdapter == null) {
			// The adapter is built once, over allEvaluateListItems. ArrayAdapter uses the given
			// list as its data, so later addAll and add calls on that list appear after
			// notifyDataSetChanged.
			Log.i("aab", "加载adapter");
			dataAdapter = new DataAdapter(this, R.layout.evaluate_list_item,
					allEvaluateListItems);
			lvMyTopic.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// On later pages the last row is the placeholder appended by the previous call, so it
			// is removed before the new rows go in, keeping at most one placeholder at the end.
			if (pageIndex != 1) {
				// 移除最后一个
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			// The items are copied into the backing list, so clearing evaluateListItems on the
			// next call empties only the old page's list and leaves these rows in place.
			allEvaluateListItems.addAll(evaluateListItems);
			// A placeholder is appended while pages remain after this one. For example, with
			// pageCount 2, page 1 moves pageIndex to 2 and appends a placeholder.
			if (pageSumNew > pageIndex) {
				// With pageCount 3: page 1 sets pageIndex to 2 and appends a placeholder; page 2
				// removes it, adds rows, sets pageIndex to 3 and appends another; page 3 removes
				// it and appends none, because 3 > 3 is false.
				pageIndex++;
				// 用 user_id 为空的项作为加载下一页的占位
				EvaluateListItem p = new EvaluateListItem();
				// A null user_id is the only mark getView uses to tell the placeholder from a real
				// comment.
				p.user_id = null;
				allEvaluateListItems.add(p);
			}
			
			// Refreshes the ListView after the removal, the new rows and any placeholder are all
			// in place.
			dataAdapter.notifyDataSetChanged();
		}
	}

	// 职位评价的适配器
	class DataAdapter extends ArrayAdapter<EvaluateListItem> {
		int resourceId;
		LayoutInflater inflater;

		/**
		 * The context must be an Activity, because the inflater is taken from it; the activity
		 * passes itself.
		 */
		public DataAdapter(Context context, int resource,
				List<EvaluateListItem> objects) {
			super(context, resource, objects);
			resourceId = resource;
			inflater = ((Activity) context).getLayoutInflater();
		}

		/**
		 * Shared by every getView call. Each call reassigns them to the current row's stars before
		 * switchGeneralSet reads them, so that order must be kept.
		 */
		ImageView iv_person_general_1;
		ImageView iv_person_general_2;
		ImageView iv_person_general_3;
		ImageView iv_person_general_4;
		ImageView iv_person_general_5;

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final EvaluateListItem bean = getItem(position);
			// Views are reused, so both branches below set the visibility of the content area and
			// of the loading area.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			// 点亮的五颗星
			iv_person_general_1 = ViewHolder.get(convertView,
					R.id.iv_person_general_1);
			iv_person_general_2 = ViewHolder.get(convertView,
					R.id.iv_person_general_2);
			iv_person_general_3 = ViewHolder.get(convertView,
					R.id.iv_person_general_3);
			iv_person_general_4 = ViewHolder.get(convertView,
					R.id.iv_person_general_4);
			iv_person_general_5 = ViewHolder.get(convertView,
					R.id.iv_person_general_5);

			
			
			TextView tvUserName = ViewHolder.get(convertView, R.id.tvUserName);
			TextView tvTopicContent = ViewHolder.get(convertView,
					R.id.tvTopicContent);
			TextView tvPostTime = ViewHolder.get(convertView, R.id.tvPostTime);
			ImageView ivUserHeadIcon = ViewHolder.get(convertView,
					R.id.ivUserHeadIcon);
			ImageView iv_photo1 = ViewHolder.get(convertView, R.id.iv_photo1);
			ImageView iv_photo2 = ViewHolder.get(convertView, R.id.iv_photo2);
			ImageView iv_photo3 = ViewHolder.get(convertView, R.id.iv_photo3);
			ImageView iv_photo4 = ViewHolder.get(convertView, R.id.iv_photo4);
			LinearLayout ll_photos = ViewHolder.get(convertView, R.id.ll_photos);
			
			// A row whose user_id is null is the load-more placeholder, not a comment. Binding it
			// requests the next page, and pageIndex was already advanced when the placeholder was
			// appended. Rebinding this row does not request the same page again.
			if (bean.user_id == null) {
				// 显示到占位项时加载下一页
				if (requestedPage != pageIndex) {
					requestedPage = pageIndex;
					// The response goes through handler and addData, which remove this placeholder
					// before appending the next page.
					getData();
				}
				// The placeholder row shows only the loading area.
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			} else {
				// A view reused from a placeholder row must have its content area shown again and
				// its loading area hidden.
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
				tvTopicContent.setText(bean.content);
				tvUserName.setText(bean.user_name);
				tvPostTime.setText(bean.add_time);
				// Inside the adapter this call resolves to DataAdapter's own switchGeneralSet,
				// which sets the small star images on this row's iv_person_general views. A score
				// outside 1 to 5 leaves the stars the reused view last showed.
				switchGeneralSet(Integer.valueOf(bean.general_score));
				// options shows the large default logo while loading and for an empty URI; on
				// failure the listener also puts default_bg_400 on the same view.
				imageLoader.displayImage(bean.logo, ivUserHeadIcon, options,new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String arg0, View arg1) {
					}

					@Override
					public void onLoadingFailed(String arg0, View arg1,
							FailReason arg2) {
						//设置默认的图片
						ivUserHeadIcon.setImageResource(R.drawable.default_bg_400);
					}

					@Override
					public void onLoadingComplete(String arg0, View arg1,
							Bitmap arg2) {}

					@Override
					public void onLoadingCancelled(String arg0, View arg1) {}
				});
				if (bean.photoList != null) {
					if ((bean.photoList.size()) > 0) {
						ll_photos.setVisibility(View.VISIBLE);
						// Each photo tap opens EvaluateDetailBig with the big_logo of every photo
						// in this comment and the tapped index, here 0, fading between screens.
						// The list is built at tap time from bean.photoList.
						iv_photo1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(EvaluateListActivity.this,
										EvaluateDetailBig.class);
								ArrayList<String> photos = new ArrayList<String>();
								for (int i = 0; i < bean.photoList.size(); i++) {
									photos.add(bean.photoList.get(i).big_logo);
								}
								intent.putStringArrayListExtra(
										"topiclist_photos", photos);
								intent.putExtra("topiclist_photo_position", 0);
								EvaluateListActivity.this.startActivity(intent);
								EvaluateListActivity.this.overridePendingTransition(
										R.anim.fade_in, R.anim.fade_out);
							}
						});
						// Same as the first photo, starting the viewer at index 1.
						iv_photo2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(EvaluateListActivity.this,
										EvaluateDetailBig.class);
								ArrayList<String> photos = new ArrayList<String>();
								for (int i = 0; i < bean.photoList.size(); i++) {
									photos.add(bean.photoList.get(i).big_logo);
								}
								intent.putStringArrayListExtra(
										"topiclist_photos", photos);
								intent.putExtra("topiclist_photo_position", 1);
								EvaluateListActivity.this.startActivity(intent);
								EvaluateListActivity.this.overridePendingTransition(
										R.anim.fade_in, R.anim.fade_out);
							}
						});
						// Same as the first photo, starting the viewer at index 2.
						iv_photo3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(EvaluateListActivity.this,
										EvaluateDetailBig.class);
								ArrayList<String> photos = new ArrayList<String>();
								for (int i = 0; i < bean.photoList.size(); i++) {
									photos.add(bean.photoList.get(i).big_logo);
								}
								intent.putStringArrayListExtra(
										"topiclist_photos", photos);
								intent.putExtra("topiclist_photo_position", 2);
								EvaluateListActivity.this.startActivity(intent);
								EvaluateListActivity.this.overridePendingTransition(
										R.anim.fade_in, R.anim.fade_out);
							}
						});
						// Same as the first photo, starting the viewer at index 3. The listener is
						// set even when fewer than four photos exist, but the view is hidden then.
						iv_photo4.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(EvaluateListActivity.this,
										EvaluateDetailBig.class);
								ArrayList<String> photos = new ArrayList<String>();
								for (int i = 0; i < bean.photoList.size(); i++) {
									photos.add(bean.photoList.get(i).big_logo);
								}
								intent.putStringArrayListExtra(
										"topiclist_photos", photos);
								intent.putExtra("topiclist_photo_position", 3);
								EvaluateListActivity.this.startActivity(intent);
								EvaluateListActivity.this.overridePendingTransition(
										R.anim.fade_in, R.anim.fade_out);
							}
						});
					}else{
						ll_photos.setVisibility(View.GONE);
					}
					// Photos 2 to 4 are hidden first because the view may be reused from a row
					// with more photos. iv_photo1 keeps its previous visibility unless a case
					// below sets it.
					iv_photo2.setVisibility(View.GONE);
					iv_photo3.setVisibility(View.GONE);
					iv_photo4.setVisibility(View.GONE);
					// For example, three photos load the small logo URLs into iv_photo1 to
					// iv_photo3. A list of more than four photos reaches default and hides the
					// whole strip.
					switch (bean.photoList.size()) {
					case 1:
						imageLoader.displayImage(
								bean.photoList.get(0).logo, iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						break;
					case 2:
						imageLoader.displayImage(
								bean.photoList.get(0).logo, iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(1).logo, iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						break;
					case 3:
						imageLoader.displayImage(
								bean.photoList.get(0).logo, iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(1).logo, iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(2).logo, iv_photo3);
						iv_photo3.setVisibility(View.VISIBLE);
						break;
					case 4:
						imageLoader.displayImage(
								bean.photoList.get(0).logo, iv_photo1);
						iv_photo1.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(1).logo, iv_photo2);
						iv_photo2.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(2).logo, iv_photo3);
						iv_photo3.setVisibility(View.VISIBLE);
						imageLoader.displayImage(
								bean.photoList.get(3).logo, iv_photo4);
						iv_photo4.setVisibility(View.VISIBLE);
						break;
					default:
						ll_photos.setVisibility(View.GONE);
						break;
					}
				}else{
					// A null photo list hides the strip.
					ll_photos.setVisibility(View.GONE);
				}
				
				convertView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
					}
				});
			}

			return convertView;
		}

		// 改变综合评分的星数
		private void switchGeneralSet(int i) {
			// Only scores 1 to 5 change the images; any other value leaves the five row stars as
			// they were.
			switch (i) {
			case 1:
				iv_person_general_1
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_3
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 2:
				iv_person_general_1
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_4
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 3:
				iv_person_general_1
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				iv_person_general_5
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 4:
				iv_person_general_1
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5
						.setImageResource(R.drawable.evaluate_small_star_notyet);
				break;
			case 5:
				iv_person_general_1
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_2
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_3
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_4
						.setImageResource(R.drawable.evaluate_small_star_did);
				iv_person_general_5
						.setImageResource(R.drawable.evaluate_small_star_did);
				break;
			}
		}

	}

	// 改变综合评分的星数
	private void switchGeneralSet(int i) {
		// Sets the large header stars from the truncated average. Only 1 to 5 change the images,
		// so any other value keeps the current ones.
		switch (i) {
		case 1:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 2:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 3:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 4:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			break;
		case 5:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_did);
			break;
		}
	}

	@Override
	public void loadViewLayout() {
		// init's findViewById calls depend on this layout being set first.
		setContentView(R.layout.evaluate_list_activity);
	}

}

/*
 * Builds and drives a paged list of one course's hot topics. getview must run first: it stores the
 * context, image loader and course id, builds the image options, sizes the photo slots from the
 * screen width, inflates course_hot_view and wires the list. getData posts a page request whose
 * reply reaches handler, which switches between the list and an empty-state layout and passes
 * pages to addData. While more pages remain, addData keeps a placeholder item with a null topic_id
 * at the end, and rendering that row requests the next page, with loadingFinish keeping requests
 * from overlapping. The class is also a share-result listener that posts to a share endpoint when
 * sharing completes.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.TopicUrlFragmentActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicDetailData;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class TopicHotView2 implements PlatformActionListener {
	
	private ImageLoader imageLoader;
	// 上下文
	private Context context;
	// 当前页码
	private int pageIndex = 1;
	// 设置该页面的总页码
	private int pageSumNew = 0;
	// 返回的数据
	private TopicListResp topicListResp;
	// 保存数据列表
	private List<TopicListItem> topicListItems;
	// 保存全部的数据
	private List<TopicListItem> allTopicListItems;
	private FooterListView lvCourseHot;
	private DataAdapter dataAdapter;
	// 布局文件
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private ImageView ivWatchCount, ivReview;
	
	/**
	 * Photo slot width in pixels, set in getview to the screen width minus Common.dip2px(context,
	 * 20); the 100 default only applies before that.
	 */
	private int width = 100;
	private int defaultHeight = 100;
	private String courseId;
	/**
	 * Parameters for the share callback only; getData builds its own local map, so this field
	 * keeps whatever onComplete puts in it from one call to the next.
	 */
	private LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
	private int currentPosition= 0;
	// 记录该界面是否已载入数据
	private boolean isInit = false;
	/**
	 * Starts false, is set true by every response, and is cleared when the placeholder row fires
	 * getData, so at most one placeholder-triggered request is pending at a time.
	 */
	private boolean loadingFinish = false;
	private DisplayImageOptions options;
	private DisplayImageOptions optionsPhoto;
	private DisplayImageOptions optionsLogoSmall;
	/**
	 * Margin put on the left, top and right of a loaded photo.
	 */
	private int oneMargin;
	private TextView currentTextView;
	// 数据加载Handler
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 解析返回结果，有数据时显示列表，否则显示默认提示
			topicListResp = (TopicListResp) msg.obj;
			// Set before success is checked, so a failed response also allows the placeholder row
			// to request again. A failed or empty response shows the empty state only while no
			// topics are loaded.
			loadingFinish = true;
			if (topicListResp.success == 1) {
				if (topicListResp.list != null
						&& topicListResp.list.size() > 0) {
					rlDefault.setVisibility(View.GONE);
					lvCourseHot.setVisibility(View.VISIBLE);
					addData(topicListResp);
				} else if (allTopicListItems == null || allTopicListItems.isEmpty()) {
					rlDefault.setVisibility(View.VISIBLE);
					lvCourseHot.setVisibility(View.GONE);
				}
			} else if (allTopicListItems == null || allTopicListItems.isEmpty()) {
				rlDefault.setVisibility(View.VISIBLE);
				lvCourseHot.setVisibility(View.GONE);
			}

		}
	};

	/**
	 * 显示处理
	 */
	private void addData(TopicListResp result) {
		// 初始化列表
		if (topicListItems == null) {
			topicListItems = new ArrayList<TopicListItem>();
		}

		if (allTopicListItems == null) {
			allTopicListItems = new ArrayList<TopicListItem>();
		}
		
		// 记录总页码
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			// The total page count is taken only once, from the first response whose pageInfo.num
			// is nonzero; later responses never change it.
			pageSumNew = result.pageInfo.pageCount;
		}
		// The previous page's list is emptied and replaced by this page's list; allTopicListItems
		// already holds its items through addAll, so the adapter is unaffected.
		topicListItems.clear();
		topicListItems = result.list;
		if (null == dataAdapter) {
			// The adapter is created once and backed by allTopicListItems itself, so adding to
			// that list and calling notifyDataSetChanged is enough to show new rows.
			dataAdapter = new DataAdapter(context,
					R.layout.course_list_item3, allTopicListItems);
			lvCourseHot.setAdapter(dataAdapter);
		}
		// Nothing is appended and pageIndex is not advanced until a response has supplied a
		// nonzero page count.
		if (pageSumNew != 0) {
			// 不是第一页时，移除末尾的加载更多占位项
			if (pageIndex != 1) {
				// Drops the placeholder left after the previous page; because the adapter shares
				// allTopicListItems, this removes it from that list as well.
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount()-1));
			}
			
			allTopicListItems.addAll(topicListItems);
			// 通过判断总页码和页号来决定是否添加加载更多占位项
			if (pageSumNew > pageIndex++) {
				TopicListItem loadMoreItem = new TopicListItem();
				// A null topic_id marks the placeholder; getView and the click listener both test
				// for it.
				loadMoreItem.topic_id = null;
				allTopicListItems.add(loadMoreItem);
			}
			dataAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Must be called before getData, because it sets courseId, context and imageLoader, which the
	 * request and the adapter read; the context must be an Activity.
	 */
	@SuppressWarnings("deprecation")
	public View getview(final Context context, final String courseId, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.courseId = courseId;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_big)
		.showImageForEmptyUri(R.drawable.user_logo_default_big)
		.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true)
		.build();
		
		optionsPhoto = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.topic_bg_default)
				.showImageForEmptyUri(R.drawable.topic_bg_default)
				.showImageOnFail(R.drawable.topic_bg_default).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true)
				.build();
		
		optionsLogoSmall = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_small)
		.showImageForEmptyUri(R.drawable.user_logo_default_small)
		.showImageOnFail(R.drawable.user_logo_default_small).cacheInMemory(true)
		.cacheOnDisc(true).considerExifParams(true)
		.build();
		
		width = (ScreenInfo.getScreenInfo((Activity) context).widthPixels - Common
				.dip2px(context, 20));
		// Two fifths of the slot width: if the screen is 1080 px and the margin works out to 40
		// px, width is 1040 and defaultHeight is (int)(1040 * 2 / 5) = 416.
		defaultHeight = (int) ((ScreenInfo.getScreenInfo((Activity) context).widthPixels - Common
				.dip2px(context, 20)) * 2 * 1.0 / 5);
		
		View view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.course_hot_view, null);
		oneMargin = Common.dip2px(context, 0.5);
		initView(view);
		return view;
	}

	private void initView(View view) {
		ivWatchCount = (ImageView) view.findViewById(R.id.ivWatchCount);
		ivReview = (ImageView) view.findViewById(R.id.ivReview);
		// The layout's lvCourseHot view must be a FooterListView for this cast to succeed.
		lvCourseHot = (FooterListView) view.findViewById(R.id.lvCourseHot);
		// With these arguments image loading pauses while the user scrolls by touch but continues
		// during a fling.
		lvCourseHot.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, false));
		lvCourseHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The item comes from whatever adapter the list view exposes; null items and the
				// placeholder row are ignored.
				TopicListItem topicListItem = (TopicListItem) arg0
						.getAdapter().getItem(arg2);
				if (topicListItem == null || topicListItem.topic_id == null) {
					return;
				}
				Intent intent = new Intent(context,
						TopicUrlFragmentActivity.class);
				Bundle bundle = new Bundle();
				// The topic travels inside a Bundle under "topiclistitem", so TopicListItem has to
				// be Serializable.
				bundle.putSerializable("topiclistitem", topicListItem);
				intent.putExtra("bundle", bundle);
				context.startActivity(intent);
			}
		});

		rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无热门帖子");
		btnDefaultMention = (BootstrapButton) view
				.findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);
	}

	/**
	 * 加载第pageIndex页的数据
	 */
	public void getData() {
		// 标识已经初始化
		isInit = true;
		// A fresh local map is used each time, so each request carries only these four parameters.
		// pageIndex only advances in addData, so after a failed or empty reply the next call asks
		// for the same page again.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("course_id", courseId);
		map.put("page_id", pageIndex + "");
		map.put("review_num", "3");
		map.put("select_type", "hot");
		// 获取当前页的热门主题
		CommonController.getInstance().post("http://api.topicapp.example/User/getTopicListV3", map, context,
				pageIndex, handler, TopicListResp.class);
	}

	public void inputData() {
	}

	public boolean isInit() {
		return isInit;
	}

	/**
	 * @Function:刷新主页热门帖子的评论数等
	 * @param topicDetailData
	 */
	public void refeshView(TopicDetailData topicDetailData) {
		// currentPosition indexes allTopicListItems, placeholder included; only the four counters
		// are copied before redrawing. A page must already have loaded, since addData creates both
		// the list and dataAdapter.
		allTopicListItems.get(topicDetailData.currentPosition).count_good = topicDetailData.count_good;
		allTopicListItems.get(topicDetailData.currentPosition).count_share = topicDetailData.count_share;
		allTopicListItems.get(topicDetailData.currentPosition).count_review = topicDetailData.count_review;
		allTopicListItems.get(topicDetailData.currentPosition).good_for_me = topicDetailData.good_for_me;
		dataAdapter.notifyDataSetChanged();
	}
	
	/**
	 * The position is removed from allTopicListItems directly; the adapter shares that list, so
	 * notifyDataSetChanged is enough.
	 */
	public void removeTopic(int position) {
		allTopicListItems.remove(position);
		dataAdapter.notifyDataSetChanged();
	}
		
	/**
	 * Besides binding topic rows, getView starts the next page load when it renders the
	 * placeholder row.
	 */
	class DataAdapter extends ArrayAdapter<TopicListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int tvResourceid,
				List<TopicListItem> list) {
			super(context, tvResourceid, list);
			resourceId = tvResourceid;
			inflater = ((Activity) context).getLayoutInflater();

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TopicListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvTopicContentTitle = ViewHolder.get(convertView,
					R.id.tvTopicContentTitle);
			final TextView tvTopicContent = ViewHolder.get(convertView,
					R.id.tvTopicContent);
			final TextView tvReview = ViewHolder.get(convertView,
					R.id.tvReview);
			final TextView tvWatchCount = ViewHolder.get(convertView,
					R.id.tvWatchCount);

			final TextView tvTopicContentTitleContent = ViewHolder.get(
					convertView, R.id.tvTopicContentTitleContent);
		
			final ImageView ivTopicContentPic = ViewHolder.get(convertView,
					R.id.ivTopicContentPic);
			
			final LinearLayout llWatchCount = ViewHolder.get(convertView,
					R.id.llWatchCount);
			final LinearLayout llReview = ViewHolder.get(convertView,
					R.id.llReview);
			// The shared-content title shows only when shareList exists and has a non-empty title.
			if (null != bean.shareList) {
				if (TextUtils.isEmpty(bean.shareList.title)) {
					tvTopicContentTitleContent.setVisibility(View.GONE);
				} else {
					tvTopicContentTitleContent.setVisibility(View.VISIBLE);
					tvTopicContentTitleContent
					.setText(bean.shareList.title);
				}
			} else {
				tvTopicContentTitleContent.setVisibility(View.GONE);
			}
			
			if (null != bean) {
				// Each counter row is hidden when its text is empty.
				if (TextUtils.isEmpty(bean.count_view)) {
					llWatchCount.setVisibility(View.GONE);
				} else {
					llWatchCount.setVisibility(View.VISIBLE);
					tvWatchCount.setText(bean.count_view);
				}
				
				if (TextUtils.isEmpty(bean.count_review)) {
					llReview.setVisibility(View.GONE);
				} else {
					llReview.setVisibility(View.VISIBLE);
					tvReview.setText(bean.count_review);
				}
			}
			
			tvTopicContentTitle.setText(bean.category);
			tvTopicContent.setText(bean.description);
			tvWatchCount.setText(bean.count_view);
			tvReview.setText(bean.count_review);
			
			// 加载图片
			if (!TextUtils.isEmpty(bean.photo)) {
				// Visibility is set again on every bind because convertView may be a recycled row
				// whose photo was hidden earlier.
				ivTopicContentPic.setVisibility(View.VISIBLE);	
				imageLoader.displayImage(bean.photo, ivTopicContentPic,
						optionsPhoto, new ImageLoadingListener() {
							// A new list is created for each listener, so it holds at most this
							// row's photo URI and the fade-in runs once per listener.
							final List<String> displayedImages = Collections
									.synchronizedList(new LinkedList<String>());

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								// While loading, the slot spans the full width at defaultHeight,
								// cropped around the centre.
								RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.FILL_PARENT, defaultHeight);
								ivTopicContentPic.setLayoutParams(sp_params);
								ivTopicContentPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								// On failure the image view is hidden, though its layout params
								// are still reset to defaultHeight.
								RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.FILL_PARENT, defaultHeight);
								ivTopicContentPic.setLayoutParams(sp_params);
								ivTopicContentPic.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								if (loadedImage != null) {
									// The height keeps the bitmap's proportions: a 1040 px wide
									// slot and an 800 x 600 bitmap give (int)(1040 * 600 * 1.0 /
									// 800) = 780 px.
									int newHeight = (int) (width
											* loadedImage.getHeight() * 1.0 / loadedImage
												.getWidth());
									RelativeLayout.LayoutParams sp_params;
									// 防止图片变行或是变大
									sp_params = new RelativeLayout.LayoutParams(
												RelativeLayout.LayoutParams.FILL_PARENT, newHeight);
									sp_params.leftMargin = oneMargin;
									sp_params.topMargin = oneMargin;
									sp_params.rightMargin = oneMargin;
									
									ivTopicContentPic.setLayoutParams(sp_params);
									// The loaded image fills the full-width box whose
									// height keeps the image's aspect ratio.
									ivTopicContentPic.setScaleType(ImageView.ScaleType.FIT_XY);
									ImageView imageView = (ImageView) view;
									boolean firstDisplay = !displayedImages
											.contains(bean.photo);
									if (firstDisplay) {
										// Fades the image view in over 500 ms the first time this
										// listener completes.
										FadeInBitmapDisplayer.animate(imageView,
												500);
										displayedImages.add(bean.photo);
									}
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {

							}
						});
			} else {
				ivTopicContentPic.setVisibility(View.GONE);
			}
			
			// 显示到加载更多占位项时加载下一页
			if (bean.topic_id == null) {
				// Only fires once the previous response has arrived; clearing the flag first stops
				// later binds of the same row from sending a duplicate request before the handler
				// sets it again.
				if (loadingFinish) {
					loadingFinish = false;
					getData();
				}
				
				// The placeholder row swaps the content block for the loading indicator, and
				// normal rows do the reverse, which recycled views need.
				View content = convertView.findViewById(R.id.llShowContent);
				content.setVisibility(View.GONE);
				View mention = convertView.findViewById(R.id.llBottomloading);
				mention.setVisibility(View.VISIBLE);
			} else {
				View content = convertView.findViewById(R.id.llShowContent);
				content.setVisibility(View.VISIBLE);
				View mention = convertView.findViewById(R.id.llBottomloading);
				mention.setVisibility(View.GONE);
			}
			return convertView;
		}
	}

	// 分享后的回调
	@Override
	public void onCancel(Platform platform, int arg1) {
		
	}

	/**
	 * On a successful share, posts the map to the ShareApp endpoint with a plain new Handler, so
	 * the reply is not processed here.
	 */
	@Override
	public void onComplete(Platform platform, int arg1,
			HashMap<String, Object> arg2) {
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.topicapp.example/User/ShareApp", map,
				context, new Handler(), BaseBean.class);	
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {
		
	}
}

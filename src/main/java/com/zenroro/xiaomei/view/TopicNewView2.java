/*
 * Shows a paged list of a course's newest topics and loads further pages when the last row is
 * shown. getview must be called first: it stores the context, image loader and course id, builds
 * the image options and the row image height, inflates the layout and, through initView, sends the
 * first page request. Each reply reaches the handler, which either shows the empty-state layout or
 * passes the page to addData. addData appends the page to allTopicListItems, the list the adapter
 * displays, and adds a placeholder item with a null topic_id while pages remain. Binding that
 * placeholder row calls getData for the next page, and loadingFinish blocks a second request until
 * the handler has the reply.
 */
package com.zenroro.xiaomei.view;

import android.annotation.SuppressLint;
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
import android.widget.Adapter;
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

/**
 *帖子视图
 */
public class TopicNewView2 implements PlatformActionListener {

	/**
	 * Next page number to request; starts at 1 and is advanced in addData after a page is
	 * appended.
	 */
	private int pageIndex = 1;// 数据页面号
	/**
	 * Page count taken from a reply whose pageInfo.num is nonzero; 0 means not yet known, and
	 * addData appends nothing while it is 0.
	 */
	private int pageSumNew = 0;// 总页数
	private int width =100;
	private int defaultHeight=100;
	/**
	 * Rows the adapter shows: every loaded topic in page order plus, while more pages remain, one
	 * trailing placeholder with a null topic_id. Created in addData.
	 */
	private List<TopicListItem> allTopicListItems;// 所有对象的数据结合
	private List<TopicListItem> topicListItems;// 某一页对象的数据结合
	/**
	 * Parameters for the share report; onComplete writes into it and it is kept between calls.
	 */
	private LinkedHashMap<String,String> map = new LinkedHashMap<String, String>();;
	private DataAdapter dataAdapter;
	private TopicListResp topicListResp;
	private String courseId;
	private Context context;
	private DisplayImageOptions options;
	private DisplayImageOptions optionsPhoto;
	private DisplayImageOptions optionsLogoSmall;
	private ImageLoader imageLoader;
	private FooterListView lvCourseHot;
	private RelativeLayout rlDefault;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private int currentPosition = 0;
	private int oneMargin;
	private TextView currentTextView;
	/**
	 * Starts false and is set true by each reply; the placeholder row only requests the next page
	 * while it is true, and clears it first.
	 */
	private boolean loadingFinish=false;
	/**
	 * Receives each list reply; msg.obj must be a TopicListResp. Once topics are loaded, a later
	 * empty or failed page leaves the list as it is.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			topicListResp = (TopicListResp) msg.obj;
			loadingFinish=true;
			// A failed request and an empty success show the empty-state layout while no topics
			// are loaded. Only a non-empty list reaches addData.
			if (topicListResp.success==1) {
				if(topicListResp.list!=null&&topicListResp.list.size()>0){
					rlDefault.setVisibility(View.GONE);
					lvCourseHot.setVisibility(View.VISIBLE);
					addData(topicListResp);
				}else if(allTopicListItems==null||allTopicListItems.isEmpty()){
					rlDefault.setVisibility(View.VISIBLE);
					lvCourseHot.setVisibility(View.GONE);
				}
			} else if(allTopicListItems==null||allTopicListItems.isEmpty()){
				rlDefault.setVisibility(View.VISIBLE);
				lvCourseHot.setVisibility(View.GONE);
			}
			loadingFinish=true;
		};
	};
	/**
	 *更新列表数据
	 */
	private void addData(TopicListResp result) {
		// Both lists are created lazily on the first non-empty reply, so other methods that use
		// allTopicListItems need one to have arrived.
		if (topicListItems == null) {
			topicListItems = new ArrayList<TopicListItem>();
		}
		if (allTopicListItems == null) {
			allTopicListItems = new ArrayList<TopicListItem>();
		}
		// The page count is taken once per refresh cycle; if pageInfo.num is 0 it stays 0 and this
		// page is not appended below.
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}

		// 获得某一页的帖子列表
		topicListItems.clear();
		topicListItems = result.list;
		// The adapter is built on allTopicListItems itself, so adds and removes on that list show
		// after notifyDataSetChanged.
		if (dataAdapter ==null) {
			dataAdapter = new DataAdapter(context, R.layout.course_list_item2,
					allTopicListItems);
			lvCourseHot.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// After page 1 the last row is the placeholder added by the previous call, so it is
			// dropped before the new items go in.
			if (pageIndex != 1) {
				// 移除最下面正在加载的view
				dataAdapter.remove(dataAdapter
						.getItem(dataAdapter
								.getCount() - 1));
			}
			// 把新的数据加到原有数据链表的最后面
			allTopicListItems.addAll(topicListItems);
		
			// 如果不是最后一页，就在最下面加上正在加载的View
				if (pageSumNew > pageIndex++) {
					// The comparison uses pageIndex before the increment: with 3 pages, page 1
					// gives 3 > 1 (placeholder added, pageIndex 2) and page 3 gives 3 > 3, false
					// (no placeholder, pageIndex 4), so no further request is made.
					TopicListItem p = new TopicListItem();
					p.topic_id=null;
					allTopicListItems.add(p);
					lvCourseHot.hideFooterView();
				} else {
					lvCourseHot.showFooterView();
				}
			dataAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Must run before any other method, since it sets the fields the handler, adapter and getData
	 * read. context must be an Activity, because it is cast for the screen size and the inflater.
	 */
	@SuppressLint("InflateParams")
	public View getview(Context context, String courseId, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.courseId=courseId;
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_big) // resource
																// or
																// drawable
		.showImageForEmptyUri(R.drawable.user_logo_default_big) // resource or
																// drawable
		.showImageOnFail(R.drawable.user_logo_default_big) // resource or
															// drawable
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.build();
		optionsPhoto = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.topic_bg_default) // resource
														// or
														// drawable
		.showImageForEmptyUri(R.drawable.topic_bg_default) // resource or
														// drawable
		.showImageOnFail(R.drawable.topic_bg_default) // resource or
														// drawable
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.build();
		optionsLogoSmall= new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.user_logo_default_small) // resource
																// or
																// drawable
		.showImageForEmptyUri(R.drawable.user_logo_default_small) // resource or
																// drawable
		.showImageOnFail(R.drawable.user_logo_default_small) // resource or
																// drawable
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.considerExifParams(true)
		.build();
		// width is the screen width less dip2px(context, 20); defaultHeight is two fifths of the
		// same value, truncated. Example: a 1080 px screen and 60 from dip2px give 1020 and
		// (1020*2)/5 = 408.
		width=(ScreenInfo.getScreenInfo(((Activity) context))).widthPixels-Common.dip2px(context, 20);
		defaultHeight=(int) ((((ScreenInfo.getScreenInfo(((Activity) context))).widthPixels-Common.dip2px(context, 20))*2)*1.0/5.0);
		View view = ((Activity) context).getLayoutInflater().inflate(
				R.layout.course_hot_view, null);
		// Used as the left, top and right margin of a loaded row image.
		oneMargin=Common.dip2px(context, 0.5);
		initView(view);
		return view;
	}
	private void initView(View view) {
		lvCourseHot = (FooterListView) view.findViewById(R.id.lvCourseHot);
		// Pauses image loading while the list is scrolled by touch, but not during a fling.
		lvCourseHot.setOnScrollListener(new PauseOnScrollListener(imageLoader,
				true, false));
		lvCourseHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read through the list's own adapter; a null item or the placeholder
				// opens nothing.
				TopicListItem topicListItem = ((TopicListItem) parent.getAdapter().getItem(position));
				if (topicListItem == null || topicListItem.topic_id == null) {
					return;
				}
				Intent intent = new Intent(TopicNewView2.this.context,
						TopicUrlFragmentActivity.class);
				Bundle bundle=new Bundle();
				// The receiving activity must read the item from the extra "bundle" under the key
				// "topiclistitem".
				bundle.putSerializable("topiclistitem",topicListItem);
				intent.putExtra("bundle", bundle);
				TopicNewView2.this.context.startActivity(intent);
			}
		});
		rlDefault = (RelativeLayout) view.findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无最新帖子");
		btnDefaultMention = (BootstrapButton) view.findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);
		// Sends the page 1 request once the views exist, so the handler can update them.
		getData();
	}
	
	private void getData() {
		// A new local map per request, separate from the map field used for sharing; page_id
		// carries pageIndex, which addData has already advanced to the next page.
		LinkedHashMap<String,String> map = new LinkedHashMap<String, String>();
		map.put("course_id", courseId);
		map.put("page_id", ""+pageIndex);
		map.put("review_num", "3");
		map.put("select_type", "new");
		// handler is passed so the reply arrives there as a message.
		CommonController.getInstance()
		.post("http://api.topics.example/User/getTopicListV3", map,context, pageIndex,
				handler,TopicListResp.class);
	}

	/**
	 * Binds allTopicListItems to rows, the placeholder row included.
	 */
	class DataAdapter extends ArrayAdapter<TopicListItem> {

		int resourceId;
		LayoutInflater inflater;
		public DataAdapter(Context context, int resource,
				List<TopicListItem> objects) {
			super(context, resource, objects);
			resourceId=resource;
			inflater = ((Activity)context).getLayoutInflater();
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final TopicListItem bean = getItem(position);
			// Rows are reused, so each branch below sets visibility both ways to clear what the
			// row's previous item left.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			final TextView tvTopicContentTitle = ViewHolder.get(convertView, R.id.tvTopicContentTitle);
			TextView tvTopicContent = ViewHolder.get(convertView, R.id.tvTopicContent);
			TextView tvReview = ViewHolder.get(convertView, R.id.tvReview);
			TextView tvWatchCount = ViewHolder.get(convertView, R.id.tvWatchCount);
			TextView tvTopicContentTitleContent = ViewHolder.get(convertView, R.id.tvTopicContentTitleContent);

			LinearLayout llWatchCount = ViewHolder.get(convertView, R.id.llWatchCount);
			LinearLayout llReview = ViewHolder.get(convertView, R.id.llReview);
			final ImageView ivTopicContentPic = ViewHolder.get(convertView, R.id.ivTopicContentPic);
			if(bean.shareList!=null){
				if(TextUtils.isEmpty(bean.shareList.title)){
					tvTopicContentTitleContent.setVisibility(View.GONE);
				}else{
					tvTopicContentTitleContent.setVisibility(View.VISIBLE);
					tvTopicContentTitleContent.setText(bean.shareList.title);	
				}
			}else{
				tvTopicContentTitleContent.setVisibility(View.GONE);
			}
			if(bean!=null){
				if(TextUtils.isEmpty(bean.count_view)){
					llWatchCount.setVisibility(View.GONE);
				}else{
					llWatchCount.setVisibility(View.VISIBLE);
					tvWatchCount.setText(bean.count_view);
				}
				if(TextUtils.isEmpty(bean.count_review)){
					llReview.setVisibility(View.GONE);
				}else{
					llReview.setVisibility(View.VISIBLE);
					tvReview.setText(bean.count_review);
				}
			}
			tvTopicContentTitle.setText(bean.category);
			tvTopicContent.setText(bean.description);
			if(!TextUtils.isEmpty(bean.photo)){
				ivTopicContentPic.setVisibility(View.VISIBLE);
				imageLoader.displayImage(bean.photo,
						ivTopicContentPic, optionsPhoto,
						new ImageLoadingListener() {

							// Holds photo URLs already faded in by this listener, so the fade runs
							// on the first completed load only.
							final List<String> displayedImages = Collections
									.synchronizedList(new LinkedList<String>());

							@Override
							public void onLoadingCancelled(String imageUri,
									View arg1) {

							}

							@Override
							public void onLoadingComplete(String imageUri,
									View arg1, Bitmap bitmap) {
								if (bitmap == null) {

								} else {
									// Gives the loaded image full width and defaultHeight, with
									// oneMargin on three sides, cropped to fill.
									RelativeLayout.LayoutParams sp_params;
									sp_params = new RelativeLayout.LayoutParams(
											RelativeLayout.LayoutParams.MATCH_PARENT,
											defaultHeight);
									ivTopicContentPic
											.setLayoutParams(sp_params);
									sp_params.leftMargin=oneMargin;
									sp_params.topMargin=oneMargin;
									sp_params.rightMargin=oneMargin;
									ivTopicContentPic
											.setScaleType(ImageView.ScaleType.CENTER_CROP);
									ImageView imageView = (ImageView) arg1;
									boolean firstDisplay = !displayedImages
											.contains(bean.photo);
									// Fades the image in over 500 ms.
									if (firstDisplay) {
										FadeInBitmapDisplayer.animate(
												imageView, 500);
										displayedImages.add(bean.photo);
									}
								}
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View arg1, FailReason arg2) {

								// A failed image is hidden, so the row shows its text only.
								RelativeLayout.LayoutParams sp_params;
								sp_params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.MATCH_PARENT,
										defaultHeight);
								ivTopicContentPic
										.setLayoutParams(sp_params);
								ivTopicContentPic.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingStarted(String imageUri,
									View arg1) {
								// Sets defaultHeight before the image arrives, so the row already
								// has that height while the loading drawable shows.
								RelativeLayout.LayoutParams sp_params;
								sp_params = new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.MATCH_PARENT,
										defaultHeight);
								ivTopicContentPic
										.setLayoutParams(sp_params);
								ivTopicContentPic
										.setScaleType(ImageView.ScaleType.CENTER_CROP);

							}
						});
			}else{
				ivTopicContentPic.setVisibility(View.GONE);
			}
			// topic_id 为空的项是"加载更多"占位项，显示时加载下一页
			if (bean.topic_id==null) {
				// Only one next-page request is sent, even if the placeholder row is bound several
				// times before the reply.
				if(loadingFinish){
					loadingFinish=false;
					getData();
				}
				// The placeholder row hides the topic content and shows the loading area instead.
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
			}
			return convertView;
		}

	}

	/**
	 *从详情进入后重新更新
	 */
	public void refeshView(TopicDetailData topicDetailData2) {
		// currentPosition indexes allTopicListItems, placeholder included; an index outside it
		// throws.
		allTopicListItems.get(topicDetailData2.currentPosition).count_good=topicDetailData2.count_good;
		allTopicListItems.get(topicDetailData2.currentPosition).count_share=topicDetailData2.count_share;
		allTopicListItems.get(topicDetailData2.currentPosition).count_review=topicDetailData2.count_review;
		allTopicListItems.get(topicDetailData2.currentPosition).good_for_me=topicDetailData2.good_for_me;
		dataAdapter.notifyDataSetChanged();
	}

	/**
	 * 重新刷新
	 */
	public void refeshView() {
		pageIndex=1;
		// This needs an earlier successful load, because allTopicListItems is created in addData.
		// Clearing dataAdapter makes the next addData build a new adapter on the same list.
		// pageSumNew is reset so the next response sets it again.
		pageSumNew=0;
		allTopicListItems.clear();
		dataAdapter.notifyDataSetChanged();
		dataAdapter=null;
		getData();
	}
	/**
	 * position indexes allTopicListItems; List.remove throws for an index outside it, and removing
	 * the placeholder row removes the next-page trigger.
	 */
	public void removeTopic(int position){
		allTopicListItems.remove(position);
		dataAdapter.notifyDataSetChanged();
	}
	@Override
	public void onCancel(Platform arg0, int arg1) {

	}
	/**
	 * Called by the sharing library after a share succeeds. The reply goes to a new plain Handler,
	 * which needs a Looper on the calling thread and does not act on it.
	 */
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> arg2) {
		// Written into the map field, replacing any earlier uid entry.
		map.put("uid", "uid");
		CommonController.getInstance()
		.post("http://api.topics.example/User/ShareApp",
				map, context, new Handler(),
				BaseBean.class);
	}
	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}
}

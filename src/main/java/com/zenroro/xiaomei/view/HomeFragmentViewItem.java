/*
 * Builds and drives one page of a topic feed: a swipe-to-refresh list whose header holds a banner,
 * filled page by page from the circle item list service and cached per label. getView must run
 * first, because initView finds its widgets in the layout getView inflates; initData then wires
 * the list, shows any cached first page stored in ACache under "TopicListResp"+labelId, and starts
 * a request. Every list reply, whether it comes from initData, refresh, the swipe gesture or the
 * trailing loading row, lands in handler. Handler updates the banner, caches page 1 and hands the
 * page to addData. addData appends to allTopicListItems, the list the adapter shows, and adds an
 * item with a null item_id as a loading row while more pages remain; binding that row fetches the
 * next page, and likes go through their own request and handlerZan, which edits the matching row
 * in place.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.TopicDetailBig;
import com.zenroro.xiaomei.TopicNewDetailActivity;
import com.zenroro.xiaomei.UrlCircleActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.bean.TopicPhoto;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragmentViewItem implements PlatformActionListener {

	/**
	 * Root view inflated by getView; initView looks up every widget in it, so getView must be
	 * called before initData.
	 */
	private View view;
	/**
	 * Kept from getView because initView inflates a second layout with it.
	 */
	private LayoutInflater inflater;

	/** 话题列表 ************************************/
	private CircleHeadListView lv_newtopic_fragment;

	/** 默认页面 *************/
	private RelativeLayout rlDefault;
	/**
	 * Text and button of the default page; initView sets the text and hides the button, and
	 * handler shows the page only when a list reply has a success value other than 1.
	 */
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;

	/** 下拉刷新/加载更多是否已结束 */
	private boolean loadingFinish = true;

	/**
	 * Separate layout inflated in initView; only its top view is used here, as a double-tap target
	 * that scrolls the list back to the first row.
	 */
	private View views;
	private View rl_top;
	/**
	 * Row index of the last like request; handlerZan edits allTopicListItems at this index.
	 */
	private int currentPosition = 0;
	/**
	 * Banner and single-photo width in pixels; initView replaces the 100 default with the screen
	 * width less 20 dp.
	 */
	private int width = 100;
	/**
	 * Side of the square thumbnails for posts with two or more photos, set in initView.
	 */
	private int smallWidth=100;
	/**
	 * Page the next list request asks for. It is reset to 1 on refresh and advanced by addData
	 * after each page it appends, so only page 1 replies are cached and replace the rows.
	 */
	private int pageIndex = 1;
	/**
	 * iv_gif is reassigned to the gif badge of whichever row the adapter is binding at that
	 * moment.
	 */
	private ImageView ivBanner,iv_gif;
	/**
	 * defaultHeight is the banner height, a fifth of the screen width once initView has run.
	 */
	private int defaultHeight = 100,defaulWidth=100;
	/**
	 * Sent as course_id with every list request; initView sets it to a fixed value.
	 */
	private String courseId;
	/**
	 * Sent as group_id and appended to the cache key, so each label keeps its own cached first
	 * page.
	 */
	private int labelId = 0;
	/**
	 * 展示图片 的类
	 */
	private ImageLoader imageLoader;
	/**
	 * options is used for avatars, optionsPhoto for grid thumbnails and optionsLogoOne for a
	 * single large photo; each falls back to a placeholder drawable and caches in memory and on
	 * disk.
	 */
	private DisplayImageOptions options,optionsPhoto,optionsLogoOne;

	/** 最新话题 *******************************/
	private LinkedHashMap<String, String> map;

	/**
	 * Backing list of the adapter; adding to it or clearing it changes what the list shows once
	 * notifyDataSetChanged runs. It may end with a placeholder item whose item_id is null.
	 */
	private List<TopicListItem> allTopicListItems;
	/**
	 * Items of the last page received, before addData appends them to allTopicListItems.
	 */
	private List<TopicListItem> topicListItems;

	/**
	 * Total page count, read from the first reply whose pageInfo.num is non-zero; 0 means not yet
	 * known, and addData appends nothing while it stays 0.
	 */
	private int pageSumNew = 0;

	/**
	 * Last reply seen by handler; the banner click reads its adItem, so it is null until the first
	 * server reply even when a cached page is on screen.
	 */
	private TopicListResp topicListResp;

	private Context context;
	private Activity activity;

	/**
	 * Created by initData for a cached page or by addData for the first reply, whichever comes
	 * first.
	 */
	private NewTopicListAdapter newTopicListAdapter;

	private ACache mCache;
	/**
	 * Together with currentPosition, these tell handlerZan which like label to update and whether
	 * the request liked (status 1) or unliked (status 2).
	 */
	private TextView currentTextView;
	private String currentStatus;

	/**
	 * Spinner over the list; handler stops it on every list reply.
	 */
	private SwipeRefreshLayout swipe;
	/**
	 * Becomes true at the end of initData and is never reset here.
	 */
	private boolean isInit = false;

	/**
	 * Inflates the page layout without a parent and returns it; this must happen before initData,
	 * which finds its widgets in this view.
	 */
	public View getView(LayoutInflater inflater) {
		this.inflater = inflater;

		view = inflater.inflate(R.layout.home_fragment_item, null);
		return view;
	}

	/**
	 * Stores the collaborators and builds the widgets, then chooses how to load: with a cached
	 * first page for this label it shows that page and its banner at once and asks for page 1
	 * again through getDataNoProgress, otherwise it calls getData. The spinner is started either
	 * way and runs until handler gets the reply.
	 */
	public void initData(Context context,Activity activity,LinkedHashMap<String, String> map,ImageLoader imageLoader ,ACache mCache,int labelId) {
		this.context = context;
		this.activity = activity;
		this.map = map;
		this.imageLoader = imageLoader;
		this.mCache=mCache;
		this.labelId=labelId;
		this.initView();


		TopicListResp items=(TopicListResp) mCache.getAsObject("TopicListResp"+labelId);

		if(items!=null){
			this.displayTopBanner(items);
			allTopicListItems = items.list;
			// The adapter is built over the cached list object itself, so when handler clears
			// allTopicListItems for page 1 it empties this same list before the fresh rows are
			// added.
			newTopicListAdapter = new NewTopicListAdapter(context,R.layout.new_course_list_item, allTopicListItems);
			lv_newtopic_fragment.setAdapter(newTopicListAdapter);
			getDataNoProgress();
		}else{
			getData();			
		}
		swipe.setRefreshing(true);
		isInit=true;
	}

	public boolean isInit(){
		return isInit;
	}


	/**
	 * Finds widgets, sets listeners and computes pixel sizes from the screen width. context must
	 * be an Activity here, because it is cast for ScreenInfo.
	 */
	private void initView() {
		courseId="10015";
		rlDefault=(RelativeLayout) view.findViewById(R.id.rlDefault);
		tvDefaultMention=(TextView) view.findViewById(R.id.tvDefaultMention);
		tvDefaultMention.setText("暂无数据");
		btnDefaultMention=(BootstrapButton) view.findViewById(R.id.btnDefaultMention);
		btnDefaultMention.setVisibility(View.GONE);
		views = inflater.inflate(R.layout.home_with_viewpager_fragment, null);
		rl_top = views.findViewById(R.id.top);
		rl_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The first tap sets toTop and a Timer clears it after 1000 ms, so only a second
				// tap within that second scrolls to row 0.
				if(toTop){
					lv_newtopic_fragment.setSelection(0);
					toTop = false ;
					return;
				}
				toTop = true;
				final Timer timer = new Timer();
				final TimerTask task = new TimerTask() {
					@Override
					public void run() {
						toTop = false;
						timer.cancel();
					}
				};
				timer.schedule(task,1000); 
			}

		});

		// For example, on a 1080-pixel-wide screen where dip2px gives 60 for 20 dp and 270 for 90
		// dp: width is 1020, smallWidth is (1080 - 270) / 3 = 270 and defaultHeight is 1080 / 5 =
		// 216.
		width = ScreenInfo.getScreenInfo((Activity) context).widthPixels	- Common.dip2px(context, 20);
		smallWidth = (int) ((ScreenInfo.getScreenInfo((Activity) context).widthPixels-Common.dip2px(context, 90))*1.0/3);
		defaulWidth=ScreenInfo.getScreenInfo((Activity) context).widthPixels;
		defaultHeight=(int) (ScreenInfo.getScreenInfo((Activity)context).widthPixels*1.0/5);
		lv_newtopic_fragment = (CircleHeadListView) view.findViewById(R.id.lv_newtopic_framgment);

		swipe = (SwipeRefreshLayout) view.findViewById(R.id.swipe);
		swipe.setColorScheme(R.color.holo_blue_bright, 
				R.color.holo_orange_light, 
				R.color.holo_green_light, 
				R.color.holo_red_light);
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener (){
			@Override
			public void onRefresh() {
				// Pull to refresh starts a request only when none is pending; otherwise the
				// spinner keeps running until the pending reply reaches handler. pageSumNew and
				// pageIndex are reset so addData treats the reply as page 1 and reads the page
				// count again.
				if (loadingFinish) {			
					loadingFinish = false;
					pageSumNew = 0;
					pageIndex = 1;
					LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
					map.put("course_id", courseId);
					map.put("page_id", "" + pageIndex);		
					map.put("review_num", "3");
					map.put("select_type","new");
					map.put("group_id", labelId+"");

					Log.e("aab", "swipe加载时间 = "+System.currentTimeMillis());
					CommonController.getInstance().postNoProgressDialog(
							"http://api.circle.example/UserV3/getCircleItemListV3",
							map,
							context, 
							handler,
							TopicListResp.class);

				}


			}


		});

		// The banner lives in the list's header view, and the click listener is set only if that
		// header has the image.
		ivBanner = (ImageView) lv_newtopic_fragment.getHeadView().findViewById(R.id.ivBanner);
		if (ivBanner != null) {
			ivBanner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// adItem.link_type chooses the target: item opens the topic detail for
					// link_id, url opens a web page with link_url and the ad title, and other
					// types do nothing. With no reply or no ad yet, a toast is shown instead.
					if(topicListResp!=null&&topicListResp.adItem!=null){
						if (topicListResp.adItem.link_type.equals("item")) {
							Intent intent = new Intent(context,TopicNewDetailActivity.class);
							intent.putExtra("topicId", topicListResp.adItem.link_id);
							intent.putExtra("currentPosition",0);
							context.startActivity(intent);
						} else if (topicListResp.adItem.link_type.equals("url")) {
							Intent intent = new Intent(context,UrlFragmentActivity.class);
							intent.putExtra("title",topicListResp.adItem.title);
							intent.putExtra("url_string", topicListResp.adItem.link_url);
							context.startActivity(intent);
						}		
					}else{
						MentionUtil.showToast(context,"别点我,点箭头指的地方");
					}


				}
			});
		}
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big)
				.cacheInMemory(true)
				.cacheOnDisc(true)//硬盘
				.considerExifParams(true)
				.build();
		optionsPhoto = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big)
				.cacheInMemory(true)
				.cacheOnDisc(true)//硬盘
				.considerExifParams(true)
				.build();
		optionsLogoOne = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.circle_default_icon)
				.showImageForEmptyUri(R.drawable.circle_default_icon)
				.showImageOnFail(R.drawable.circle_default_icon)
				.cacheInMemory(true)
				.cacheOnDisc(true)//硬盘
				.considerExifParams(true)
				.build();

	}

	/**
	 * The three share callbacks are empty, so share results are ignored here.
	 */
	@Override
	public void onCancel(Platform platform, int arg1) {

	}

	@Override
	public void onComplete(Platform platform, int arg1,
			HashMap<String, Object> arg2) {

	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {

	}

	/**
	 * On success it redraws the banner and shows the list. For a non-empty page it caches page 1
	 * under the label key and clears the old rows before addData appends; an empty page only shows
	 * a toast. Any other success value hides the list behind the default page. loadingFinish
	 * becomes true in both cases, so the loading row or a swipe can start the next request.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			topicListResp = (TopicListResp) msg.obj;
			swipe.setRefreshing(false);
			if (topicListResp.success == 1) {
				displayTopBanner(topicListResp);
				lv_newtopic_fragment.setVisibility(View.VISIBLE);
				rlDefault.setVisibility(View.GONE);

				if (topicListResp.list != null&& topicListResp.list.size()>0) {		
					Log.i("aab", "" + topicListResp.list.size());
					lv_newtopic_fragment.setVisibility(View.VISIBLE);
				
					// pageIndex is still 1 only for the first page, because addData advances it
					// after appending; that is why only this page is cached and replaces the rows.
					if(pageIndex==1){
						mCache.put("TopicListResp"+labelId,topicListResp);	
						if (allTopicListItems != null) {
							allTopicListItems.clear();
						}
					}
					addData(topicListResp);
				} else {				
					Toast.makeText(context, "加载不成功", Toast.LENGTH_SHORT).show();
				}				
				loadingFinish = true;
			}else{
				loadingFinish = true;
				lv_newtopic_fragment.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Loads adItem.link_url into the banner, or a bundled drawable URI when the reply has no ad.
	 * Both listeners give the banner full width and height defaultHeight, crop it while loading,
	 * stretch it with FIT_XY once loaded and hide it if loading fails.
	 */
	private void displayTopBanner(TopicListResp topicListResp) {
		if (topicListResp.adItem != null) {
			imageLoader.displayImage(topicListResp.adItem.link_url, ivBanner,new ImageLoadingListener() {
				// displayedImages belongs to this listener, which is created anew on each call, so
				// the fade-in runs on the first completion of each load.
				final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

				@Override
				public void onLoadingStarted(String imageUri, View view) {

					RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);
					ivBanner.setLayoutParams(sp_params);
					ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {	
					RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);				
					ivBanner.setLayoutParams(sp_params);
					ivBanner.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {

					// A null bitmap leaves the banner with the layout set when loading started.
					if(loadedImage!=null){

						int i =(int)( width * loadedImage.getHeight() *1.0 / loadedImage.getWidth());
						RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);
						ivBanner.setLayoutParams(sp_params);
						ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
						ivBanner.setVisibility(View.VISIBLE);

						ImageView imageView = (ImageView) view;
						boolean firstDisplay = !displayedImages
								.contains(topicListResp.adItem.link_url);
						if (firstDisplay) {
							FadeInBitmapDisplayer.animate(imageView, 500);
							displayedImages.add(topicListResp.adItem.link_url);
						}

					}


				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}

			});
		} else {
			imageLoader.displayImage(
					"drawable://2130837622",
					ivBanner, new ImageLoadingListener() {
						final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

						@Override
						public void onLoadingStarted(String imageUri, View view) {

							RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);
							ivBanner.setLayoutParams(sp_params);
							ivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {	
							RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);				
							ivBanner.setLayoutParams(sp_params);
							ivBanner.setVisibility(View.GONE);
						
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {

							if(loadedImage!=null){
								int i =(int)( width * loadedImage.getHeight() *1.0 / loadedImage.getWidth());
								RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,defaultHeight);
								ivBanner.setLayoutParams(sp_params);
								ivBanner.setScaleType(ImageView.ScaleType.FIT_XY);
								ivBanner.setVisibility(View.VISIBLE);

								ImageView imageView = (ImageView) view;
								boolean firstDisplay = !displayedImages.contains("drawable://2130837622");
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(imageView, 500);
									displayedImages.add("drawable://2130837622");
								}

							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}

					});
		}
	}

	/**
	 * Shows the spinner, resets paging as the swipe handler does, and sends the page 1 request
	 * after 500 ms from a Timer thread. Unlike onRefresh it does not check loadingFinish; it sets
	 * it to false itself.
	 */
	public void refresh(){
		swipe.setRefreshing(true);
		loadingFinish = false;
		pageSumNew = 0;
		pageIndex = 1;
		final LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("course_id", courseId);
		map.put("page_id", "" + pageIndex);		
		map.put("review_num", "3");
		map.put("select_type","new");
		map.put("group_id", labelId+"");

		Log.e("aab", "swipe加载时间 = "+System.currentTimeMillis());
		
		// The Timer cancels itself after its single run, and the reply still reaches handler.
		final Timer timer = new Timer();
		final TimerTask task = new TimerTask() {
			@Override
			public void run() {		
				CommonController.getInstance().postNoProgressDialog("http://api.circle.example/UserV3/getCircleItemListV3",
						map,
						context, 
						handler,
						TopicListResp.class);
				timer.cancel();
			}
		};
		timer.schedule(task,500); 
		

		
	}

	/**
	 * Removes the row at position from the backing list; List.remove throws if position is out of
	 * range. The adapter is redrawn when notifyHandler handles the message.
	 */
	public void delete(int position){
		allTopicListItems.remove(position);
		notifyHandler.sendEmptyMessage(0);
	}

	/**
	 * Written by the Timer thread started in the top view's click listener, hence volatile.
	 */
	private volatile boolean toTop = false;
	/**
	 * Copies the like count, review count and good_for_me of an updated topic into the row at
	 * position, ignoring positions past the end, then redraws through notifyHandler.
	 */
	public void refreshItem(int position,TopicListItem topicListItem){
		if(position<allTopicListItems.size()){
			allTopicListItems.get(position).count_good = topicListItem.count_good;
			allTopicListItems.get(position).count_review =topicListItem.count_review;
			allTopicListItems.get(position).good_for_me =topicListItem.good_for_me;
			notifyHandler.sendEmptyMessage(0);
		}

	}

	/**
	 * Requests page pageIndex with the fixed course, review_num 3, select_type new and this label
	 * as group_id; the reply goes to handler. The adapter's loading row calls this for later
	 * pages.
	 */
	public void getData() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("course_id", courseId);
		map.put("page_id", "" + pageIndex);		
		map.put("review_num", "3");
		map.put("select_type","new");
		map.put("group_id", labelId+"");

		Log.e("aab", "getData加载时间 = "+System.currentTimeMillis());

		CommonController.getInstance().post(
				"http://api.circle.example/UserV3/getCircleItemListV3", 
				map,
				context,
				pageIndex, 
				handler,
				TopicListResp.class);
	}

	/**
	 * Same request as getData, sent through postNoProgress; initData uses it when a cached page is
	 * already on screen.
	 */
	public void getDataNoProgress() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("course_id", courseId);
		map.put("page_id", "" + pageIndex);		
		map.put("review_num", "3");
		map.put("select_type","new");
		map.put("group_id", labelId+"");
		Log.e("aab", "getData加载时间 = "+System.currentTimeMillis());

		CommonController.getInstance().postNoProgress(
				"http://api.circle.example/UserV3/getCircleItemListV3", 
				map,
				context,
				pageIndex, 
				handler,
				TopicListResp.class);
	}
	/**
	 * Applies a like reply to the row at currentPosition, enabling the label again whatever the
	 * result. For status 1 it sets good_for_me to 1 and adds one to count_good, an empty count
	 * becoming 1; for status 2 it sets good_for_me to 2 and subtracts one, storing an empty string
	 * once the count reaches 0. For example, 5 becomes 6 on a like and 1 becomes empty on an
	 * unlike. A failed reply only shows result.error.
	 */
	private Handler handlerZan = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			currentTextView.setEnabled(true);
			if (result.success == 1) {
				if (currentStatus.equals("1")) {
					allTopicListItems.get(currentPosition).good_for_me = 1;
					if (TextUtils.isEmpty(allTopicListItems.get(currentPosition).count_good)) {
						allTopicListItems.get(currentPosition).count_good = "1";
					} else {
						int zanCount = Integer.parseInt(allTopicListItems.get(currentPosition).count_good);
						zanCount++;
						allTopicListItems.get(currentPosition).count_good = "" + zanCount;
					}
					currentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0, 0);
					currentTextView.setText(allTopicListItems.get(currentPosition).count_good + "");
				} else {
					allTopicListItems.get(currentPosition).good_for_me = 2;
					int zanCount = Integer.parseInt(allTopicListItems.get(currentPosition).count_good);
					zanCount--;
					if(zanCount>0){
						allTopicListItems.get(currentPosition).count_good = "" + zanCount;
					}else{
						allTopicListItems.get(currentPosition).count_good = "";
					}
					currentTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0, 0);
					currentTextView.setText(allTopicListItems.get(currentPosition).count_good + "");
				}
			} else
				MentionUtil.showToast(context, result.error);

		}
	};

	/**
	 * Redraws the list whenever a message arrives; delete and refreshItem post to it.
	 */
	private Handler notifyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			newTopicListAdapter.notifyDataSetChanged();
		}
	};

	/** Adatper */
	private void addData(TopicListResp result) {
		// Merges one reply into the backing list. Example with pageCount 3: page 1 adds its rows
		// and a placeholder and pageIndex becomes 2; page 2 drops the placeholder and adds its
		// rows and a new placeholder, making pageIndex 3; page 3 drops the placeholder and adds
		// its rows, and since 3 > 3 is false no placeholder follows, leaving pageIndex at 4.
		if (topicListItems == null) {
			topicListItems = new ArrayList<TopicListItem>();
		}
		if (allTopicListItems == null) {
			allTopicListItems = new ArrayList<TopicListItem>();
		}

		// The page count is read once per refresh cycle. A reply with pageInfo.num 0 leaves it at
		// 0, and then no rows are appended and pageIndex does not move.
		if (pageSumNew == 0) {
			if (result.pageInfo.num!=0) {
				pageSumNew = result.pageInfo.pageCount;
			}
		}

		// This clears the list of the previous reply, whose rows were already copied into
		// allTopicListItems, before pointing at the new one.
		topicListItems.clear();
		topicListItems = result.list;

		if (newTopicListAdapter == null) {
			Log.i("aab", "加载adapter");
			newTopicListAdapter = new NewTopicListAdapter(context,R.layout.new_course_list_item, allTopicListItems);
			lv_newtopic_fragment.setAdapter(newTopicListAdapter);
		}
		if(pageSumNew!=0){
			// After page 1 the last item is the placeholder added last time, so it is removed
			// before the new rows go in.
			if (pageIndex != 1) {
				newTopicListAdapter.remove(newTopicListAdapter.getItem(newTopicListAdapter.getCount() - 1));
			}		
			allTopicListItems.addAll(topicListItems);

			// Compares, then increments: pageIndex becomes the next page to ask for, and a
			// placeholder is added only while that page exists.
			if (pageSumNew > pageIndex++) {
				TopicListItem p = new TopicListItem();
				p.item_id = null;
				Log.i("aab", "do add");
				allTopicListItems.add(p);
			}
			newTopicListAdapter.notifyDataSetChanged();
		}

	}
	/**
	 * Adapter over allTopicListItems; each row is either the loading placeholder or a topic with
	 * avatar, text, likes, reviews and up to three thumbnails.
	 */
	private class NewTopicListAdapter extends ArrayAdapter<TopicListItem> {
		int resourceId;
		LayoutInflater inflater;

		/**
		 * context must be an Activity, since the layout inflater is taken from it.
		 */
		public NewTopicListAdapter(Context context, int resourceId,List<TopicListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			this.inflater = ((Activity) context).getLayoutInflater();
		}

		/**
		 * Recycled rows keep whatever state the last bind left, so visibility, text, sizes and
		 * listeners are set again on every call.
		 */
		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			final TopicListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId , parent,false);
			}
			TextView tvUserName = ViewHolder.get(convertView, R.id.tvUserName);
			TextView tvPostTime = ViewHolder.get(convertView, R.id.tvPostTime);
			RelativeLayout rl_new_toplist_image = ViewHolder.get(convertView, R.id.rl_new_toplist_image);
			TextView tvTopicContent = ViewHolder.get(convertView,R.id.tvTopicContent);

			TextView tvZan = ViewHolder.get(convertView, R.id.tvZan);
			TextView tvReview = ViewHolder.get(convertView, R.id.tvReview);
			TextView tvAddress = ViewHolder.get(convertView, R.id.tvAddress);


			ImageView ivUserHeadIcon = ViewHolder.get(convertView,R.id.ivUserHeadIcon);

			final ImageView ivTopicContentSmallOne = ViewHolder.get(convertView,R.id.ivTopicContentSmallOne);
			final ImageView ivTopicContentSmallTwo = ViewHolder.get(convertView,R.id.ivTopicContentSmallTwo);
			final ImageView ivTopicContentSmallThree = ViewHolder.get(convertView,R.id.ivTopicContentSmallThree);
			final TextView ivTopicContentSmallNumber = ViewHolder.get(convertView,R.id.ivTopicContentSmallNumber);
			iv_gif=ViewHolder.get(convertView,R.id.iv_gif);




			// Each thumbnail opens the full-size viewer on a copy of all the post's photos,
			// starting at its own index 0, 1 or 2, with a fade transition.
			ivTopicContentSmallOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,TopicDetailBig.class);
					ArrayList<TopicPhoto> photos= new ArrayList<TopicPhoto>();
					for(int i=0;i<bean.photos.size();i++){
						photos.add(bean.photos.get(i));
					}
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position",0);
					context.startActivity(intent);
					activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);

				}
			});
			ivTopicContentSmallTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,TopicDetailBig.class);
					ArrayList<TopicPhoto> photos= new ArrayList<TopicPhoto>();
					for(int i=0;i<bean.photos.size();i++){
						photos.add(bean.photos.get(i));
					}
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position",1);
					context.startActivity(intent);
					activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
				}
			});	
			ivTopicContentSmallThree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,TopicDetailBig.class);
					ArrayList<TopicPhoto> photos= new ArrayList<TopicPhoto>();
					for(int i=0;i<bean.photos.size();i++){
						photos.add(bean.photos.get(i));
					}
					intent.putExtra("topiclist_photos", photos);
					intent.putExtra("topiclist_photo_position",2);
					context.startActivity(intent);
					activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out_item);
				}
			});		
			// Reset here; the branches below show only the views the post needs.
			ivTopicContentSmallOne.setVisibility(View.GONE);
			ivTopicContentSmallTwo.setVisibility(View.GONE);

			ivTopicContentSmallNumber.setVisibility(View.GONE);
			iv_gif.setVisibility(View.GONE);
			// A null item_id marks the placeholder that addData appends while more pages remain;
			// its row hides the content and shows the loading bar.
			if (bean.item_id == null) {
				Log.e("aab", "加载数据，显示加载中。。。");
				convertView.findViewById(R.id.llShowContent_home).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading_home).setVisibility(View.VISIBLE);
				// Cleared so a listener left by a topic row bound earlier does not fire on the
				// loading row.
				convertView.setOnClickListener(null);
				// loadingFinish stops a second request while one is pending, since getView runs
				// again for the same placeholder on every redraw. It becomes true again in handler
				// when the reply arrives.
				if (loadingFinish) {
					getData();
					loadingFinish = false;
				}
			} else {
				convertView.findViewById(R.id.llShowContent_home).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading_home).setVisibility(View.GONE);
				tvUserName.setText(bean.user_name);
				tvPostTime.setText(bean.add_time_show);

				if(!TextUtils.isEmpty(bean.address)){
					tvAddress.setText(bean.address);
					tvAddress.setVisibility(View.VISIBLE);
				}else{
					tvAddress.setVisibility(View.GONE);
				}
				tvTopicContent.setText(bean.description);

				// A missing or zero count shows 赞 instead of a number.
				if(TextUtils.isEmpty(bean.count_good)||Integer.valueOf(bean.count_good)==0){
					tvZan.setText("赞");
				}else{					
					tvZan.setText("" + bean.count_good);
				}
				// Without login it opens the check-code login; otherwise it sends status 2 to
				// unlike a post already liked, and status 1 in every other case.
				tvZan.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!SharedPreferenceUtil.isLogin(context)){
							Intent intent = new Intent(context, CheckCodeLoginActivity.class);
							context.startActivity(intent);
						}else {
							// currentPosition and currentTextView tell handlerZan which row to
							// update; each reply sets them again for its own click. The view stays
							// disabled until the reply arrives.
							currentPosition = position;
							currentTextView = tvZan;
							// This writes into the map passed to initData. Its status is kept with
							// the request so handlerZan knows whether it liked or unliked.
							map.put("item_id",bean.item_id);
							if (bean.good_for_me==1)
								map.put("status","2");
							else
								map.put("status","1");
							final String status = map.get("status");
							currentTextView.setEnabled(false);
							CommonController.getInstance().postNoProgressDialog("http://api.circle.example/User/setCircleGoodStatus",
									map,
									context,
									new Handler() {
										@Override
										public void handleMessage(Message msg) {
											currentPosition = position;
											currentTextView = tvZan;
											currentStatus = status;
											handlerZan.handleMessage(msg);
										}
									},
									BaseBean.class);
						}
					}
				});

				// The icon follows good_for_me: 1 shows the liked drawable, and any other value
				// shows the unliked one.
				if (bean.good_for_me==1)
					tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_yes, 0, 0, 0);
				else
					tvZan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_no, 0, 0, 0);


				if(!TextUtils.isEmpty(bean.count_review)){
					tvReview.setText("" + bean.count_review);
				}else{
					tvReview.setText("");
				}
				// A review tap goes where a row tap goes, except that the topic detail opens with
				// is_pan_open true. Type 1 posts open UrlCircleActivity with the description as
				// the title; other posts open TopicNewDetailActivity with request code 20, so the
				// result returns to the hosting Activity.
				tvReview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (TextUtils.equals(bean.type,"1")){
							Intent intent=new Intent(context, UrlCircleActivity.class);
							intent.putExtra("topicId", bean.item_id);
							intent.putExtra("title",bean.description);
							intent.putExtra("from", "topic_new");
							intent.putExtra("currentPosition", position);
							context.startActivity(intent);
						}else {
							Intent intent = new Intent(context, TopicNewDetailActivity.class);
							intent.putExtra("topicId", bean.item_id);
							intent.putExtra("from", "topic_new");
							intent.putExtra("currentPosition", position);
							intent.putExtra("is_pan_open", true);
							((Activity) context).startActivityForResult(intent, 20);
						}
					}
				});

				// 头像
				imageLoader.displayImage(bean.logo,	ivUserHeadIcon,
						options,new ImageLoadingListener() {	
							@Override
							public void onLoadingStarted(String imageUri, View view) {
			
							}
							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
								// If the avatar fails to load, default_bg_400 is shown.
								ivUserHeadIcon.setImageResource(R.drawable.default_bg_400);
							}
							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								
							}
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								
							}

				});
				if (bean.photos != null && bean.photos.size()>0) {
					rl_new_toplist_image.setVisibility(View.VISIBLE);
					// One photo is shown alone, sized by its own proportions; two are shown side
					// by side as squares; three or more show three squares, with a count label
					// when there are more than three.
					if(bean.photos==null||bean.photos.size()==1){


						ivTopicContentSmallTwo.setVisibility(View.GONE);
						ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);

						ivTopicContentSmallThree.setVisibility(View.GONE);
						ivTopicContentSmallThree.setImageResource(R.drawable.user_logo_default_big);
						ivTopicContentSmallNumber.setVisibility(View.GONE);
						ivTopicContentSmallOne.setVisibility(View.VISIBLE);					
						ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);
						// The gif badge shows when the small URL ends in .gif.
						if(bean.photos.get(0).small_url.endsWith(".gif")){
							iv_gif.setVisibility(View.VISIBLE);
						}
						imageLoader.displayImage(bean.photos.get(0).small_url,	ivTopicContentSmallOne,
								optionsLogoOne,new ImageLoadingListener() {	

									@Override
									public void onLoadingStarted(String imageUri, View view) {
										RelativeLayout.LayoutParams sp_params;
										// The photo's longer side is set to width × 9 / 16. With
										// width 1020 that is 573: a portrait photo with height 800
										// and weight 600 gets 429 × 573, and a landscape one with
										// height 800 and weight 1200 gets 573 × 382. FIT_XY then
										// fills a box that already has the photo's proportions.
										if (bean.photos.get(0).height>bean.photos.get(0).weight) {
											//将高为适配高，将宽度定比例缩放
											int height=(int) ((width*9)*1.0/16)	;
											int bigwidth=(int) ((height*bean.photos.get(0).weight)*1.0/bean.photos.get(0).height);
										
											sp_params = new RelativeLayout.LayoutParams(bigwidth, height);
										}else{
											int bigwidth=(int) ((width*9)*1.0/16)	;
											int height=(int) ((bigwidth*bean.photos.get(0).height)*1.0/bean.photos.get(0).weight);
											sp_params = new RelativeLayout.LayoutParams(bigwidth, height);
										}
										ivTopicContentSmallOne.setLayoutParams(sp_params);
										ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.FIT_XY);
									}

									@Override
									public void onLoadingFailed(String imageUri, View view,
											FailReason failReason) {
										// A single photo that fails to load is hidden, leaving the
										// rest of the row.
										ivTopicContentSmallOne.setVisibility(View.GONE);
									}

									@Override
									public void onLoadingComplete(String imageUri, View view,
											Bitmap loadedImage) {
										// The same sizing is applied again once the bitmap
										// arrives.
										if(loadedImage!=null){
											RelativeLayout.LayoutParams sp_params;
											if (bean.photos.get(0).height>bean.photos.get(0).weight) {
												int height=(int) ((width*9)*1.0/16)	;
												int bigwidth=(int) ((height*bean.photos.get(0).weight)*1.0/bean.photos.get(0).height);
												sp_params = new RelativeLayout.LayoutParams(bigwidth, height);
											}else{
												int bigwidth=(int) ((width*9)*1.0/16)	;
												int height=(int) ((bigwidth*bean.photos.get(0).height)*1.0/bean.photos.get(0).weight);
												sp_params = new RelativeLayout.LayoutParams(bigwidth, height);
											}
											ivTopicContentSmallOne.setLayoutParams(sp_params);
											ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.FIT_XY);
										}
									
									}
									
									@Override
									public void onLoadingCancelled(String imageUri, View view) {
										
									}
						});
					}else if(bean.photos.size()==2){

						// Both thumbnails share one LayoutParams: a smallWidth square with an 8 dp
						// right margin.
						RelativeLayout.LayoutParams sp_params =  new RelativeLayout.LayoutParams(smallWidth,smallWidth);
						sp_params.rightMargin=Common.dip2px(context, 8);
						ivTopicContentSmallOne.setLayoutParams(sp_params);					
						ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ivTopicContentSmallOne.setVisibility(View.VISIBLE);					
						ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);

						ivTopicContentSmallTwo.setLayoutParams(sp_params);					
						ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ivTopicContentSmallTwo.setVisibility(View.VISIBLE);					
						ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);							

						ivTopicContentSmallThree.setVisibility(View.GONE);					
						ivTopicContentSmallNumber.setVisibility(View.GONE);

						//图片1
						imageLoader.displayImage(bean.photos.get(0).small_url,	ivTopicContentSmallOne,
								optionsPhoto);
						//图片2
						imageLoader.displayImage(bean.photos.get(1).small_url,	ivTopicContentSmallTwo,
								optionsPhoto);

					}else{
						RelativeLayout.LayoutParams sp_params =  new RelativeLayout.LayoutParams(smallWidth,smallWidth);
						sp_params.rightMargin=Common.dip2px(context, 8);
						ivTopicContentSmallOne.setLayoutParams(sp_params);					
						ivTopicContentSmallOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ivTopicContentSmallOne.setVisibility(View.VISIBLE);					
						ivTopicContentSmallOne.setImageResource(R.drawable.user_logo_default_big);

						ivTopicContentSmallTwo.setLayoutParams(sp_params);					
						ivTopicContentSmallTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ivTopicContentSmallTwo.setVisibility(View.VISIBLE);					
						ivTopicContentSmallTwo.setImageResource(R.drawable.user_logo_default_big);							

						ivTopicContentSmallThree.setLayoutParams(sp_params);		
						ivTopicContentSmallThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
						ivTopicContentSmallThree.setVisibility(View.VISIBLE);					
						ivTopicContentSmallThree.setImageResource(R.drawable.user_logo_default_big);

						//图片1

						imageLoader.displayImage(bean.photos.get(0).small_url,	ivTopicContentSmallOne,
								optionsPhoto);
						//图片2

						imageLoader.displayImage(bean.photos.get(1).small_url,	ivTopicContentSmallTwo,
								optionsPhoto);
						//图片3
						imageLoader.displayImage(bean.photos.get(2).small_url,	ivTopicContentSmallThree,
								optionsPhoto);
						//图片4 number
						if(bean.photos.size()>3){

							// Only posts with more than three photos get the total, for example
							// 共5张 for five.
							ivTopicContentSmallNumber.setText("共"+bean.photos.size()+"张");
							ivTopicContentSmallNumber.setVisibility(View.VISIBLE);
						}
					}

				} else {
					// Posts without photos hide the whole image area.
					rl_new_toplist_image.setVisibility(View.GONE);
				}


			// A row tap opens the same targets as the review tap, but the topic detail opens with
			// is_pan_open false.
			convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(TextUtils.equals(bean.type,"1")){
							Intent intent=new Intent(context, UrlCircleActivity.class);
							intent.putExtra("topicId", bean.item_id);
							intent.putExtra("title",bean.description);
							intent.putExtra("from", "topic_new");
							intent.putExtra("currentPosition", position);
							context.startActivity(intent);
						}else{
							Intent intent = new Intent(context, TopicNewDetailActivity.class);
							intent.putExtra("topicId", bean.item_id);
							intent.putExtra("from", "topic_new");
							intent.putExtra("currentPosition", position);
							intent.putExtra("is_pan_open", false);
							((Activity)context).startActivityForResult(intent, 20);
						}
					}
				});
			}
			return convertView;
		}	
	}
}

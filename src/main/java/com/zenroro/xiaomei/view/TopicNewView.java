/*
 * Shows one course's newest topics as a paged ListView. getview sets up images, item sizes and
 * listeners, and then loadTopics requests page 1 with loadHandler as the reply target. Every page
 * request, first or later, goes through loadTopics. bindList appends each response to topicList
 * and adds a placeholder with a null topic_id while pages remain. refeshView with no argument
 * resets paging and the adapter, so the next reply rebuilds the list from page 1. Outside handler,
 * listener and adapter objects are built with this instance and read its fields through the static
 * accessors.
 */
package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.TopicDetailData;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.bean.TopicListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TopicNewLoadHandler;
import unnamed.TopicNewLikeHandler;
import unnamed.TopicNewItemClickListener;
import unnamed.TopicNewAdapter;

public class TopicNewView {

	private Context context;
	private ListView listView; // 内容

	/**
	 * Null until getview. They give the big user logo, the small user logo and the topic
	 * background as fallback images.
	 */
	private DisplayImageOptions imageOptions1, imageOptions2,imageOptions3;
	private ImageLoader imageLoader;

	/**
	 * Created lazily by bindList. The no-argument refeshView sets it back to null.
	 */
	private TopicNewAdapter adapter;
	// topicList为直接绑定的数据，resultList=resp.list
	private List<TopicListItem> topicList, resultList;

	/**
	 * pageId is the next page to fetch. A pageCount of 0 means the next response decides the
	 * total.
	 */
	private int pageId = 1, pageCount = 0; // pageCount 加载脚注

	private int itemWidth = 100; // 每个item的宽度
	private int itemHeight = 100;

	private String courseId;

	private LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	private int position = 0;// 赞或消赞所发位置

	private TextView tipText; // 提示
	
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private BootstrapButton emptyButton;

	/**
	 * Every loadTopics request replies here. refreshHandler leaves only through getRefreshHandler.
	 */
	private Handler loadHandler = new TopicNewLoadHandler(this);
	
	private Handler refreshHandler =new TopicNewLikeHandler(this);
	
	public static Context getContext(TopicNewView view){
		return view.context;
	}
	
	public static ListView getListView(TopicNewView view){
		return view.listView;
	}
	
	public static ImageLoader getImageLoader(TopicNewView view){
		return view.imageLoader;
	}
	
	public static DisplayImageOptions getImageOptions1(TopicNewView view){
		return view.imageOptions1;
	}
	
	public static DisplayImageOptions getImageOptions2(TopicNewView view){
		return view.imageOptions2;
	}
	
	public static DisplayImageOptions getImageOptions3(TopicNewView view){
		return view.imageOptions3;
	}
	
	public static List<TopicListItem> getTopicList(TopicNewView view){
		return view.topicList;
	}
	
	public static int getItemWidth(TopicNewView view){
		return view.itemWidth;
	}
	
	public static int getItemHeight(TopicNewView view){
		return view.itemHeight;
	}
	
	public static RelativeLayout getEmptyLayout(TopicNewView view){
		return view.emptyLayout;
	}
	
	public static LinkedHashMap getParams(TopicNewView view){
		return view.params;
	}

	public static void setPosition(TopicNewView view,int position){
		view.position = position;
	}
	
	public static int getPosition(TopicNewView view){
		return view.position;
	}
	
	public static void setTipText(TopicNewView view,TextView tipText){
		view.tipText = tipText;
	}
	
	public static TextView getTipText(TopicNewView view){
		return view.tipText;
	}
	
	public static Handler getRefreshHandler(TopicNewView view){
		return view.refreshHandler;
	}

	/**
	 * Trace with pageCount 2. Call 1 appends page 1 and a placeholder, and pageId becomes 2. Call
	 * 2 drops the placeholder and appends page 2. No placeholder follows, since 2 > 2 is false,
	 * and pageId becomes 3. A response with num 0 while pageCount is 0 adds nothing and triggers
	 * no redraw.
	 */
	public static void bindList(TopicNewView view,TopicListResp resp) {
		if(view.resultList == null)
			view.resultList = new ArrayList<TopicListItem>();
		if(view.topicList == null)
			view.topicList = new ArrayList<TopicListItem>();
		// Only the first nonzero response sets the total. refeshView clears it so a restart reads
		// it again.
		if(view.pageCount==0 && resp.pageInfo.num != 0)
			view.pageCount = resp.pageInfo.pageCount;
		// The old response list is emptied only after its items were copied into topicList.
		view.resultList.clear();
		view.resultList = resp.list;
		if (view.adapter == null) {
			view.adapter = new TopicNewAdapter(view, view.context,view.topicList);
			view.listView.setAdapter(view.adapter);
		}
		if (view.pageCount != 0) {
			// The last entry on later pages is the placeholder added by the previous call.
			if (view.pageId != 1) view.adapter.remove(view.adapter.getItem(view.adapter.getCount() - 1));
			view.topicList.addAll(view.resultList);
			// Compares with the page just bound before advancing to the next.
			if (view.pageCount > view.pageId++) { // 判断页码和页码总数
				TopicListItem more = new TopicListItem();
				more.topic_id = null;
				view.topicList.add(more);
			}
			view.adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * context must be an Activity, because the method casts it for screen metrics and inflation.
	 */
	public View getview(final Context context,String courseId,ImageLoader imageLoader){
		this.context = context;
		this.imageLoader = imageLoader;
		this.courseId = courseId;
		imageOptions1 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_logo_default_big)
				.showImageForEmptyUri(R.drawable.user_logo_default_big)
				.showImageOnFail(R.drawable.user_logo_default_big).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
		imageOptions3 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.topic_bg_default)
				.showImageForEmptyUri(R.drawable.topic_bg_default)
				.showImageOnFail(R.drawable.topic_bg_default).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
		imageOptions2 = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.user_logo_default_small)
				.showImageForEmptyUri(R.drawable.user_logo_default_small)
				.showImageOnFail(R.drawable.user_logo_default_small).cacheInMemory(true)
				.cacheOnDisc(true).considerExifParams(true).build();
		// Example: with a 720 pixel screen and dip2px returning 40, width is 680 and height is 680
		// * 373 / 600 = 422.7, truncated to 422.
		itemWidth = ScreenInfo.getScreenInfo((Activity)this.context).widthPixels-Common.dip2px(this.context, 20);
		itemHeight = (int)((ScreenInfo.getScreenInfo((Activity)this.context).widthPixels-Common.dip2px(this.context, 20))*373*1.0/600);
		View view = ((Activity) context).getLayoutInflater().inflate(R.layout.course_hot_view, null);
		listView = (ListView) view.findViewById(R.id.topicListview);
		// Image loading pauses during touch scrolling but not during a fling.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, false)); // 绑定滑动时暂停加载监听器
		listView.setOnItemClickListener(new TopicNewItemClickListener(this));
		
		this.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptylayout);
		this.emptyText = (TextView) view.findViewById(R.id.tip_re);
		this.emptyText.setText("暂无最新帖子");
		this.emptyButton = (BootstrapButton) view.findViewById(R.id.to_work);
		this.emptyButton.setVisibility(View.GONE);
		
		// Page 1 uses the same request path as later pages.
		loadTopics();
		return view;
	}

	/**
	 * Static entry for outside code. pageId already points past the last bound page.
	 */
	public static void loadData(TopicNewView view){
		view.loadTopics();
	}
	
	
	/**
	 * select_type "new" and review_num "3" are sent with each page. pageId goes both into the
	 * parameters and as a separate argument.
	 */
	private void loadTopics(){
		LinkedHashMap<String, String> par = new LinkedHashMap<String, String>();
		par.put("course_id", this.courseId);
		par.put("page_id", pageId + "");
		par.put("review_num", "3");
		par.put("select_type", "new");
		CommonController.getInstance().post("http://api.jobapp.example/User/getTopicList", par, context, pageId, loadHandler, TopicListResp.class);
	}

	/**
	 * currentPosition indexes topicList, placeholder included, and the adapter must already exist.
	 */
	public void refeshView(TopicDetailData data) {
		topicList.get(data.currentPosition).count_good = data.count_good;
		topicList.get(data.currentPosition).count_share = data.count_share;
		topicList.get(data.currentPosition).count_review = data.count_review;
		topicList.get(data.currentPosition).good_for_me = data.good_for_me;
		adapter.notifyDataSetChanged();
	}
	/**
	 * Restarts from page 1. Clearing the adapter makes the next bindList build a new one and set
	 * it on listView. pageCount is reset so the next response sets it again.
	 */
	public void refeshView() {
		pageId = 1;
		pageCount = 0;
		topicList.clear();
		// Redrawing before dropping the adapter shows an empty list while page 1 is fetched again.
		adapter.notifyDataSetChanged();
		adapter = null;
		loadTopics();
	}

	/**
	 * position counts the placeholder too. The list redraws at once.
	 */
	public void removeTopic(int position) {
		topicList.remove(position);
		adapter.notifyDataSetChanged();
	}



}

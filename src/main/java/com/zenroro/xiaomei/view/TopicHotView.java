/*
 * Shows one course's hot topics as a paged ListView. getview inflates the layout, builds three
 * image display options and item sizes, attaches scroll and click listeners, and posts the request
 * for page 1 with loadHandler as the reply target. bindList takes each page response and appends
 * its items to topicList, plus a placeholder item with a null topic_id while more pages remain.
 * loadData then asks for the page pageId points to. The handler, listener and adapter objects are
 * built with this instance, and the static accessors expose its fields to them.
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

import unnamed.TopicListHandler;
import unnamed.TopicHotLikeHandler;
import unnamed.TopicHotItemClickListener;
import unnamed.TopicHotAdapter;

public class TopicHotView {

	private Context context;
	private ListView listView; // 内容

	/**
	 * Null until getview. 1 uses the big user logo, 2 the small user logo and 3 the topic
	 * background as their loading, empty and failure images.
	 */
	private DisplayImageOptions imageOptions1, imageOptions2,imageOptions3;
	private ImageLoader imageLoader;

	/**
	 * Built once, by the first bindList call, over topicList itself.
	 */
	private TopicHotAdapter adapter;
	// topicList为直接绑定的数据，resultList=resp.list
	private List<TopicListItem> topicList, resultList;

	/**
	 * pageId is the next page to request: it starts at 1 and bindList advances it. pageCount 0
	 * means the total is not yet known.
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
	 * Passed to every topic list request as the target for its reply. refreshHandler is only
	 * handed out through getRefreshHandler.
	 */
	private Handler loadHandler = new TopicListHandler(this);
	
	private Handler refreshHandler =new TopicHotLikeHandler(this);
	
	public static Context getContext(TopicHotView view){
		return view.context;
	}
	
	public static ListView getListView(TopicHotView view){
		return view.listView;
	}
	
	public static String getCourseId(TopicHotView view){
		return view.courseId;
	}
	
	public static ImageLoader getImageLoader(TopicHotView view){
		return view.imageLoader;
	}
	
	public static DisplayImageOptions getImageOptions1(TopicHotView view){
		return view.imageOptions1;
	}
	
	public static DisplayImageOptions getImageOptions2(TopicHotView view){
		return view.imageOptions2;
	}
	
	public static DisplayImageOptions getImageOptions3(TopicHotView view){
		return view.imageOptions3;
	}
	
	public static List<TopicListItem> getTopicList(TopicHotView view){
		return view.topicList;
	}
	
	public static int getItemWidth(TopicHotView view){
		return view.itemWidth;
	}
	
	public static int getItemHeight(TopicHotView view){
		return view.itemHeight;
	}
	
	public static RelativeLayout getEmptyLayout(TopicHotView view){
		return view.emptyLayout;
	}
	
	public static LinkedHashMap getParams(TopicHotView view){
		return view.params;
	}

	public static void setPosition(TopicHotView view,int position){
		view.position = position;
	}
	
	public static int getPosition(TopicHotView view){
		return view.position;
	}
	
	public static void setTipText(TopicHotView view,TextView tipText){
		view.tipText = tipText;
	}
	
	public static TextView getTipText(TopicHotView view){
		return view.tipText;
	}
	
	public static Handler getRefreshHandler(TopicHotView view){
		return view.refreshHandler;
	}

	/**
	 * Trace with pageCount 3. Call 1 appends page 1 and a placeholder, and pageId becomes 2. Call
	 * 2 drops that placeholder, appends page 2, adds a new placeholder, and pageId becomes 3. Call
	 * 3 drops it and appends page 3, but adds none since 3 > 3 is false, and pageId becomes 4.
	 * While pageCount stays 0 nothing is appended. getview must have run so listView exists.
	 */
	public static void bindList(TopicHotView view,TopicListResp resp) {
		if(view.resultList == null)
			view.resultList = new ArrayList<TopicListItem>();
		if(view.topicList == null)
			view.topicList = new ArrayList<TopicListItem>();
		// Read from the first response with a nonzero num, then kept for every later page.
		if(view.pageCount==0 && resp.pageInfo.num != 0)
			view.pageCount = resp.pageInfo.pageCount;
		// Empties the previous response's list, whose items were already copied into topicList,
		// before pointing at the new one.
		view.resultList.clear();
		view.resultList = resp.list;
		// The adapter wraps topicList directly, so later add and addAll calls appear after
		// notifyDataSetChanged without rebinding.
		if (view.adapter == null) {
			view.adapter = new TopicHotAdapter(view, view.context,view.topicList);
			view.listView.setAdapter(view.adapter);
		}
		if (view.pageCount != 0) {
			// From page 2 on, the last entry is the previous call's placeholder. Dropping it keeps
			// the placeholder only at the end.
			if (view.pageId != 1) view.adapter.remove(view.adapter.getItem(view.adapter.getCount() - 1));
			view.topicList.addAll(view.resultList);
			// The post-increment compares against the page just bound, then moves pageId on.
			if (view.pageCount > view.pageId++) { // 判断页码和页码总数
				TopicListItem more = new TopicListItem();
				more.topic_id = null;
				view.topicList.add(more);
			}
			view.adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * context must be an Activity, because it is cast for screen info and for layout inflation.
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
		// Example: if the screen is 1080 pixels wide and dip2px returns 60, itemWidth is 1020 and
		// itemHeight is 1020 * 373 / 600 = 634.1, truncated to 634.
		itemWidth = ScreenInfo.getScreenInfo((Activity)this.context).widthPixels-Common.dip2px(this.context, 20);
		itemHeight = (int)((ScreenInfo.getScreenInfo((Activity)this.context).widthPixels-Common.dip2px(this.context, 20))*373*1.0/600);
		View view = ((Activity) context).getLayoutInflater().inflate(R.layout.course_hot_view, null);
		listView = (ListView) view.findViewById(R.id.topicListview);
		// The true and false flags pause image loading during touch scrolling but not during a
		// fling.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, false)); // 绑定滑动时暂停加载监听器
		listView.setOnItemClickListener(new TopicHotItemClickListener(this));
		
		this.emptyLayout = (RelativeLayout) view.findViewById(R.id.emptylayout);
		this.emptyText = (TextView) view.findViewById(R.id.tip_re);
		this.emptyText.setText("暂无热门帖子");
		this.emptyButton = (BootstrapButton) view.findViewById(R.id.to_work);
		this.emptyButton.setVisibility(View.GONE);
		
		// Page 1 goes through postNoProgressDialog. Later pages from loadData use post with the
		// same four parameters and pageId as an extra argument.
		LinkedHashMap<String, String> par = new LinkedHashMap<String, String>();
		par.put("course_id", courseId);
		par.put("page_id", pageId + "");
		par.put("review_num", "3");
		par.put("select_type", "hot");
		CommonController.getInstance().postNoProgressDialog("http://api.jobapp.example/User/getTopicList", par, context, loadHandler, TopicListResp.class);
		return view;
	}

	/**
	 * bindList has already advanced pageId, so this fetches the page after the last one bound.
	 */
	public static void loadData(TopicHotView view){
		LinkedHashMap<String, String> par = new LinkedHashMap<String, String>();
		par.put("course_id", view.courseId);
		par.put("page_id", view.pageId + "");
		par.put("review_num", "3");
		par.put("select_type", "hot");
		CommonController.getInstance().post("http://api.jobapp.example/User/getTopicList", par, view.context, view.pageId, view.loadHandler, TopicListResp.class);
	}

	/**
	 * currentPosition must index topicList, counting the placeholder. bindList must have run first
	 * so that the adapter exists. Only the four counters are copied.
	 */
	public void refeshView(TopicDetailData data) {
		topicList.get(data.currentPosition).count_good = data.count_good;
		topicList.get(data.currentPosition).count_share = data.count_share;
		topicList.get(data.currentPosition).count_review = data.count_review;
		topicList.get(data.currentPosition).good_for_me = data.good_for_me;
		adapter.notifyDataSetChanged();

	}
	public void removeTopic(int position) {
		topicList.remove(position);
		adapter.notifyDataSetChanged();
	}


}

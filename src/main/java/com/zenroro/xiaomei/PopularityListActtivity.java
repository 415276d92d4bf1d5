/*
 * Shows a paged list of popularity entries. requestPage posts the current pageId together with the
 * user's coordinates taken from the application object. The response is delivered to
 * PopularityListHandler, which is constructed with this activity, and handleListResponse merges
 * each page into listItems, the list the adapter shows. While more pages remain, a placeholder row
 * with a null brand_id is kept at the end of the list. pageId is advanced inside
 * handleListResponse, so the next requestPage asks for the following page.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.PopularityListItem;
import com.zenroro.xiaomei.bean.PopularityListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.view.FooterListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

import unnamed.PopularityListAdapter;
import unnamed.PopularityListBackListener;
import unnamed.PopularityListHandler;

/**
 * The static methods below give outside code access to its private state. Several are plain
 * aliases that forward to another accessor.
 */
public class PopularityListActtivity extends BaseActivity {
	private TextView titleView,countView, emptyTextView;
	private ImageView backButton;
	private FooterListView listView;
	private PopularityListAdapter adapter;
	private DisplayImageOptions imageOptions;
	
	private RelativeLayout emptyLayout;
	private BootstrapButton hiddenButton;
	//标示当前页
	private int pageId = 1;
	//标示总页数
	private int pageCount = 0;
	
	private PopularityListResp listResponse;
	
	/**
	 * Holds only the page just received. Each response replaces it.
	 */
	private List<PopularityListItem> items;
	/**
	 * Collects the rows of every loaded page. It is the list handed to the adapter, so appending
	 * to it and notifying the adapter shows new rows.
	 */
	private List<PopularityListItem> listItems;
	
	private UILApplication app;
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.popularity_list_activity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (UILApplication) getApplication();
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.store_defult) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.store_defult) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.store_defult) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.build(); // 创建配置过的DisplayImageOption对象
		
		requestPage();
	}
	
	@Override
	public void init() {
		backButton = (ImageView) findViewById(R.id.title_bar_left_menu);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new PopularityListBackListener(this));
		titleView = (TextView) findViewById(R.id.job_title_1);
		countView = (TextView) findViewById(R.id.num);
		titleView.setText("人气");
		listView = (FooterListView) findViewById(R.id.popularity_list);
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		emptyTextView = (TextView) findViewById(R.id.empty_text);
		emptyTextView.setText("暂时没人浏览，赶紧增加魅力值吧");
		hiddenButton = (BootstrapButton) findViewById(R.id.report);
		hiddenButton.setVisibility(View.GONE);
	}
	
	/**
	 * Reuses the inherited map. The coordinates are 0 until something sets curLat and curLng on
	 * the application. pageId is also passed to the post call.
	 */
	private void requestPage() {
		map.put("pageId", ""+pageId);
		map.put("user_lat", app.curLat+"");
		map.put("user_lng", app.curLng+"");
		CommonController.getInstance().post("http://api.jobs.example/User/getPopularityList", map, this, pageId, responseHandler, PopularityListResp.class);
	}
	
	private Handler responseHandler = new PopularityListHandler(this);
	
	public static void handleListResponse(PopularityListActtivity a, PopularityListResp data) {
		if (a.items == null) {
			a.items = new ArrayList<PopularityListItem>();
		}
		if (a.listItems == null) {
			a.listItems = new ArrayList<PopularityListItem>();
		}
		// pageCount is worked out only once, assuming 10 rows per page. For example, a total of 25
		// gives (25-1)/10+1 = 3, and a total of 10 gives 1.
		if (a.pageCount == 0 && data.pageInfo.pageCount != 0) {
			a.pageCount = (data.pageInfo.total - 1) / 10 + 1;
		}
		a.items.clear();
		// The list cleared on the line above is then replaced by data.list, which becomes the new
		// items.
		a.items = data.list;
		
		// The adapter is created once around listItems, so later pages reach it through the same
		// list.
		if (a.adapter == null) {
			a.adapter = new PopularityListAdapter(a, a, a.listItems);
			a.listView.setAdapter(a.adapter);
		}
		// If pageCount is still 0, nothing is added to the list and the adapter is not notified.
		if (a.pageCount != 0) {
			// On every page after the first, the last row is removed. That row is the placeholder
			// appended after the previous page.
			if (a.pageId != 1) {
				a.adapter.remove(a.adapter.getItem(a.adapter.getCount() - 1));
			}
			a.listItems.addAll(a.items);
			// The comparison uses pageId before it is incremented. With pageCount 3 and pageId 1
			// it is true, so a placeholder is added and pageId becomes 2. At pageId 3 it is false,
			// the footer is shown, and pageId becomes 4.
			if (a.pageCount > a.pageId ++) {
				PopularityListItem lastItem = new PopularityListItem();
				lastItem.brand_id = null;
				a.listItems.add(lastItem);
				a.listView.hideFooterView();
			} else {
				a.listView.showFooterView();
			}
			a.adapter.notifyDataSetChanged();
		}
	}
	
	public static TextView getCountView(PopularityListActtivity a) {
		return a.countView;
	}
	public static FooterListView getListView(PopularityListActtivity a) {
		return a.listView;
	}
	public static DisplayImageOptions getImageOptions(PopularityListActtivity a) {
		return a.imageOptions;
	}
	public static PopularityListResp getListResponse(PopularityListActtivity a) {
		return a.listResponse;
	}	
	public static void setListResponse(PopularityListActtivity a, PopularityListResp response) {
		a.listResponse = response;
	}
	public static RelativeLayout getEmptyLayout(PopularityListActtivity a) {
		return a.emptyLayout;
	}
	/**
	 * Requests whatever pageId currently holds, which after a handled response is already the next
	 * page.
	 */
	public static void reloadPage(PopularityListActtivity a) {
		a.requestPage();
	}
	public static PopularityListResp getPopularityResp(PopularityListActtivity a) {
		return getListResponse(a);
	}
	public static void setPopularityResp(PopularityListActtivity a, PopularityListResp response) {
		setListResponse(a, response);
	}
	public static TextView getTotalText(PopularityListActtivity a) {
		return getCountView(a);
	}
	public static RelativeLayout getEmptyView(PopularityListActtivity a) {
		return getEmptyLayout(a);
	}
	public static void fillList(PopularityListActtivity a, PopularityListResp data) {
		handleListResponse(a, data);
	}
	/** Binding the row with a null brand_id (the placeholder after the last loaded page) loads the next page. */
	public static void handlePrivateItem(PopularityListActtivity a) {
		reloadPage(a);
	}
}

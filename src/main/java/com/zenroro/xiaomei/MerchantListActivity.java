/*
 * Shows a paged, filterable list of merchants with their open jobs, under three drop-down filters
 * for area, position and sort order. A filter choice writes its values into fields; refreshData
 * then resets paging, getData copies those fields into the inherited request map and posts the
 * merchant list request, and handler passes the reply to addData, which appends pages to
 * allMerchantItems behind one adapter. Paging is driven by a placeholder row with a null
 * merchant_id that requests the next page when it is drawn. The position and area popups are
 * filled by two chained requests started in onCreate: handlerPosition handles the category list
 * reply and then requests the district list. A location client runs alongside and stores
 * coordinates in preferences for the next swipe refresh.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.CategorySelectAdapter;
import com.zenroro.xiaomei.adapter.CategorySelectAdapter.ItemClickEvent;
import com.zenroro.xiaomei.bean.AreaListItem;
import com.zenroro.xiaomei.bean.CategoryBean;
import com.zenroro.xiaomei.bean.CityDistrictListItem;
import com.zenroro.xiaomei.bean.CityDistrictListResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.MerchantListDetailItem;
import com.zenroro.xiaomei.bean.MerchantListResp;
import com.zenroro.xiaomei.bean.MerchantPositionListDetailItem;
import com.zenroro.xiaomei.bean.MerchantPositionListItem;
import com.zenroro.xiaomei.bean.MerchantPositionListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao.AsyncEvent;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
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
 * map, mCache and the init and loadViewLayout hooks are inherited. map is one mutable parameter
 * map reused by every request here, so keys written for one call are still in it for the next.
 */
public class MerchantListActivity  extends BaseActivity {

	/**
	 * List view whose footer is hidden while more pages remain and shown once the last page has
	 * arrived; see addData.
	 */
	private FooterListViewWithoutBackground lvMerchant;
	/**
	 * Holds only the latest page's items; addData clears the previous page's list before it
	 * replaces the reference.
	 */
	private List<MerchantListDetailItem> merchantItems;
	/**
	 * Every loaded page in order, plus at most one trailing placeholder. It is the list
	 * dataAdapter wraps, so adapter remove calls and addAll on this list change the same data.
	 */
	private List<MerchantListDetailItem> allMerchantItems;
	private DataAdapter dataAdapter;
	private ImageView ivRight;
	private View viewBg;

	private RelativeLayout rlAllMerchant, rlPaizi, rlSortOrder;
	private TextView tvArea, tvPosition, tvSortOrder,tvMention;
	private PopupWindow popupWindowDistance, popupWindowSortOrder, popupWindowStyle;
	/**
	 * Each flag mirrors whether its popup is showing: isShowAllStyle for popupWindowStyle,
	 * isDistance for popupWindowDistance, isSortOder for popupWindowSortOrder. The dismiss
	 * listeners do not clear them, so each code path that dismisses a popup resets the matching
	 * flag itself.
	 */
	private boolean isShowAllStyle, isDistance, isSortOder;
	private ListView lvRight, lvLeft, lvPositionLeft, lvPositionRight;
	private DataAdapterRight dataAdapterRight;
	private DataAdapterLeft dataAdapterLeft;
	private DataAdapterPositionLeft dataAdapterPositionLeft;
	private DataAdapterPositionRight dataAdapterPositionRight;
	private ImageView ivBack, ivFooterBanner;
	private List<AreaListItem> areaListItems;
	private String cityName;
	private MerchantPositionListResp merchantPositionListResp;
	private List<MerchantPositionListDetailItem> merchantPositionListDetailItems;
	private CityDistrictListResp cityDistrictListResp;
	private AutoCompleteTextView search;
	/**
	 * Current filter state copied into map by getData; null values are put into the map as they
	 * are. order_type starts as "1", which matches the first sort entry, and areaName holds the
	 * area tab label that refreshData shows.
	 */
	private String area_id, group_id,districtName,
	               category, industry_id, order_type = "1", paizi,district_id,areaName="区域";
	private TextView tvTop,tvDefaultMention;
	/**
	 * pageIndex is the next page to request and is advanced in addData; pageSumNew is the total
	 * page count, 0 until a reply with a nonzero pageInfo.num arrives. refData returns both to
	 * their start values.
	 */
	private int pageIndex = 1, pageSumNew = 0;
	/**
	 * dialgoWidth is overwritten by each initPopupWindow method; all three popups are screenWidth
	 * wide, so it ends equal to screenWidth and the drop-down x offset (screenWidth - dialgoWidth)
	 * / 2 comes out as 0.
	 */
	private int dialgoWidth, screenWidth,currentPosition;
	/**
	 * Fallback labels; city is replaced in onCreate by the stored preference.
	 */
	private String city = "北京",positionName,industryName="岗位",orderName="附近";
	private List<JobListItem> jobListItems;
	private BootstrapButton btnDefaultMention;
	private RelativeLayout rlDefault;
	private SwipeRefreshLayout swipe;
	private MerchantListResp merchantListResp;
	private DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * isRefreshing tells handler to drop the accumulated list on the next reply; isSwipe selects
	 * the request without a progress dialog; isLoadingPage stops the placeholder row from asking
	 * for the same page twice; isActivityDestroyed stops the delayed location start after
	 * onDestroy.
	 */
	private boolean isBigImageview = true, isSwipe=false, isRefreshing=false, isLoadingPage=false, isActivityDestroyed=false;
	private int width = 640;
	/**
	 * Screen-width based sizes set in onCreate; on a 1080 px wide screen defaultHeight is 1080 / 5
	 * = 216.
	 */
	private int defaulWidth= 100,defaultHeight = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		width = ScreenInfo.getScreenInfo(MerchantListActivity.this).widthPixels - Common.dip2px(MerchantListActivity.this, 20);
		city = SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "city_name");
        defaulWidth = ScreenInfo.getScreenInfo(MerchantListActivity.this).widthPixels;
        defaultHeight = (int) (( ScreenInfo.getScreenInfo(MerchantListActivity.this).widthPixels ) * 1.0 / 5);

        // Location setup is deferred by 500 ms on the main thread. If the activity is destroyed
        // within that delay, the isActivityDestroyed check means no client is created after
        // onDestroy has already run its stop.
        new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
              if (isActivityDestroyed) {
                 return;
              }
              mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类
              mLocationClient.registerLocationListener(myListener); //注册监听函数
              
              LocationClientOption option = new LocationClientOption();
              option.setOpenGps(true);//设置是否使用gps
              option.setAddrType("all");
              option.setCoorType("gcj02");//设置返回的定位结果坐标系
              // With a 5000 ms span the client keeps reporting every five seconds until
              // MyLocationListener stops it on a fix with positive latitude and longitude.
              int span=5000;
              option.setScanSpan(span);//设置发起定位请求的间隔，单位ms
           
              option.disableCache(true);//禁止启用缓存定位
              option.setPoiNumber(5);	//最多返回POI个数
              option.setPoiDistance(1000); //poi查询距离
              option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息
              
              mLocationClient.setLocOption(option);
              mLocationClient.start(); //调用此方法开始定位
              mLocationClient.requestLocation();
           }
       }, 500);

       // Shared options for every merchant logo: the same placeholder drawable is used while
       // loading, for an empty URI and on failure, and images are cached in memory and on disk.
       options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_job_photo)
			.showImageForEmptyUri(R.drawable.default_job_photo)
			.showImageOnFail(R.drawable.default_job_photo)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();

		// Seeds the request map with the selected city and the last stored coordinates. These keys
		// stay in map for every later request; only the swipe refresh rewrites the coordinates.
		String cityId = SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "selectCityId");
		cityName = SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "selectCityName");
		map.put("city_id", cityId);
		map.put("city_name", cityName);
		map.put("user_lat", SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "curLat"));
		map.put("user_lng", SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "curLng"));

        // The category list request goes out 50 ms later without a progress dialog and is answered
        // by handlerPosition, which in turn starts the district request; the first merchant page
        // is requested at once by getData below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonController.getInstance().postNoProgressDialog("http://api.jobsapp.example/User/getMerchantCategoryList", MerchantListActivity.this.map, MerchantListActivity.this, handlerPosition, MerchantPositionListResp.class);
            }
        }, 50);
        getData();
	}
	
	/**
	 * Copies the current page number and every filter field into map and posts the merchant list
	 * request, answered by handler. A swipe refresh uses the call without a progress dialog; other
	 * loads use post, which also receives pageIndex.
	 */
	private void getData(){
		// pageId is sent as text; since addData advances pageIndex after each page, the next call
		// asks for the following page.
		map.put("pageId", "" + pageIndex);
		map.put("area_id", area_id);
		map.put("district_id", district_id);
		map.put("group_id", group_id);
		map.put("industry_id", industry_id);
		map.put("order_type", order_type);
		if (isSwipe){
			CommonController.getInstance().postNoProgressDialog("http://api.jobsapp.example/User/getMerchantList", map, MerchantListActivity.this, handler, MerchantListResp.class);
		} else {
			CommonController.getInstance().post("http://api.jobsapp.example/User/getMerchantList", map, MerchantListActivity.this, pageIndex, handler, MerchantListResp.class);
		}
	}

	/**
	 * Created in the delayed runnable in onCreate, so it is null for roughly the first 500 ms;
	 * stopLocationClient checks for that.
	 */
	public LocationClient mLocationClient = null;
	public BDLocationListener myListener = new MyLocationListener();
	/**
	 * Stops the client after the first fix where both latitude and longitude are positive; any
	 * other fix leaves it polling. The coordinates are written to preferences in either case.
	 */
	public class MyLocationListener implements BDLocationListener {
	    @Override
	    public void onReceiveLocation(BDLocation location){
	        if (location != null) {
	        	try {
	        		// A callback can arrive after the stop or before the client field is set; the
	        		// null and isStarted checks skip the stop then.
	        		if (location.getLatitude() > 0 && location.getLongitude() > 0 && mLocationClient != null && mLocationClient.isStarted()) {
	        			mLocationClient.stop();
	        		}
	        		// These preference values are read by the next swipe refresh. The list already
	        		// on screen is not reloaded when they change.
	        		SharedPreferenceUtil.putInfoString(MerchantListActivity.this, "curLat", "" + location.getLatitude());
	        		SharedPreferenceUtil.putInfoString(MerchantListActivity.this, "curLng", "" + location.getLongitude());
				} catch (Exception e) {
					e.printStackTrace();
				}
	        }
	    }
	     
	    /**
	     * POI callbacks are ignored.
	     */
	    @Override
	    public void onReceivePoi(BDLocation poiLocation){

	    }
	}
	
	/**
	 * Wires the three filter tabs. Each tab closes the other two popups first and then toggles its
	 * own. The order matters: a dismissed popup's listener hides viewBg, and the tab sets viewBg
	 * visible again only after showing its own popup.
	 */
	private void dealEvent() {
		this.rlAllMerchant.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isShowAllStyle = false;
				isSortOder = false;
				if (popupWindowStyle != null) {
					popupWindowStyle.dismiss();
				}

				if (popupWindowSortOrder != null) {
					popupWindowSortOrder.dismiss();
				}
				// A second tap on the same tab closes its popup. Showing relies on
				// popupWindowDistance having been built in init.
				if (isDistance) {
					popupWindowDistance.dismiss();
					isDistance = false;
				} else {
					// The x offset is 0 with the current popup widths; see dialgoWidth.
					popupWindowDistance.showAsDropDown(v, (screenWidth - dialgoWidth) / 2, 0);
					// Marks this tab with the up arrow and highlight colour and resets the other
					// two tabs.
					tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
					tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvArea.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
					tvPosition.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					tvSortOrder.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					isDistance = true;
					viewBg.setVisibility(View.VISIBLE);
				}
			}
		});

		this.rlPaizi.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isDistance = false;
				isSortOder = false;
				if (popupWindowDistance != null) {
					popupWindowDistance.dismiss();
				}

				if (popupWindowSortOrder != null) {
					popupWindowSortOrder.dismiss();
				}
				// Same toggle as the area tab, for the position popup.
				if (isShowAllStyle) {
					popupWindowStyle.dismiss();
					isShowAllStyle = false;
				} else {
					popupWindowStyle.showAsDropDown(v, (screenWidth - dialgoWidth) / 2, 0);
					tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
					tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvArea.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					tvPosition.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
					tvSortOrder.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					isShowAllStyle = true;
					viewBg.setVisibility(View.VISIBLE);
				}
			}
		});

		this.rlSortOrder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				isShowAllStyle = false;
				isDistance = false;
				if (popupWindowDistance != null) {
					popupWindowDistance.dismiss();
				}
				if (popupWindowStyle != null) {
					popupWindowStyle.dismiss();
				}
				// Same toggle again, for the sort popup.
				if (isSortOder) {
					popupWindowSortOrder.dismiss();
					isSortOder = false;
				} else {
					popupWindowSortOrder.showAsDropDown(v, (screenWidth - dialgoWidth) / 2, 0);
					tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
					tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up_new, 0);
					tvArea.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					tvPosition.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.caption_default_font_color));
					tvSortOrder.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
					isSortOder = true;
					viewBg.setVisibility(View.VISIBLE);
				}
			}
		});

	}

	/**
	 * Builds the area popup, a square screenWidth by screenWidth window with districts in lvLeft
	 * and areas in lvRight. Both lists stay empty until the district reply in handlerPosition sets
	 * their adapters. The popup is not focusable.
	 */
	private void initPopupWindowDistance() {
		View viewCategory = getLayoutInflater().inflate(R.layout.show_category_dialog_style, null, false);
		lvLeft = (ListView) viewCategory.findViewById(R.id.lvLeft);
		lvRight = (ListView) viewCategory.findViewById(R.id.lvRight);
		popupWindowDistance = new PopupWindow(viewCategory, screenWidth, screenWidth, false);
		popupWindowDistance.setBackgroundDrawable(new BitmapDrawable());
		popupWindowDistance.setAnimationStyle(R.anim.slide_in_top);
		dialgoWidth = popupWindowDistance.getWidth();
		
		// Resets only the area tab's arrow and colour and hides the dimming layer; isDistance is
		// left to the callers.
		popupWindowDistance.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
				tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
				viewBg.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Builds the position popup on the same layout; industries go into lvPositionLeft and their
	 * categories into lvPositionRight once handlerPosition runs.
	 */
	private void initPopupWindowAllStyle() {
		View viewCategory = getLayoutInflater().inflate(R.layout.show_category_dialog_style, null, false);
		lvPositionLeft = (ListView) viewCategory.findViewById(R.id.lvLeft);
		lvPositionRight = (ListView) viewCategory.findViewById(R.id.lvRight);
		popupWindowStyle = new PopupWindow(viewCategory, screenWidth, screenWidth, false);
		popupWindowStyle.setBackgroundDrawable(new BitmapDrawable());
		popupWindowStyle.setAnimationStyle(R.anim.slide_in_top);
		dialgoWidth = popupWindowStyle.getWidth();
		popupWindowStyle.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
				tvPosition.setTextColor(getResources().getColor(R.color.caption_default_font_color));
				viewBg.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Builds the sort popup from two fixed entries with ids "1" and "2". The chosen id becomes
	 * order_type and its name orderName, and refreshData reloads the list and closes the popup.
	 */
	private void initPopupWindowSortOrder() {
		View viewCategory = getLayoutInflater().inflate(R.layout.show_sort_dialog_style, null, false);
		ListView lvAllCategory = (ListView) viewCategory.findViewById(R.id.lvAllCategory);

		List<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
		categoryBeans.add(new CategoryBean("1", "附近"));
		categoryBeans.add(new CategoryBean("2", "默认"));

		CategorySelectAdapter categoryAdapter = new CategorySelectAdapter(MerchantListActivity.this, categoryBeans, new ItemClickEvent() {

			@Override
			public void eventType(CategoryBean categoryBean) {
				order_type = categoryBean.id;
				orderName=categoryBean.name;
				refreshData();
			}
		});
		lvAllCategory.setAdapter(categoryAdapter);

		// Unlike the other two popups, its height wraps the two entries.
		popupWindowSortOrder = new PopupWindow(viewCategory, screenWidth, LayoutParams.WRAP_CONTENT, false);
		popupWindowSortOrder.setBackgroundDrawable(new BitmapDrawable());
		popupWindowSortOrder.setAnimationStyle(R.anim.slide_in_top);
		dialgoWidth = popupWindowSortOrder.getWidth();

		// The sort tab's text is only rewritten here, so a newly chosen orderName appears when the
		// popup is dismissed.
		popupWindowSortOrder.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_new, 0);
				tvSortOrder.setText(orderName);
				tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
				viewBg.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Back first removes the activity from ScreenManager's stack. When any popup is showing it
	 * closes all three and stays; otherwise it does the normal back. The isShowing calls need all
	 * three popups to exist, which init builds.
	 */
	@Override
	public void onBackPressed() {
		ScreenManager.getScreenManager().popActivity(this);
		if (!popupWindowDistance.isShowing() && !popupWindowSortOrder.isShowing() && !popupWindowStyle.isShowing()) {
			super.onBackPressed();
		} else {
			if (popupWindowSortOrder != null) {
				popupWindowSortOrder.dismiss();
				isSortOder = false;
			}

			if (popupWindowStyle != null) {
				popupWindowStyle.dismiss();
				isShowAllStyle = false;
			}
			if (popupWindowDistance != null) {
				popupWindowDistance.dismiss();
				isDistance = false;
			}
		}
	}

	/**
	 * Receives each merchant list reply on the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is taken as a MerchantListResp without a null check.
			merchantListResp = (MerchantListResp) msg.obj;
			Log.e("aab","isRefresh ="+isRefreshing);
			// After a filter change or swipe the old rows are dropped: clearing allMerchantItems
			// empties the adapter's data, and nulling dataAdapter makes addData attach a fresh
			// adapter.
			if (isRefreshing){
				dataAdapter=null;
				if (allMerchantItems != null ){
					allMerchantItems.clear();
				}
				isRefreshing = false;
			}
			// These flags are cleared on any reply, success or not, so the next swipe or
			// placeholder can request again.
			isSwipe = false;
			isLoadingPage = false;
			if (swipe != null){
				swipe.setRefreshing(false);
			}
			if (merchantListResp.success == 1) {
				addData(merchantListResp);
			} else {
				// A failed reply hides the list and shows the empty view; any rows already in
				// allMerchantItems are kept.
				lvMerchant.setVisibility(View.GONE);
				rlDefault.setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Restarts paging at page 1 and forgets the page count, so addData reads pageCount again from
	 * the next reply.
	 */
	private void refData(){
		pageIndex = 1;
		pageSumNew = 0;
		getData();
	}

	/**
	 * Appends one page and moves the placeholder. Trace with pageCount 3: page 1 adds rows, 3 > 1
	 * so pageIndex becomes 2 and a placeholder is added; page 2 removes it, adds rows, 3 > 2,
	 * pageIndex 3, new placeholder; page 3 removes it, adds rows, 3 > 3 is false, pageIndex 4, and
	 * the footer is shown.
	 */
	private void addData(MerchantListResp result) {
		if (merchantItems == null) {
			merchantItems = new ArrayList<MerchantListDetailItem>();
		}
		if (allMerchantItems == null) {
			allMerchantItems = new ArrayList<MerchantListDetailItem>();
		}
		// The page count is taken once per refresh. A reply with num 0 leaves pageSumNew at 0, and
		// then nothing is appended.
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}
		// clear empties the previous reply's list object before the reference is replaced with
		// this reply's list.
		merchantItems.clear();
		merchantItems = result.list;
		// The adapter wraps allMerchantItems itself, so the later addAll and add calls on that
		// list appear after notifyDataSetChanged.
		if (dataAdapter == null) {
			dataAdapter = new DataAdapter(this, R.layout.merchant_list_item, allMerchantItems);
			lvMerchant.setAdapter(dataAdapter);
		}
		if (pageSumNew != 0) {
			// Past the first page, the last row is the placeholder added by the previous call, so
			// it is removed before the new rows go in.
			if (pageIndex != 1) {
				dataAdapter.remove(dataAdapter.getItem(dataAdapter.getCount() - 1));
			}
			allMerchantItems.addAll(merchantItems);

			// Compares the total with the page just loaded and then advances pageIndex, which
			// getData sends for the next page.
			if (pageSumNew > pageIndex++) {
				// The placeholder is recognised by its null merchant_id in DataAdapter.getView.
				MerchantListDetailItem p = new MerchantListDetailItem();
				p.merchant_id = null;
				allMerchantItems.add(p);
				lvMerchant.hideFooterView();
			} else {
				lvMerchant.showFooterView();
			}
			dataAdapter.notifyDataSetChanged();
		}

		// The placeholder counts as a row in this check.
		if (allMerchantItems.size() > 0) {
			lvMerchant.setVisibility(View.VISIBLE);
			rlDefault.setVisibility(View.GONE);
		} else {
			lvMerchant.setVisibility(View.GONE);
			rlDefault.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Entry point for filter changes and swipes: marks the next reply as a reset, closes every
	 * popup, clears the toggle flags, writes the area and position labels and restarts paging.
	 */
	private void refreshData(){
		isRefreshing = true;
		if (popupWindowSortOrder != null) {
			popupWindowSortOrder.dismiss();
		}
		if (popupWindowStyle != null) {
			popupWindowStyle.dismiss();
		}
		if (popupWindowDistance != null) {
			popupWindowDistance.dismiss();
		}
		isDistance = false;
		isShowAllStyle = false;
		isSortOder = false;
		// An empty area name falls back to the fixed area label.
		if (!TextUtils.isEmpty(areaName)){
			tvArea.setText(areaName);
		} else {
			tvArea.setText("区域");
		}
		// The title bar follows the chosen position name; without one, the tab and the title fall
		// back to fixed texts.
		if (!TextUtils.isEmpty(positionName)){
			tvPosition.setText(positionName);
			tvTop.setText(positionName);
		} else {
			tvPosition.setText("职位");
			tvTop.setText("门店");
		}
		refData();
	}


	/**
	 * Reads the optional launch filter, finds the views, registers listeners and builds the three
	 * popups.
	 */
	@Override
	public void init() {
		tvPosition = (TextView) this.findViewById(R.id.tvPosition);
		// A title extra presets the position filter: id becomes group_id and industryId becomes
		// industry_id, which handlerPosition later uses to preselect the industry column.
		if (getIntent().getExtras().containsKey("title")){
			positionName = getIntent().getStringExtra("title");
			group_id = getIntent().getStringExtra("id");
			industry_id = getIntent().getStringExtra("industryId");
			tvPosition.setText(positionName);
		}
		// Used for popup widths and heights.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		lvMerchant = (FooterListViewWithoutBackground) findViewById(R.id.lvMerchant);
		lvMerchant.setFootBackgroundColor(getResources().getColor(R.color.bg_default_color));
		ivBack = (ImageView) findViewById(R.id.ivBack);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText(positionName);
		viewBg = findViewById(R.id.viewBg);
		// viewBg is the dimming layer shown under open popups; touching it consumes the touch and
		// closes every popup, resetting each flag.
		viewBg.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (popupWindowSortOrder != null) {
					popupWindowSortOrder.dismiss();
					isSortOder = false;
				}

				if (popupWindowStyle != null) {
					popupWindowStyle.dismiss();
					isShowAllStyle = false;
				}
				if (popupWindowDistance != null) {
					popupWindowDistance.dismiss();
					isDistance = false;
				}
				return true;
			}
		});

		ivBack.setVisibility(View.VISIBLE);
		rlAllMerchant = (RelativeLayout) findViewById(R.id.rlAllMerchant);
		rlPaizi = (RelativeLayout) findViewById(R.id.rlPaizi);
		rlSortOrder = (RelativeLayout) findViewById(R.id.rlSortOrder);

		tvArea = (TextView) findViewById(R.id.tvArea);
		// The area tab starts with the selected city name, and areaName keeps it so refreshData
		// shows it until an area is chosen.
		cityName = SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "selectCityName");
		tvArea.setText(cityName);
		areaName = cityName;
		tvSortOrder = (TextView) findViewById(R.id.tvSortOrder);
		tvMention = (TextView) this.findViewById(R.id.tvMention);

		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				ScreenManager.getScreenManager().popActivity(MerchantListActivity.this);
			}
		});

		swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
		swipe.setColorScheme(R.color.holo_blue_bright, R.color.holo_orange_light,
				R.color.holo_green_light, R.color.holo_red_light);
		// A swipe copies the stored coordinates, which MyLocationListener may have updated, into
		// map and uses the request without a dialog. While a refresh is already running, no second
		// one is started.
		swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
			@Override
			public void onRefresh() {
				map.put("user_lat", SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "curLat"));
				map.put("user_lng", SharedPreferenceUtil.getInfoString(MerchantListActivity.this, "curLng"));
				isSwipe = true;
				if (!isRefreshing) {
					refreshData();
				}
			}
		});

		// Tab listeners are registered before the popups they show are built below; both happen
		// within init, before any click is handled.
		dealEvent();

		initPopupWindowDistance();
		initPopupWindowSortOrder();
		initPopupWindowAllStyle();
		// Empty state shown by handler and addData when there are no rows.
		rlDefault = (RelativeLayout) this.findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) this.findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) this.findViewById(R.id.btnDefaultMention);
		tvDefaultMention.setText("暂无门店");
		btnDefaultMention.setVisibility(View.GONE);



	}

	/**
	 * Draws merchant rows and the paging placeholder. The iv_person_general fields are overwritten
	 * for each row in getView and used at once by switchGeneralSet, so the stars are set on the
	 * row being bound.
	 */
	class DataAdapter extends ArrayAdapter<MerchantListDetailItem> {
		int resourceId;
		LayoutInflater inflater;
		ImageView iv_person_general_1;
		ImageView iv_person_general_2;
		ImageView iv_person_general_3;
		ImageView iv_person_general_4;
		ImageView iv_person_general_5;

		public DataAdapter(Context context, int resourceId, List<MerchantListDetailItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MerchantListDetailItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			// an item without merchant_id is the placeholder for the next page
			if (bean.merchant_id == null) {
				// Drawing the placeholder requests the next page. isLoadingPage, cleared by
				// handler, keeps repeated draws of the same row from sending the request again.
				if (!isLoadingPage) {
					isLoadingPage = true;
					getData();
				}
				lvMerchant.changeText();
				// Row views are recycled between placeholder and merchant rows, so both branches
				// set the visibility of both the content and the loading area.
				convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);

				ImageView ivPositionPhoto = ViewHolder.get(convertView,
						R.id.ivPositionPhoto);
				RelativeLayout rl_head = ViewHolder.get(convertView, R.id.rl_head);
				TextView tvCompanyTitle = ViewHolder.get(convertView,
						R.id.tvCompanyTitle);
				TextView tvMerchantTitle = ViewHolder.get(convertView,
						R.id.tvMerchantTitle);
				TextView tv_evaluate_count = ViewHolder.get(convertView,
						R.id.tv_evaluate_count);
				TextView tv_merchant_type = ViewHolder.get(convertView,
						R.id.tv_merchant_type);
				TextView tvDistance = ViewHolder.get(convertView,
						R.id.tvDistance);
				TextView tv_more = ViewHolder.get(convertView,
						R.id.tv_more);
				TextView tv_item_one_title = ViewHolder.get(convertView,
						R.id.tv_item_one_title);
				TextView tv_item_one_count = ViewHolder.get(convertView,
						R.id.tv_item_one_count);
				TextView tv_item_one_subtitle = ViewHolder.get(convertView,
						R.id.tv_item_one_subtitle);
				TextView tv_item_one_treatment = ViewHolder.get(convertView,
						R.id.tv_item_one_treatment);
				TextView tv_item_two_title = ViewHolder.get(convertView,
						R.id.tv_item_two_title);
				TextView tv_item_two_count = ViewHolder.get(convertView,
						R.id.tv_item_two_count);
				TextView tv_item_two_subtitle = ViewHolder.get(convertView,
						R.id.tv_item_two_subtitle);
				TextView tv_item_two_treatment = ViewHolder.get(convertView,
						R.id.tv_item_two_treatment);
				RelativeLayout rl_item_one = ViewHolder.get(convertView,
						R.id.rl_item_one);

				RelativeLayout rl_more = ViewHolder.get(convertView,
						R.id.rl_more);

				View view_one_item_line = ViewHolder.get(convertView,
						R.id.view_one_item_line);
				RelativeLayout rl_item_two = ViewHolder.get(convertView,
						R.id.rl_item_two);
				View view_two_item_line = ViewHolder.get(convertView,
						R.id.view_two_item_line);
				View view_tvmore_line = ViewHolder.get(convertView,
						R.id.view_tvmore_line);
				LinearLayout ll_evaluate = ViewHolder.get(convertView,
						R.id.ll_evaluate);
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

				// The logo loads asynchronously with the shared options.
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);

				if (!TextUtils.isEmpty(bean.company_title)) {
					tvCompanyTitle.setText(bean.company_title);
				} else {
					tvCompanyTitle.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(bean.merchant_title)) {
					tvMerchantTitle.setText("("+bean.merchant_title+")");

				} else {
					tvMerchantTitle.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(bean.merchant_type)) {
					tv_merchant_type.setText(bean.merchant_type);
				} else {
					tv_merchant_type.setVisibility(View.GONE);
				}
				// Distance shows only when value and unit are both present; for example "1.2" and
				// "km" give "1.2km".
				if (!TextUtils.isEmpty(bean.dist)&&!TextUtils.isEmpty(bean.dist_unit)) {
					tvDistance.setText(bean.dist+bean.dist_unit);
				} else {
					tvDistance.setVisibility(View.GONE);
				}
				// The header and the more link both open merchant detail with the merchant id and
				// the rating string.
				rl_head.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MerchantListActivity.this,MerchantDetailActivityNew.class);
						intent.putExtra("merchant_id", bean.merchant_id);
						intent.putExtra("evaluate_point",bean.xj);
						startActivity(intent);
					}
				});
				rl_more.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MerchantListActivity.this,MerchantDetailActivityNew.class);
						intent.putExtra("evaluate_point",bean.xj);
						intent.putExtra("merchant_id", bean.merchant_id);
						startActivity(intent);
					}
				});

				// The rating string is cut to whole stars: "4.6" fills 4 stars and the label shows
				// "4.6" plus a suffix. Empty or "0" hides the rating block. A value above 5 falls
				// to the default case and leaves all stars empty.
				String xj = bean.xj;

				if (!TextUtils.isEmpty(xj)&&!"0".equals(xj)) {
					int i = (int) Float.valueOf(xj).floatValue();
					switchGeneralSet(i);
					tv_evaluate_count.setText(xj+"分");
					tv_evaluate_count.setVisibility(View.VISIBLE);
					ll_evaluate.setVisibility(View.VISIBLE);
				} else {
					tv_evaluate_count.setVisibility(View.GONE);
					switchGeneralSet(0);
					ll_evaluate.setVisibility(View.GONE);
				}

				// Up to two jobs are listed inline; with more, the more link shows the remainder,
				// e.g. 5 jobs show the first two and a count of 3.
				if (bean.joblist != null&& bean.joblist.size()>0) {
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
					} else if(bean.joblist.size() == 2){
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
					}else {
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
					rl_item_one.setVisibility(View.GONE);
					view_one_item_line.setVisibility(View.GONE);
					rl_item_two.setVisibility(View.GONE);
					view_two_item_line.setVisibility(View.GONE);
					rl_more.setVisibility(View.GONE);
					view_tvmore_line.setVisibility(View.GONE);
				}

				// These listeners are set even when the job rows are hidden; they read joblist
				// when clicked, and each row is visible only when its entry exists. position_id is
				// parsed with Integer.valueOf before it is put in the bundle.
				rl_item_one.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MerchantListActivity.this, JobDetailActivityNewFrist.class);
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
				rl_item_two.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MerchantListActivity.this, JobDetailActivityNewFrist.class);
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
		 * Fills the first i of the five star images; 0 and any value outside 1 to 5 leave all five
		 * empty.
		 */
		private void switchGeneralSet(int i) {
			switch (i) {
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
				default:
					iv_person_general_1.setImageResource(R.drawable.evaluate_small_star_notyet);
					iv_person_general_2.setImageResource(R.drawable.evaluate_small_star_notyet);
					iv_person_general_3.setImageResource(R.drawable.evaluate_small_star_notyet);
					iv_person_general_4.setImageResource(R.drawable.evaluate_small_star_notyet);
					iv_person_general_5.setImageResource(R.drawable.evaluate_small_star_notyet);
					break;
			}
		}
	}


	/**
	 * District column of the area popup; selectItem is the highlighted row, -1 for none.
	 */
	class DataAdapterLeft extends ArrayAdapter<CityDistrictListItem> {
		int resourceId;
		LayoutInflater inflater;

		private int selectItem = -1;

		public DataAdapterLeft(Context context, int resourceId, List<CityDistrictListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final CityDistrictListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
			RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
			tvCategory.setText(bean.title);
			if (position == selectItem) {
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
			} else {
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.select_item_default_font_color));
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.bg_default_color));
			}

			// Each click records the district. The first row applies at once with area_id "0" and
			// its own title as label. Any other row only highlights itself and loads its areaList
			// into the right column; the list reloads when an area is picked there. Reading
			// cityDistrictListResp.list by position works because this adapter was built from that
			// same list.
			rlOrderRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					district_id = bean.district_id;
					districtName = bean.title;
					if (position == 0){
						area_id = "0";
						areaName = bean.title;
						refreshData();
					} else {
						dataAdapterLeft.setSelectItem(position);
						dataAdapterLeft.notifyDataSetChanged();
						areaListItems = cityDistrictListResp.list.get(position).areaList;
						dataAdapterRight = new DataAdapterRight(MerchantListActivity.this, R.layout.order_breakfast_item_right, areaListItems);
						lvRight.setAdapter(dataAdapterRight);
					}
				}
			});
			return convertView;
		}

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
	}

	/**
	 * Industry column of the position popup. A click only records industryName, highlights the row
	 * and shows that industry's categories on the right, without reloading.
	 */
	class DataAdapterPositionLeft extends ArrayAdapter<MerchantPositionListItem> {
		int resourceId;
		LayoutInflater inflater;

		private int selectItem = -1;

		public DataAdapterPositionLeft(Context context, int resourceId, List<MerchantPositionListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MerchantPositionListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
			RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
			tvCategory.setText(bean.industry_title);
			if (position == selectItem) {
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
			} else {
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.select_item_default_font_color));
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.bg_default_color));
			}

			rlOrderRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					industryName = bean.industry_title;
					dataAdapterPositionLeft.setSelectItem(position);
					dataAdapterPositionLeft.notifyDataSetChanged();
					// The index matches because this adapter was built from
					// merchantPositionListResp.list in handlerPosition.
					merchantPositionListDetailItems = merchantPositionListResp.list.get(position).list;
					dataAdapterPositionRight = new DataAdapterPositionRight(MerchantListActivity.this, R.layout.order_breakfast_item_right, merchantPositionListDetailItems);
					lvPositionRight.setAdapter(dataAdapterPositionRight);
				}
			});
			return convertView;
		}

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
	}

	/**
	 * Category column of the position popup; each click sets the position filter and reloads.
	 */
	class DataAdapterPositionRight extends ArrayAdapter<MerchantPositionListDetailItem> {
		int resourceId;
		LayoutInflater inflater;

		private int selectItem = -1;

		public DataAdapterPositionRight(Context context, int resourceId, List<MerchantPositionListDetailItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MerchantPositionListDetailItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
			RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
			tvCategory.setText(bean.category_title);
			if (position == selectItem) {
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
			} else {
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.select_item_default_font_color));
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
			}

			rlOrderRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// An entry titled "全部" selects the whole industry: group_id "0" and the label
					// taken from industryName, set by the left column. Other entries take both ids
					// and the label from the row.
					if ("全部".equals(bean.category_title)){
						group_id = "0";
						positionName = industryName;
						industry_id = bean.industry_id;
						refreshData();
					} else {
						industry_id = bean.industry_id;
						group_id = bean.group_id;
						positionName = bean.category_title;
						refreshData();
					}
				}
			});
			return convertView;
		}

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
	}

	/**
	 * Area column of the area popup, listing the areaList of the district picked on the left.
	 */
	class DataAdapterRight extends ArrayAdapter<AreaListItem> {
		int resourceId;
		LayoutInflater inflater;

		private int selectItem = -1;

		public DataAdapterRight(Context context, int resourceId, List<AreaListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final AreaListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvCategory = ViewHolder.get(convertView, R.id.tvCategory);
			RelativeLayout rlOrderRoot = ViewHolder.get(convertView, R.id.rlOrderRoot);
			tvCategory.setText(bean.title);
			if (position == selectItem) {
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.default_highlight_color));
			} else {
				tvCategory.setTextColor(MerchantListActivity.this.getResources().getColor(R.color.select_item_default_font_color));
				rlOrderRoot.setBackgroundColor(MerchantListActivity.this.getResources().getColor(R.color.white));
			}

			rlOrderRoot.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The first area row is labelled with the district name, not its own title.
					// area_id always comes from the row, and district_id stays as set by the left
					// column or by the district reply.
					if (position == 0){
						areaName = districtName;
					} else {
						areaName = bean.title;
					}
					area_id = bean.area_id;
					refreshData();
				}
			});
			return convertView;
		}

		public void setSelectItem(int selectItem) {
			this.selectItem = selectItem;
		}
	}

	/**
	 * Supplies the content view for this screen.
	 */
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.merchant_list_activity);
	}
	
	/**
	 * Reloads the cached job list from mCache on every resume, using an empty list when nothing is
	 * cached.
	 */
	@Override 
	protected void onResume() {
		super.onResume();
		jobListItems =(List<JobListItem>) mCache.getAsObject("jobListItems");
		if (jobListItems == null){
			jobListItems = new ArrayList<JobListItem>();
		} 
	}
	
	/**
	 * Marks the activity destroyed before stopping the client, so the delayed runnable in onCreate
	 * skips setup if it has not yet run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActivityDestroyed = true;
		stopLocationClient();
	}
	
	public void stopLocationClient(){
      // The client is stopped on destroy whenever it is still running.
      if (mLocationClient != null) {
			if (mLocationClient.isStarted()){
				mLocationClient.stop();
			}
		}
	}
	
	/**
	 * Handles the category list requested in onCreate. On success it fills the position popup,
	 * preselects an industry, and only then requests the district list, so the area popup stays
	 * empty if the category reply fails or has no list. The get(0) and get(j) calls need a
	 * non-empty list.
	 */
	private Handler handlerPosition = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			merchantPositionListResp = (MerchantPositionListResp) msg.obj;
			if (merchantPositionListResp.success == 1) {
				if (merchantPositionListResp.list != null) {
					// This value is replaced below by the preselected industry's list.
					merchantPositionListDetailItems = merchantPositionListResp.list.get(0).list;
					dataAdapterPositionLeft = new DataAdapterPositionLeft(MerchantListActivity.this, R.layout.order_breakfast_item_left, merchantPositionListResp.list);
					int j = 0;
					for (int i = 0;i<merchantPositionListResp.list.size();i++) {
						// Preselects the industry whose id matches the one passed in the intent,
						// or falls back to the first one. A null industry_id keeps the first one.
						if (industry_id != null && industry_id.equals(merchantPositionListResp.list.get(i).industry_id)) {
							j = i;
							break;
						}
					}
					// Example: with industry ids "3", "7" and "9" and industry_id "7" from the
					// intent, j is 1; the left column highlights row 1 and its categories fill the
					// right column.
					dataAdapterPositionLeft.setSelectItem(j);
					industryName = merchantPositionListResp.list.get(j).industry_title;
					lvPositionLeft.setAdapter(dataAdapterPositionLeft);
					merchantPositionListDetailItems = merchantPositionListResp.list.get(j).list;
					dataAdapterPositionRight = new DataAdapterPositionRight(MerchantListActivity.this, R.layout.order_breakfast_item_right, merchantPositionListDetailItems);
					lvPositionRight.setAdapter(dataAdapterPositionRight);

					// The district request reuses map, which by now also holds the merchant filter
					// keys written by getData.
					CommonController.getInstance().postAsync("http://api.jobsapp.example/User/getMCityDistrictList", map, MerchantListActivity.this, CityDistrictListResp.class, new AsyncEvent() {

						@Override
						public void eventType(Object data) {
							cityDistrictListResp = (CityDistrictListResp) data;
							if (cityDistrictListResp != null && cityDistrictListResp.success == 1) {
								if (cityDistrictListResp.list != null) {
									// The first district is preselected and its district_id
									// stored, so each later getData sends it until another
									// district is picked; the right column shows that district's
									// areas.
									areaListItems = cityDistrictListResp.list.get(0).areaList;
									dataAdapterLeft = new DataAdapterLeft(MerchantListActivity.this, R.layout.order_breakfast_item_left, cityDistrictListResp.list);
									dataAdapterLeft.setSelectItem(0);
									district_id = cityDistrictListResp.list.get(0).district_id;
									districtName = cityDistrictListResp.list.get(0).title;
									lvLeft.setAdapter(dataAdapterLeft);

									dataAdapterRight = new DataAdapterRight(MerchantListActivity.this, R.layout.order_breakfast_item_right, areaListItems);
									lvRight.setAdapter(dataAdapterRight);
								}
							}
						}
					});
				}
			}
		}
	};
	
}

/*
 * Shows a paged list of job postings from a remote job-list endpoint and lets the user narrow it
 * by area, position and sort order through three drop-down popups under tab headers. onCreate
 * starts a delayed location client that saves coordinates to preferences, fills the shared request
 * map, schedules the position-tree request and sends the first page request; handlerPosition fills
 * the position popup and then requests the district list that fills the area popup. Choosing a
 * filter value ends in refreshData and refData, which reset paging and call getData, and each
 * job-list reply reaches handler, which clears the list on a refresh and calls addData. addData
 * appends the page to allMerchantItems and, while pages remain, adds a placeholder row with a null
 * job_id; when DataAdapter renders that row it requests the next page. The flags isDistance,
 * isShowAllStyle and isSortOder record which popup is open, and the accessors at the end expose
 * this state to other code.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.CategorySelectAdapter;
import com.zenroro.xiaomei.bean.AreaListItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryBean;
import com.zenroro.xiaomei.bean.CityDistrictListItem;
import com.zenroro.xiaomei.bean.CityDistrictListResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.JobListResp;
import com.zenroro.xiaomei.bean.JobPositionListDetailItem;
import com.zenroro.xiaomei.bean.JobPositionListItem;
import com.zenroro.xiaomei.bean.JobPositionListResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.FooterListView;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import unnamed.AreaListAdapter;
import unnamed.CityDistrictListAdapter;
import unnamed.JobPositionDetailListAdapter;
import unnamed.JobPositionListAdapter;

/**
 * 职位列表页面
 */
public class JobListActivity extends BaseActivity {
    /**
     * Left and right columns of the position popup: position groups on the left, the positions of
     * the selected group on the right.
     */
    private ListView lvPositionLeft;
    private ListView lvPositionRight;
    /**
     * Left and right columns of the area popup: districts on the left, the areas of the selected
     * district on the right.
     */
    private ListView lvLeft;
    private ListView lvRight;
    /**
     * Area drop-down, created in initPopupWindowDistance and toggled by rlAllMerchant; isDistance
     * mirrors whether it is open.
     */
    private PopupWindow popupWindowDistance;
    /**
     * Position drop-down, created in initPopupWindowAllStyle and toggled by rlPaizi;
     * isShowAllStyle mirrors whether it is open.
     */
    private PopupWindow popupWindowStyle;
    /**
     * Mask shown under an open popup; touching it dismisses all three popups, and each popup's
     * dismiss listener hides it again.
     */
    private View viewBg;
    /**
     * The job list itself; its adapter is dataAdapter, backed by allMerchantItems.
     */
    private FooterListView lvMerchant;
    private ImageView ivBack;
    /**
     * Sort drop-down, created in initPopupWindowSortOrder and toggled by rlSortOrder; isSortOder
     * mirrors whether it is open.
     */
    private PopupWindow popupWindowSortOrder;
    private TextView tvTop;
    
    /**
     * Tab headers for the area, position and sort popups in that order; tvArea, tvPosition and
     * tvSortOrder are their labels.
     */
    private RelativeLayout rlAllMerchant;
    private RelativeLayout rlPaizi;
    private RelativeLayout rlSortOrder;
    private TextView tvArea;
    private TextView tvPosition;
    
    private TextView tvMention;
    private TextView tvDefaultMention;
    private BootstrapButton btnDefaultMention;
    /**
     * Empty-state panel shown in place of lvMerchant when a job-list request fails or no rows have
     * been loaded.
     */
    private RelativeLayout rlDefault;

    private TextView tvSortOrder;
    private String paiziName = "岗位";
    /**
     * Label of the sort tab; the sort popup replaces it with the chosen option's name, and the
     * popup's dismiss listener writes it onto tvSortOrder.
     */
    private String orderName = "排序";
    
    
    /**
     * Sent as order_type with every job-list request and replaced by the id of the sort option the
     * user picks.
     */
    private String order_type = "2";//排序方式 1默认，2附近，3薪酬
    /**
     * Latest job-list reply; its resume_id is reused by the apply request and by the resume dialog
     * in mention.
     */
    private JobListResp jobListResp;
    /**
     * Rows of the most recent page only; addData copies them into allMerchantItems.
     */
    private List<JobListItem> merchantItems;//商家数据
    /**
     * Position tree loaded once from onCreate; the index of each entry matches the row of the left
     * position column.
     */
    private JobPositionListResp jobPositionListResp;
    private DataAdapterPositionLeft dataAdapterPositionLeft;
    private DataAdapterPositionRight dataAdapterPositionRight;
    
    /**
     * Next page to request, starting at 1. addData increments it after appending each page and
     * refData puts it back to 1.
     */
    private int pageIndex=1;
    /**
     * Zero means the page count is unknown; addData reads it from the first reply whose
     * pageInfo.num is non-zero, and refData resets it so a new filter reads it again.
     */
    private int pageSumNew = 0;//总页数
    /**
     * Positions of the group selected in the left position column; backs the right position
     * column.
     */
    private List<JobPositionListDetailItem> jobPositionListDetailItems;
    private com.zenroro.xiaomei.bean.CityDistrictListResp cityDistrictListResp;
    private List<com.zenroro.xiaomei.bean.AreaListItem> areaListItems;
    /**
     * Set to the first district when the district list arrives and to the tapped district
     * afterwards; takes effect on the next getData.
     */
    private String district_id;//地区id
    /**
     * Taken from the positionid intent extra when a title extra is present, and "0" after the
     * first left position row is tapped.
     */
    private String position_id;//岗位id
    /**
     * Overwritten in onCreate with the stored city_name preference.
     */
    private String city = "北京";//城市名
    /**
     * Becomes "0" when the first district row is tapped, otherwise the tapped area's id.
     */
    private String area_id;//区域id
    private DataAdapterLeft dataAdapterLeft;
    private DataAdapterRight dataAdapterRight;
    
    /**
     * Written onto the area tab by refreshData; init replaces this default with the selected city
     * name.
     */
    private String areaName = "区域";//区域的名称
    private String positionName;//岗位的名称
    
    /**
     * One open flag per popup; each tab handler reads its own flag to choose between showing and
     * dismissing, and the code paths that dismiss popups clear the flags themselves.
     */
    private boolean isShowAllStyle = false;//是否显示全部风格
    private boolean isDistance = false;
    private boolean isSortOder = false;
    /**
     * Display width in pixels read in init; it is the width and height of the area and position
     * popups and the width of the sort popup.
     */
    private int screenWidth;
    /**
     * Width of the last popup created; every popup is screenWidth wide, so the drop-down x offset
     * (screenWidth-dialgoWidth)/2 works out to 0, e.g. (1080-1080)/2.
     */
    private int dialgoWidth;
    
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Built in onCreate with one placeholder image for loading, empty URI and failure, and with
     * memory and disk caching on.
     */
    private DisplayImageOptions options;
    
    /**
     * Built lazily by addData over allMerchantItems; handler sets it to null on a refresh so the
     * next reply builds a new adapter.
     */
    private DataAdapter dataAdapter;
    /**
     * Toggled by ivRight; DataAdapter reads it for each row to decide which content block is
     * visible.
     */
    private boolean isBigImageview = true;//true 大图显示 false小图显示
    /**
     * Search keyword from the text intent extra, sent as keyword with every job-list request.
     */
    private String keyWordtext;
    /**
     * Apply button and row index of the latest apply tap; handlerApply uses them to update that
     * row when the reply arrives.
     */
    private ImageView ivCurrentQuickResume;
    private int currentPosition;
    /**
     * True while a pull-to-refresh request is pending; getData then posts without a progress
     * dialog, and handler clears it on reply.
     */
    private boolean isSwipe = false;
    /**
     * May end with a placeholder item whose job_id is null; that item stands for the next page and
     * is removed when the page arrives.
     */
    private List<JobListItem> allMerchantItems;//所有的商家列表
    private String paizi;
    private String category;
    private SwipeRefreshLayout swipe;
    
    private ImageView ivRight;

    /**
     * Jobs the user has opened, stored in mCache under jobListItems; onResume reloads it and each
     * item click adds the job unless its job_id is already present.
     */
    private List<JobListItem> jobListItems;
    
    private String isResumeSaved;// 是否填写资料
    
    /**
     * Banner under the list, loaded from footerInfo once the last page has been appended.
     */
    private ImageView ivFooterBanner;

    /** 是否处于下拉刷新状态 */
    private boolean isRefreshing = false;

    /**
     * Set when the placeholder row asks for the next page and cleared when any job-list reply
     * arrives, so repeated getView calls on that row send only one request.
     */
    private boolean isLoadingMore = false;

    private AutoCompleteTextView search;
    
    /**
     * Content width in pixels, set in onCreate; big row images and the footer banner scale their
     * height from it.
     */
    private int width= 640;
    /**
     * defaultHeight becomes one fifth of the screen width in onCreate and is the footer banner's
     * height.
     */
    private int defaulWidth = 100;
    private int defaultHeight = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.getScreenManager().pushActivity(JobListActivity.this);
       // Screen width minus the pixel value Common.dip2px returns for 20, used as the list content
       // width.
       width = ScreenInfo.getScreenInfo(JobListActivity.this).widthPixels - Common.dip2px(JobListActivity.this, 20) ;
        
        city = SharedPreferenceUtil.getInfoString(this, "city_name");
        defaulWidth = ScreenInfo.getScreenInfo(JobListActivity.this).widthPixels ;
        // Computed in double and truncated: a 1080 px wide screen gives 216.
        defaultHeight = (int) (ScreenInfo.getScreenInfo(JobListActivity.this).widthPixels*1.0/5);
        
        // Location start waits 500 ms; the screenDestroyed check skips creating the client if
        // onDestroy ran during the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (screenDestroyed) {
                    return;
                }
                mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
                mLocationClient.registerLocationListener(myListener);    //注册监听函数
                LocationClientOption option = new LocationClientOption();
                option.setOpenGps(true);// 打开gps
                option.setAddrType("all");// 返回的定位结果包含地址信息
                option.setCoorType("gcj02");// 设置坐标类型
                option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
                option.disableCache(true);
                option.setPoiNumber(5);    //最多返回POI个数   
                option.setPoiDistance(1000); //poi查询距离     
                option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息        
                mLocationClient.setLocOption(option);
                // The client repeats every 5000 ms until MyLocationListener stops it after a
                // result with positive coordinates.
                mLocationClient.start();
                mLocationClient.requestLocation();
            }
        }, 500);
        
        options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.default_job_photo) // resource or drawable
        .showImageForEmptyUri(R.drawable.default_job_photo) // resource or drawable
        .showImageOnFail(R.drawable.default_job_photo) // resource or drawable
        .cacheInMemory(true) // 是否緩存都內存中
        .cacheOnDisc(true) // 是否緩存到sd卡上
        .build(); // 创建配置過得DisplayImageOption对象
        
        // City id and name chosen elsewhere and kept in preferences; they go into map, which every
        // request from this screen reuses.
        String cityId = SharedPreferenceUtil.getInfoString(this, "selectCityId");
        cityName = SharedPreferenceUtil.getInfoString(this, "selectCityName");
        
        map.put("city_id", cityId);
        map.put("city_name", cityName);
        // Coordinates stored by an earlier location result; a newer result only reaches requests
        // after a swipe refresh rewrites these two keys.
        map.put("user_lat", SharedPreferenceUtil.getInfoString(this, "curLat"));
        map.put("user_lng", SharedPreferenceUtil.getInfoString(this, "curLng"));
        // indsutryId holds the industryId intent extra read in init.
        map.put("industry_id", indsutryId);
        
        //异步请求岗位的接口
        handler = new Handler();
        // handler here is the local variable declared above, not the field that receives job-list
        // replies; it only schedules the position-tree request, whose reply goes to
        // handlerPosition.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getSelectPositionList", map, JobListActivity.this, handlerPosition, JobPositionListResp.class);
            }
        }, 50);
        
        
        // First page request; isSwipe is false, so the variant with the page index and progress
        // dialog is used.
        getData();
    }

    /**
     * Writes the current filters and page into map and posts the job-list request, whose reply
     * arrives on handler. Because map is shared, these keys also travel with the district request
     * that handlerPosition sends later.
     */
    private void getData() {
        map.put("pageId", pageIndex+"");
        map.put("area_id", area_id);
        map.put("district_id", district_id);
        map.put("position_id", position_id);
        map.put("keyword", keyWordtext);
        map.put("order_type", order_type);
        // During a swipe refresh the SwipeRefreshLayout spinner already shows progress, so the
        // variant without a dialog is used.
        if(isSwipe){
            CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getJobListV3", map, JobListActivity.this, handler, JobListResp.class);
        }else{
            CommonController.getInstance().post("http://api.jobs.example/User/getJobListV3", map, JobListActivity.this, pageIndex, handler, JobListResp.class);
        }
        
    }
    
    /**
     * 事件处理
     */
    private void dealEvent() {
        // Each tab handler follows one pattern: dismiss the other two popups and clear their
        // flags, then toggle its own popup by its flag, either dismissing it or dropping it below
        // the tab with this tab's arrow up and text highlighted.
        rlAllMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAllStyle = false;
                isSortOder = false;
                if(popupWindowStyle!=null){
                    popupWindowStyle.dismiss();
                }
                if(popupWindowSortOrder!=null){
                    popupWindowSortOrder.dismiss();
                }
                // When the flag says open, dismissing is enough; the dismiss listener restores the
                // tab's arrow and color and hides viewBg.
                if(isDistance){
                    popupWindowDistance.dismiss(); 
                    isDistance = false;
                }else{
                    popupWindowDistance.showAsDropDown(v, (screenWidth-dialgoWidth)/2, 0); 
                    // Arrows and colors are set on all three tabs, so after this only the area tab
                    // looks active.
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_up_new, 0);
                    tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    
                    tvArea.setTextColor(getResources().getColor(R.color.default_highlight_color));
                    tvPosition.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    
                    isDistance = true;
                    viewBg.setVisibility(View.VISIBLE);
                }
            }
        });
        
        // Same toggle pattern as the area tab, applied to the position popup and tvPosition.
        rlPaizi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDistance = false;
                isSortOder = false;
                if(popupWindowDistance!=null){
                    popupWindowDistance.dismiss();
                }
                if(popupWindowSortOrder!=null){
                    popupWindowSortOrder.dismiss();
                }
                if(isShowAllStyle){
                    popupWindowStyle.dismiss(); 
                    isShowAllStyle = false;
                }else{
                    popupWindowStyle.showAsDropDown(v, (screenWidth-dialgoWidth)/2, 0); 
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_up_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    
                    tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    tvPosition.setTextColor(getResources().getColor(R.color.default_highlight_color));
                    tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    
                    isShowAllStyle = true;
                    viewBg.setVisibility(View.VISIBLE);
                }
            }
        });
        
        // Same toggle pattern as the area tab, applied to the sort popup and tvSortOrder.
        rlSortOrder.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAllStyle = false;
                isDistance = false; 
                if(popupWindowDistance!=null){
                    popupWindowDistance.dismiss();
                }
                if(popupWindowStyle!=null){
                    popupWindowStyle.dismiss();
                }
                if(isSortOder){
                    popupWindowSortOrder.dismiss(); 
                    isSortOder = false;
                }else{
                    popupWindowSortOrder.showAsDropDown(v, (screenWidth-dialgoWidth)/2, 0); 
                    tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_down_new, 0);
                    tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.arrow_up_new, 0);
                    
                    tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    tvPosition.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                    tvSortOrder.setTextColor(getResources().getColor(R.color.default_highlight_color));
                    
                    isSortOder = true;
                    viewBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    
    /**
     * 初始化区域弹出框
     */
    private void initPopupWindowDistance() {
        // Inflates the two-column layout into a non-focusable popup screenWidth on each side;
        // lvLeft and lvRight get their adapters later, from the district callback in
        // handlerPosition.
        View viewCategory = getLayoutInflater().inflate(R.layout.show_category_dialog_style,
                null, false);
        lvLeft = (ListView) viewCategory.findViewById(R.id.lvLeft);
        lvRight = (ListView) viewCategory.findViewById(R.id.lvRight);
        
        popupWindowDistance = new PopupWindow(viewCategory, screenWidth, screenWidth, false);
        popupWindowDistance.setBackgroundDrawable(new BitmapDrawable()); 
        popupWindowDistance.setAnimationStyle(R.anim.slide_in_top);  
        dialgoWidth = popupWindowDistance.getWidth();
        // Restores only the area tab and hides the mask; isDistance is left as is, so every
        // dismissing caller clears it.
        popupWindowDistance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvArea.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_down_new, 0);
                tvArea.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }
    
    /**
     * 初始化岗位弹出框
     */
    private void initPopupWindowAllStyle() {
        // Same two-column layout as the area popup, here for position groups and positions;
        // handlerPosition sets the adapters.
        View viewCategory = getLayoutInflater().inflate(R.layout.show_category_dialog_style,
                null, false);
        lvPositionLeft = (ListView) viewCategory.findViewById(R.id.lvLeft);
        lvPositionRight = (ListView) viewCategory.findViewById(R.id.lvRight);
        
        popupWindowStyle = new PopupWindow(viewCategory, screenWidth, screenWidth, false);
        popupWindowStyle.setBackgroundDrawable(new BitmapDrawable()); 
        popupWindowStyle.setAnimationStyle(R.anim.slide_in_top);  
        dialgoWidth = popupWindowStyle.getWidth();
        popupWindowStyle.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvPosition.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_down_new, 0);
                tvPosition.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }
    
    /**
     * 初始化排序弹出框
     */
    private void initPopupWindowSortOrder() {
        View viewCategory = getLayoutInflater().inflate(R.layout.show_sort_dialog_style,
                null, false);
        ListView lvAllCategory = (ListView) viewCategory.findViewById(R.id.lvAllCategory);
        
        //排序选项
        List<CategoryBean> categoryBeans = new ArrayList<CategoryBean>();
        // Ids 2, 1 and 3 are the order_type values sent to the server; listing 2 first puts the
        // initial sort option at the top.
        categoryBeans.add(new CategoryBean("2", "附近"));
        categoryBeans.add(new CategoryBean("1", "默认"));
        categoryBeans.add(new CategoryBean("3", "薪酬"));
        
        CategorySelectAdapter categoryAdapter = new CategorySelectAdapter(JobListActivity.this,
                categoryBeans, new CategorySelectAdapter.ItemClickEvent() {
                    @Override
                    public void eventType(final CategoryBean categoryBean) {
                        // Stores the option's id and label, then refreshData dismisses this popup,
                        // whose dismiss listener writes orderName onto the tab.
                        order_type = categoryBean.id;
                        orderName = categoryBean.name;
                        refreshData();
                    }
                });
        lvAllCategory.setAdapter(categoryAdapter);
        
        // Height follows the content, so the popup is only as tall as its three rows.
        popupWindowSortOrder = new PopupWindow(viewCategory, screenWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindowSortOrder.setBackgroundDrawable(new BitmapDrawable()); 
        popupWindowSortOrder.setAnimationStyle(R.anim.slide_in_top);  
        dialgoWidth = popupWindowSortOrder.getWidth();
        popupWindowSortOrder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvSortOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_down_new, 0);
                tvSortOrder.setText(orderName);
                tvSortOrder.setTextColor(getResources().getColor(R.color.caption_default_font_color));
                viewBg.setVisibility(View.GONE);
            }
        });
    }
    

    @Override
    public void init() {
        // Binds views and listeners, reads filters from the intent extras and creates the three
        // popups.
        ivRight =(ImageView) findViewById(R.id.ivRight);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.little);
        // Switches between card and compact rows: compact mode uses a 1 px divider and card mode
        // none, and notifyDataSetChanged rebinds rows so getView applies the new mode.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBigImageview){
                    isBigImageview = false;
                    ivRight.setImageResource(R.drawable.big);
                    lvMerchant.setDividerHeight(1);
                }else{
                    isBigImageview = true;
                    ivRight.setImageResource(R.drawable.little);
                    lvMerchant.setDividerHeight(0);
                }
                dataAdapter.notifyDataSetChanged();
            }
        });
        tvPosition = (TextView) findViewById(R.id.tvPosition);
        // getExtras() is dereferenced directly, so this screen must be started with extras; title
        // and positionid preselect a position and label the tab.
        if(getIntent().getExtras().containsKey("title")){
            positionName = getIntent().getStringExtra("title");
            position_id = getIntent().getStringExtra("positionid");
            tvPosition.setText(positionName);
        }
        keyWordtext = getIntent().getStringExtra("text");
        
        indsutryId = getIntent().getStringExtra("industryId");
    
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        
        lvMerchant = (FooterListView) findViewById(R.id.lvMerchant);
        ivFooterBanner = (ImageView) findViewById(R.id.ivFooterBanner);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTop = (TextView) findViewById(R.id.tvTop);
        viewBg = findViewById(R.id.viewBg);
        // Touching the mask dismisses every popup and clears its flag; returning true consumes the
        // touch so it does not reach the list underneath.
        viewBg.setOnTouchListener(new View.OnTouchListener() {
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
        // The area tab starts with the selected city name, which also goes into areaName so
        // refreshData keeps it until a district or area is picked.
        cityName= SharedPreferenceUtil.getInfoString(this, "selectCityName");
        tvArea.setText(cityName);
        areaName= cityName;
        tvSortOrder= (TextView) findViewById(R.id.tvSortOrder);
        
        tvMention = (TextView) findViewById(R.id.tvMention);
        
        
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        swipe.setColorScheme(R.color.holo_blue_bright, R.color.holo_orange_light,
                R.color.holo_green_light, R.color.holo_red_light);
        // Copies the latest stored coordinates into map, since MyLocationListener may have saved
        // newer ones, then refreshes unless a refresh is already waiting for its reply.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                map.put("user_lat", SharedPreferenceUtil.getInfoString(JobListActivity.this, "curLat"));
                map.put("user_lng", SharedPreferenceUtil.getInfoString(JobListActivity.this, "curLng"));
                isSwipe = true;
                // When a refresh is already pending no second request is sent; isSwipe stays true
                // until handler clears it.
                if (!isRefreshing) {
                    refreshData();
                }
            }
        });
        
        
        // dealEvent runs before the popups exist; its listeners only reach them once a tab is
        // clicked.
        dealEvent();
        
        initPopupWindowDistance();
        
        initPopupWindowSortOrder();
        
        initPopupWindowAllStyle();
        
        lvMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // A position equal to the row count lies past the last data row and is ignored.
                if(position!=allMerchantItems.size()){
                    JobListItem jobListItem = (JobListItem) parent.getAdapter().getItem(position);
                    // Placeholder rows have a null job_id and open nothing.
                    if(jobListItem == null || jobListItem.job_id == null){
                        return;
                    }
                    try{
                        boolean history = false;
                        // Linear scan that skips entries with null or empty ids and stops at the
                        // first matching job_id, so each job is recorded once: with history [A,
                        // B], tapping B sets history and adds nothing.
                        if(jobListItems == null || jobListItems.isEmpty()){
                            jobListItems = new ArrayList<JobListItem>();
                        }
                        
                        for(int i = 0; i < jobListItems.size(); i++ ){
                            if(jobListItems.get(i)!=null && !TextUtils.isEmpty(jobListItems.get(i).job_id)){
                                if(jobListItems.get(i).job_id.equals(jobListItem.job_id)){
                                    history = true;
                                    break;
                                }
                            }
                            
                        }
                        
                        if(!history){
                            jobListItems.add(jobListItem);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    
                    
                    // The history is written back on every tap, even when nothing was added.
                    mCache.put("jobListItems", (Serializable) jobListItems);
                    Bundle bundle = new Bundle();
                    bundle.putString("jobId", jobListItem.job_id);
                   bundle.putString("merchant_id", jobListItem.merchant_id);
                    bundle.putString("merchantTitle", jobListItem.merchant_title);
                    // The list index travels as positionid; onActivityResult reads a positionid
                    // extra on result code 21 to mark that row of allMerchantItems as applied.
                    bundle.putInt("positionid", position);
                    openActivity(JobDetailActivityNewFrist.class, bundle, 20);
                }
            }
        });
        
        
        
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
        btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
        tvDefaultMention.setText("暂无相关招聘");
        // This screen's empty panel only shows the message, never its button.
        btnDefaultMention.setVisibility(View.GONE);
    }
    
    @Override
    public void loadViewLayout() {
        setContentView(R.layout.job_list_activity);
    }
    
    
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the viewed-jobs history each time the screen returns, falling back to an empty
        // list when the cache holds nothing.
        jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
        if(jobListItems==null){
            jobListItems = new ArrayList<JobListItem>();
        }
        
    }
    
    //声明LocationClient类
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Set in onDestroy and read by the delayed location start in onCreate.
     */
    private boolean screenDestroyed = false;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 21 is handled: the row at positionid, default 0, gets is_apply 1 and
        // the list redraws so its apply button shows as applied and disabled; exceptions such as a
        // null data intent are caught and printed.
        if(resultCode==21){
            try{
                int position = data.getIntExtra("positionid", 0);
                if(allMerchantItems != null && allMerchantItems.size()>0){
                    allMerchantItems.get(position).is_apply = 1;
                }
                if(dataAdapter!=null){
                    dataAdapter.notifyDataSetChanged();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            
        }
    }
    

    /**
     * 实现定位回调监听
     */
    public class MyLocationListener implements BDLocationListener {
        
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Every non-null result is saved to curLat and curLng, even one with zero coordinates,
            // but the client is stopped only once both coordinates are positive.
            if(location!=null){
                try{
                    if (location.getLatitude() > 0 && location.getLongitude() > 0
                            && mLocationClient!=null && mLocationClient.isStarted()) {
                        mLocationClient.stop();
                    }
                    SharedPreferenceUtil.putInfoString(JobListActivity.this, "curLat", location.getLatitude()+"");
                    SharedPreferenceUtil.putInfoString(JobListActivity.this, "curLng", location.getLongitude()+"");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
        
        /**
         * POI results are ignored.
         */
        @Override
        public void onReceivePoi(BDLocation poiLocation) {
            
        }
    }

    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is set before stopping, so a delayed location start still queued on the main
        // thread returns without creating a client.
        screenDestroyed = true;
        stopLocationClient();
    }
 
    public void stopLocationClient() {
        // The client is stopped and its listener let go whenever it was made.
        if(mLocationClient!=null){
            mLocationClient.unRegisterLocationListener(myListener);
            if(mLocationClient.isStarted()){
                mLocationClient.stop();
            }
        }
    }
    

    
    @Override
    public void onBackPressed() {
        // Pops this activity from ScreenManager first, then either closes the popups when one is
        // showing or performs the default back action.
        ScreenManager.getScreenManager().popActivity(JobListActivity.this);
        // Calls isShowing on all three popups, so all must exist; init creates them.
        if(popupWindowDistance.isShowing() || popupWindowSortOrder.isShowing() || popupWindowStyle.isShowing()){
            if(popupWindowSortOrder!=null){
                popupWindowSortOrder.dismiss(); 
                isSortOder = false;
            }
            if(popupWindowStyle!=null){
                popupWindowStyle.dismiss();
                isShowAllStyle = false;
            }
            if(popupWindowDistance!=null){
                popupWindowDistance.dismiss();
                isDistance = false;
            }
        }else{
            super.onBackPressed();
        }
    }
    
    /**
     * 商家列表的对象
     *
     */
    class DataAdapter extends ArrayAdapter<JobListItem> {
        /**
         * One row layout holds the card block, the compact block and a loading block, and getView
         * chooses which is visible.
         */
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resourceId, List<JobListItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        /**
         * Binds one row. A placeholder item shows only the loading block and requests the next
         * page unless one is already loading; a real item shows the card or compact block
         * according to isBigImageview and fills both blocks.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final JobListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvDetailTime = (TextView) ViewHolder.get(convertView, R.id.tvDetailTime);
            TextView tvSalaryUnit = (TextView) ViewHolder.get(convertView, R.id.tvSalaryUnit);
            TextView tvCompanyName = (TextView) ViewHolder.get(convertView, R.id.tvCompanyName);
            TextView tvPositionName = (TextView) ViewHolder.get(convertView, R.id.tvPositionName);
            TextView tvHeadCount = (TextView) ViewHolder.get(convertView, R.id.tvHeadCount);
            TextView tvSalary = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
            TextView tvDist = (TextView) ViewHolder.get(convertView, R.id.tvDist);
            TextView tvDistItem = (TextView) ViewHolder.get(convertView, R.id.tvDistItem);
            TextView tvMerchantNameItem = (TextView) ViewHolder.get(convertView, R.id.tvMerchantNameItem);
            TextView tvMerchantName = (TextView) ViewHolder.get(convertView, R.id.tvMerchantName);
            
            
            TextView tvJobName = (TextView) ViewHolder.get(convertView, R.id.tvJobName);
            
            TextView tvSubtitile = (TextView) ViewHolder.get(convertView, R.id.tvSubtitile);
            TextView tvJobPrice = (TextView) ViewHolder.get(convertView, R.id.tvJobPrice);
            TextView tv_moreMachant = (TextView)ViewHolder.get(convertView, R.id.tv_moreMachant);
            ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
            final ImageView ivQuickResume = (ImageView) ViewHolder.get(convertView, R.id.ivQuickResume);
            TextView tvEvaluateGoodCount = (TextView) ViewHolder.get(convertView, R.id.tvEvaluateGoodCount);
            RelativeLayout rlEvaluateGoodCount= (RelativeLayout) ViewHolder.get(convertView, R.id.rlEvaluateGoodCount);
            RelativeLayout rl_moreMachant = (RelativeLayout)ViewHolder.get(convertView, R.id.rl_moreMachant);
            final ImageView ivBigImageview= (ImageView) ViewHolder.get(convertView, R.id.ivBigImageview);
            ImageView ivMerchantLogo= (ImageView) ViewHolder.get(convertView, R.id.ivMerchantLogo);
            TextView tvFlag= (TextView) ViewHolder.get(convertView, R.id.tvFlag);
            
            if(bean.job_id==null){
                if(!isLoadingMore){
                    isLoadingMore = true;
                    getData();
                }
                lvMerchant.changeText();
                convertView.findViewById(R.id.llShowContentBigImageview).setVisibility(View.GONE);
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            }else{
                // The first branch only makes the chosen block visible; the second also hides the
                // other one, since convertView may be recycled from a row in the other mode or
                // from the loading row.
                if(isBigImageview){
                    convertView.findViewById(R.id.llShowContentBigImageview).setVisibility(View.VISIBLE);
                }else{
                    convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                }
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                if(isBigImageview){
                    convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                    convertView.findViewById(R.id.llShowContentBigImageview).setVisibility(View.VISIBLE);
                }else{
                    convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.llShowContentBigImageview).setVisibility(View.GONE);
                }
                
                
                    // While loading or after a failure the card image is two thirds of width tall,
                    // e.g. 1020 gives 680; on success it follows the bitmap's ratio, e.g. a
                    // 600x400 bitmap at width 1020 gives 680.
                    imageLoader.displayImage(bean.biglogo, ivBigImageview, options, new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String arg0, View arg1) {
                            int i = (int) (width*2*1.0/3);
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, i);
                            ivBigImageview.setLayoutParams(sp_params);
                        }
    
                        @Override
                        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                            int i = (int) (width*2*1.0/3);
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, i);
                            ivBigImageview.setLayoutParams(sp_params);
                        }
    
                        @Override
                        public void onLoadingComplete(String arg0, View arg1,
                                Bitmap bitmap) {
                            int i = (int) (width*bitmap.getHeight()*1.0/bitmap.getWidth());
                            RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, i);
                            ivBigImageview.setLayoutParams(sp_params);
                        }
    
                        @Override
                        public void onLoadingCancelled(String arg0, View arg1) {
                        }
                    });
                
                // The merchant logo is hidden when small_logo is exactly this prefix string or
                // empty.
                if(bean.small_logo.equals("http://img.jobs.example/img/main/brand/") || bean.small_logo.equals("")){
                    ivMerchantLogo.setVisibility(View.GONE);
                }else{
                    ivMerchantLogo.setVisibility(View.VISIBLE);
                    imageLoader.displayImage( bean.small_logo, ivMerchantLogo, options);
                }
                imageLoader.displayImage( bean.logo, ivPositionPhoto, options);
                
                tvPositionName.setText(bean.job_title);
                tvCompanyName.setText(bean.title);
                tvSalary.setText(bean.sub_title);
                
                
                // The more-stores strip shows only when merchantcount parses to a number above 1;
                // a null or empty count hides it.
                if(!TextUtils.isEmpty(bean.merchantcount)){
                    if(Integer.valueOf(bean.merchantcount)>1){
                        rl_moreMachant.setVisibility(View.VISIBLE);
                        tv_moreMachant.setText(bean.merchantcount_title);
                    }else{
                        rl_moreMachant.setVisibility(View.GONE);
                    }
                }else{
                    rl_moreMachant.setVisibility(View.GONE);
                }

                
                tvSalaryUnit.setText(bean.base_treatment_unit);
                tvDetailTime.setText(bean.base_treatment);
                
                
                tvHeadCount.setText(bean.head_count+"名");
                tvDist.setText(bean.dist+""+bean.dist_unit);
                tvDistItem.setText(bean.dist+""+bean.dist_unit);
                tvMerchantName.setText(bean.company_title);
                
                // A count above 1 appends it to the merchant name, e.g. a count of 3 puts 3 inside
                // the store-count suffix.
                if(!TextUtils.isEmpty(bean.merchantcount)){
                    if(Integer.valueOf(bean.merchantcount)>1){
                        tvMerchantNameItem.setText(bean.merchant_title+"(等"+bean.merchantcount+"家门店)");
                    }else{
                        tvMerchantNameItem.setText(bean.merchant_title);
                    }
                }else{
                    tvMerchantNameItem.setText(bean.merchant_title);
                }
                tvJobName.setText(bean.job_title);
                
                // The good-review badge shows only when commentNiceCount parses to more than 0.
                if(!TextUtils.isEmpty(bean.commentNiceCount)){
                    if(Integer.valueOf(bean.commentNiceCount)>0){
                        tvEvaluateGoodCount.setText(bean.commentNiceCount);
                        rlEvaluateGoodCount.setVisibility(View.VISIBLE);
                    }else{
                        rlEvaluateGoodCount.setVisibility(View.GONE);
                    }
                }else {
                        rlEvaluateGoodCount.setVisibility(View.GONE);
                }
                
                // Middle dots are removed from sub_title; a null sub_title is passed to setText as
                // it is.
                if(bean.sub_title==null){
                    tvSubtitile.setText(bean.sub_title);
                }else{
                    String sub_title = bean.sub_title.replaceAll("·", "");
                    tvSubtitile.setText(sub_title);
                }
                
                
                // The yen sign is removed from base_treatment before it is shown as the price.
                if(!TextUtils.isEmpty(bean.base_treatment)){
                    String base_treatment = bean.base_treatment.replaceAll("￥", "");
                    tvJobPrice.setText(base_treatment);
                }
                
                // Applied rows show the flag and the done image and have a disabled button; other
                // rows get the plain image and an enabled button.
                if(bean.is_apply == 1){
                    tvFlag.setVisibility(View.VISIBLE);
                    ivQuickResume.setImageResource(R.drawable.button_apply_done);
                }else{
                    tvFlag.setVisibility(View.GONE);
                    ivQuickResume.setImageResource(R.drawable.button_apply_none);
                }
                
                if(bean.is_apply == 1){
                    ivQuickResume.setEnabled(false);
                }else{
                    ivQuickResume.setEnabled(true);
                }
                
                // Opens the store list for this row's merchant_id and position_id.
                rl_moreMachant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(JobListActivity.this,MoreMechantListActtivity.class);
                        intent.putExtra("merchant_id", bean.merchant_id);
                        intent.putExtra("positionid", bean.position_id) ;
                        startActivity(intent);
                    }
                });
                
                // Only rows not yet applied react; logged-out users go to the login screen.
                // Otherwise the row and button are remembered and the button is disabled before
                // applyResumeV2 is posted, and handlerApply enables it again when the request does
                // not succeed.
                ivQuickResume.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(bean.is_apply != 1){
                            if (SharedPreferenceUtil.isLogin(JobListActivity.this)) {
                                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
                                linkedHashMap.put("company_id", bean.company_id);
                                // resume_id comes from the latest job-list reply, not from the
                                // row.
                                linkedHashMap.put("resume_id", jobListResp.resume_id);
                                linkedHashMap.put("merchant_id", bean.merchant_id);
                                linkedHashMap.put("job_title", bean.title);
                                linkedHashMap.put("job_id", bean.job_id);
                                // Company title sent as the company name with the merchant name in
                                // parentheses.
                                linkedHashMap.put("company_title", bean.company_title+"("+bean.merchant_title+")");
                                currentPosition = position;
                                ivCurrentQuickResume = ivQuickResume;
                                ivCurrentQuickResume .setEnabled(false);
                                CommonController.getInstance().post("http://api.jobs.example/User/applyResumeV2", linkedHashMap, JobListActivity.this,
                                        handlerApply, BaseBean.class);
                            } else {
                                openActivity(CheckCodeLoginActivity.class);
                            }
                        }
                        
                    }
                });
            }
            return convertView;
        }


    }
    

    /**
     * Industry id from the industryId intent extra, sent as industry_id with every request that
     * uses map.
     */
    private String indsutryId;
    private String industry_id;
    /**
     * Receives every job-list reply. A pending refresh first empties allMerchantItems and drops
     * dataAdapter so addData builds a new adapter for page 1; loading, swipe and spinner state are
     * reset before the success check, so a failed reply also ends them and shows the empty panel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jobListResp = (JobListResp) msg.obj;
            isLoadingMore = false;
            Log.e("aab", "isRefresh = "+isRefreshing);
            if (isRefreshing) {
                dataAdapter = null;
                if (allMerchantItems != null) {
                    allMerchantItems.clear();
                }
                isRefreshing = false;
            }
            isSwipe = false;
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            
            
            if(jobListResp.success == 1){
                addData(jobListResp);
            }else{
                lvMerchant.setVisibility(View.GONE);
                rlDefault.setVisibility(View.VISIBLE);
            }
        }
    };
    
    /**
     * Handles the position tree: selects the first group and shows its positions, then requests
     * the district list with map; that callback fills the area popup with the first district
     * selected. The district request is sent only from here, after a successful, non-empty
     * position reply.
     */
    private Handler handlerPosition = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jobPositionListResp = (JobPositionListResp) msg.obj;
            if(jobPositionListResp.success == 1){
                if(jobPositionListResp.list!=null && !jobPositionListResp.list.isEmpty()){
                    
                    jobPositionListDetailItems = jobPositionListResp.list.get(0).list;
                    dataAdapterPositionLeft = new DataAdapterPositionLeft(JobListActivity.this, R.layout.order_breakfast_item_left, jobPositionListResp.list);
                    dataAdapterPositionLeft.setSelectItem(0);
                    lvPositionLeft.setAdapter(dataAdapterPositionLeft);
                    dataAdapterPositionRight = new DataAdapterPositionRight(JobListActivity.this, R.layout.order_breakfast_item_right, jobPositionListDetailItems);
                    lvPositionRight.setAdapter(dataAdapterPositionRight);
                    
                    //请求城市区域列表的接口
                    CommonController.getInstance().postAsync("http://api.jobs.example/User/getCityDistrictList", map, JobListActivity.this, CityDistrictListResp.class, new CommonDao.AsyncEvent() {
                        @Override
                        public void eventType(Object T) {
                            cityDistrictListResp = (CityDistrictListResp) T;
                            if(cityDistrictListResp!=null && cityDistrictListResp.success == 1 && cityDistrictListResp.list !=null && !cityDistrictListResp.list.isEmpty()){
                                //默认选中左边列表的首项，右侧展示其区域
                               
                                areaListItems =  cityDistrictListResp.list.get(0).areaList;
                                dataAdapterLeft = new DataAdapterLeft(JobListActivity.this, R.layout.order_breakfast_item_left, cityDistrictListResp.list);
                                dataAdapterLeft.setSelectItem(0);
                                // district_id is set without a new job-list request; it is sent
                                // with the next getData.
                                district_id = cityDistrictListResp.list.get(0).district_id;
                                lvLeft.setAdapter(dataAdapterLeft);
                                dataAdapterRight = new DataAdapterRight(JobListActivity.this, R.layout.order_breakfast_item_right, areaListItems);
                                lvRight.setAdapter(dataAdapterRight);
                                
                                
                            }
                        }
                        
                    });
                    
                    
                }
            }
        }
    };
    

    /**
     * Left column of the area popup. Tapping row 0 means the whole city: area_id becomes "0",
     * areaName the row title, and the list refreshes. Other rows become selected and rebuild the
     * right column from that district's areas, with no refresh until an area is tapped.
     */
    class DataAdapterLeft extends ArrayAdapter<CityDistrictListItem> {
        /**
         * -1 means no row is highlighted; handlerPosition's district callback selects row 0.
         */
        private int selectItem = -1;
        int resourceId;
        LayoutInflater inflater;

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
            TextView tvCategory = (TextView) ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = (RelativeLayout) ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(bean.title);
            if (position== selectItem) {
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.bg_default_color));
            }

            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // district_id and districtName are set on every tap; DataAdapterRight uses
                    // districtName as the tab label when its first area row is picked.
                    district_id= bean.district_id;
                    districtName = bean.title;
                    if(position==0){
                        area_id = "0";
                        areaName = bean.title;
                        refreshData();
                    }else{
                        dataAdapterLeft.setSelectItem(position);
                        dataAdapterLeft.notifyDataSetChanged();
                        areaListItems =  cityDistrictListResp.list.get(position).areaList;
                        dataAdapterRight = new DataAdapterRight(JobListActivity.this, R.layout.order_breakfast_item_right, areaListItems);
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
     * 左边点击之后展示出对应的区域
     *
     */
    class DataAdapterRight extends ArrayAdapter<AreaListItem> {
        private int selectItem = -1;
        int resourceId;
        LayoutInflater inflater;

        public DataAdapterRight(Context context, int resourceId, List<AreaListItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Tapping an area sets area_id and refreshes; the first area row labels the tab with
            // the district name instead of its own title, e.g. district X's first row shows X.
            final AreaListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = (TextView) ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = (RelativeLayout) ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(bean.title);
            if (position == selectItem) {
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
            }

            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position==0){
                        areaName = districtName;
                    }else{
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
     * success 1 shows a toast, marks the row applied in allMerchantItems and keeps the button
     * disabled; 3 asks the user to complete the resume and enables the button again; any other
     * code shows result.error and enables it again.
     */
    private Handler handlerApply = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseBean result = (BaseBean) msg.obj;
            
            if (result.success == 1) {
                MentionUtil.showToast(JobListActivity.this, "申请成功");
                if(ivCurrentQuickResume!=null){
                    ivCurrentQuickResume.setImageResource(R.drawable.button_apply_done);
                }
                
                // currentPosition is the adapter position, which is also the allMerchantItems
                // index because the adapter wraps that list, so the row stays applied on later
                // rebinds.
                allMerchantItems.get(currentPosition).is_apply = 1;
                if(ivCurrentQuickResume!=null){
                    ivCurrentQuickResume.setEnabled(false);
                }
            }else if(result.success == 3){
                mention();
                if(ivCurrentQuickResume!=null){
                    ivCurrentQuickResume .setEnabled(true);
                }
            }else{
                MentionUtil.showToast(JobListActivity.this, result.error);
                if(ivCurrentQuickResume!=null){
                    ivCurrentQuickResume .setEnabled(true);
                }
            }
        }
    };


    /**
     * Asks the user to complete the resume. On confirm, an isResumeSaved preference of "0" opens
     * the personal info screen, and any other value opens the resume editor for
     * jobListResp.resume_id with request code 20; equals is called on the preference, so it must
     * be non-null.
     */
    private void mention() {
        String message ="您的简历尚未完善！是否完善简历？";   
        TextView textView = new TextView(this);
        textView.setText(message);
        textView.setTextColor(getResources().getColor(R.color.black));
        myDialog =  new MyDialog(this, "提示", message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isResumeSaved =
                        SharedPreferenceUtil.getInfoString(JobListActivity.this, "isResumeSaved");
                Log.i("TAG", "==================" + isResumeSaved);
                if (isResumeSaved.equals("0")) {
                    openActivity(InputPersonalInfoActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("resumeid", jobListResp.resume_id);
                    bundle.putString("from", "resumeList");
                    openActivity(InputPersonalInfoFromHomeActivity.class, bundle, 20);
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Marks a refresh so handler will replace the list, closes every popup and clears the three
     * flags, labels the area and position tabs with fallbacks, e.g. an empty areaName shows 区域,
     * then reloads page 1 through refData. The sort tab label comes from the sort popup's dismiss
     * listener instead.
     */
    private void refreshData() {
        isRefreshing = true;
        if(popupWindowSortOrder!=null){
            popupWindowSortOrder.dismiss();
        }
        if(popupWindowStyle!=null){
            popupWindowStyle.dismiss();
        }
        if(popupWindowDistance!=null){
            popupWindowDistance.dismiss();
        }
        isDistance = false;
        isShowAllStyle= false;
        isSortOder = false;
        if(!TextUtils.isEmpty(areaName)){
            tvArea.setText(areaName);
        }else{
            tvArea.setText("区域");
        }
        
        if(!TextUtils.isEmpty(positionName)){
            tvPosition.setText(positionName);
        }else{
            tvPosition.setText("职位");
        }
        
        refData();
    }
    
    /**
     * Resets paging so addData reads the page count again and getData asks for page 1.
     */
    private void refData() {
        pageIndex = 1;
        pageSumNew = 0;
        getData();
    }
    
    
    class DataAdapterPositionLeft extends ArrayAdapter<JobPositionListItem> {
        private int selectItem = -1;
        int resourceId;
        LayoutInflater inflater;

        public DataAdapterPositionLeft(Context context, int resourceId, List<JobPositionListItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        /**
         * Left position column: row 0 selects every position, sets position_id to "0" and
         * refreshes; other rows highlight the group and rebuild the right column from its
         * positions.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final JobPositionListItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = (TextView) ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = (RelativeLayout) ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(bean.title);
            if (position== selectItem) {
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.bg_default_color));
            }

            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(position==0){
                        position_id = "0";
                        positionName = bean.title;
                        refreshData();
                    }else{
                        dataAdapterPositionLeft.setSelectItem(position);
                        dataAdapterPositionLeft.notifyDataSetChanged();
                        jobPositionListDetailItems =  jobPositionListResp.list.get(position).list;
                        dataAdapterPositionRight = new DataAdapterPositionRight(JobListActivity.this, R.layout.order_breakfast_item_right, jobPositionListDetailItems);
                        lvPositionRight.setAdapter(dataAdapterPositionRight);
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
     * Right position column: tapping a position copies its id and title into position_id and
     * positionName and refreshes. No code here calls setSelectItem, so selectItem stays -1 and
     * every row keeps the default text color.
     */
    class DataAdapterPositionRight extends ArrayAdapter<JobPositionListDetailItem> {
        private int selectItem = -1;
        int resourceId;
        LayoutInflater inflater;

        public DataAdapterPositionRight(Context context, int resourceId, List<JobPositionListDetailItem> objects) {
            super(context, resourceId, objects);
            this.resourceId = resourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final JobPositionListDetailItem bean = getItem(position);
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tvCategory = (TextView) ViewHolder.get(convertView, R.id.tvCategory);
            RelativeLayout rlOrderRoot = (RelativeLayout) ViewHolder.get(convertView, R.id.rlOrderRoot);
            tvCategory.setText(bean.position_title);
            if (position == selectItem) {
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
                tvCategory.setTextColor(getResources().getColor(R.color.default_highlight_color));
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.select_item_default_font_color));
                rlOrderRoot.setBackgroundColor(getResources().getColor(R.color.white));
            }

            rlOrderRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    position_id = bean.position_id;
                    positionName = bean.position_title;
                    refreshData();
                }
            });
            return convertView;
        }

        public void setSelectItem(int selectItem) {
            this.selectItem = selectItem;
        }

    }
    
    private String cityName;
    private String districtName;
    
    /**
     * Appends one page. With pageCount 3: page 1 adds its rows and a placeholder and pageIndex
     * becomes 2; page 2 drops the placeholder, adds rows and a new placeholder; page 3 drops it,
     * adds rows, finds 3 > 3 false and shows the footer banner.
     */
    private void addData(final JobListResp jobListResp) {
        if(merchantItems==null){
            merchantItems = new ArrayList<JobListItem>();
        }
        if(allMerchantItems==null){
            allMerchantItems = new ArrayList<JobListItem>();
        }
        
        
        // A reply with pageInfo.num 0 leaves pageSumNew at 0, so that page adds no rows.
        if(pageSumNew==0 && jobListResp.pageInfo.num!=0){
            pageSumNew = jobListResp.pageInfo.pageCount;
        }
        
        merchantItems.clear();
        merchantItems = jobListResp.list;
        
        // Built over allMerchantItems itself, so rows added to that list appear after
        // notifyDataSetChanged.
        if(dataAdapter == null){
            dataAdapter = new DataAdapter(JobListActivity.this, R.layout.job_list_item_big_imageview,allMerchantItems);
            lvMerchant.setAdapter(dataAdapter);
        }
        
        if (pageSumNew != 0) {
            // From page 2 on, the last adapter item is the placeholder added by the previous page;
            // ArrayAdapter.remove takes it out of allMerchantItems as well.
            if (pageIndex != 1) {
                JobListItem footerItem = dataAdapter.getItem(dataAdapter.getCount() - 1);
                dataAdapter.remove(footerItem);
            }
            allMerchantItems.addAll(merchantItems);
            // Post-increment: the comparison uses the page just appended, then pageIndex moves to
            // the next page.
            if (pageSumNew > pageIndex++) {
                JobListItem p = new JobListItem();
                p.job_id = null;
                allMerchantItems.add(p);
                lvMerchant.hideFooterView();
            } else {
                lvMerchant.showFooterView();
                if(jobListResp.footerInfo!=null){
                    imageLoader.displayImage( jobListResp.footerInfo.image_url, ivFooterBanner, new ImageLoadingListener() {
                            // Created for each displayImage call, so it only prevents a second
                            // fade within this listener.
                            final List<String> displayedImages = Collections
                            .synchronizedList(new LinkedList<String>());
                            @Override
                            public void onLoadingStarted(String arg0, View arg1) {
                                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        defaultHeight);
                                ivFooterBanner.setLayoutParams(sp_params);
                                ivFooterBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }

                            @Override
                            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                                RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        defaultHeight);
                                ivFooterBanner.setLayoutParams(sp_params);
                                ivFooterBanner.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingComplete(String arg0, View arg1,
                                    Bitmap bitmap) {
                                // On success the banner keeps defaultHeight, stretches the bitmap
                                // with FIT_XY and fades it in over 500 ms.
                                if(bitmap!=null){
                                    int i = (int) (width*bitmap.getHeight()*1.0/bitmap.getWidth());
                                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            defaultHeight);
                                    ivFooterBanner.setLayoutParams(sp_params);
                                    ivFooterBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                                    ImageView imageView = (ImageView) arg1;
                                    boolean firstDisplay = !displayedImages
                                            .contains(jobListResp.footerInfo.image_url);
                                    if (firstDisplay) {
                                        FadeInBitmapDisplayer.animate(imageView, 500);// 图片加载后渐显
                                        displayedImages.add(jobListResp.footerInfo.image_url);// 将图片uri添加到集合中
                                    }
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String arg0, View arg1) {
                            }
                        });
                }
                
            }
            dataAdapter.notifyDataSetChanged();
            
        }
        // Visibility follows the accumulated rows: any row shows the list, while a refresh that
        // returns none shows the empty panel.
        if(allMerchantItems.size()>0){
            lvMerchant.setVisibility(View.VISIBLE);
            rlDefault.setVisibility(View.GONE);
        }else{
            lvMerchant.setVisibility(View.GONE);
            rlDefault.setVisibility(View.VISIBLE);
        }
        
    }

    // Adapters of the filter lists (their classes live in unnamed/), set by their handlers and listeners.
    private CityDistrictListAdapter cityAdapter;
    private AreaListAdapter areaAdapter;
    private JobPositionListAdapter positionAdapter;
    private JobPositionDetailListAdapter subPositionAdapter;

    /**
     * Static accessors give other code read and write access to this activity's filter data,
     * adapters, list views and handlers, one instance at a time.
     */
    public static CityDistrictListResp getCityDistrictResp(JobListActivity a) {
        return a.cityDistrictListResp;
    }
    public static void setCityDistrictResp(JobListActivity a, CityDistrictListResp resp) {
        a.cityDistrictListResp = resp;
    }
    public static List<AreaListItem> getAreaList(JobListActivity a) {
        return a.areaListItems;
    }
    public static void setAreaList(JobListActivity a, List<AreaListItem> list) {
        a.areaListItems = list;
    }
    public static CityDistrictListAdapter getCityAdapter(JobListActivity a) {
        return a.cityAdapter;
    }
    public static void setCityAdapter(JobListActivity a, CityDistrictListAdapter adapter) {
        a.cityAdapter = adapter;
    }
    public static AreaListAdapter getAreaAdapter(JobListActivity a) {
        return a.areaAdapter;
    }
    public static void setAreaAdapter(JobListActivity a, AreaListAdapter adapter) {
        a.areaAdapter = adapter;
    }
    public static ListView getCityListView(JobListActivity a) {
        return a.lvLeft;
    }
    public static ListView getAreaListView(JobListActivity a) {
        return a.lvRight;
    }
    public static JobPositionListResp getPositionListResp(JobListActivity a) {
        return a.jobPositionListResp;
    }
    public static void setPositionListResp(JobListActivity a, JobPositionListResp resp) {
        a.jobPositionListResp = resp;
    }
    public static List<JobPositionListDetailItem> getSubPositionList(JobListActivity a) {
        return a.jobPositionListDetailItems;
    }
    public static void setSubPositionList(JobListActivity a, List<JobPositionListDetailItem> list) {
        a.jobPositionListDetailItems = list;
    }
    public static JobPositionListAdapter getPositionAdapter(JobListActivity a) {
        return a.positionAdapter;
    }
    public static void setPositionAdapter(JobListActivity a, JobPositionListAdapter adapter) {
        a.positionAdapter = adapter;
    }
    public static JobPositionDetailListAdapter getSubPositionAdapter(JobListActivity a) {
        return a.subPositionAdapter;
    }
    public static void setSubPositionAdapter(JobListActivity a, JobPositionDetailListAdapter adapter) {
        a.subPositionAdapter = adapter;
    }
    public static ListView getPositionListView(JobListActivity a) {
        return a.lvPositionLeft;
    }
    public static ListView getSubPositionListView(JobListActivity a) {
        return a.lvPositionRight;
    }
    public static Handler getPositionListHandler(JobListActivity a) {
        return a.handlerPosition;
    }
    public static JobListResp getJobListResp(JobListActivity a) {
        return a.jobListResp;
    }
    public static void setJobListResp(JobListActivity a, JobListResp resp) {
        a.jobListResp = resp;
    }
    /**
     * Runs addData directly, so the page is appended under the current pageIndex and pageSumNew.
     */
    public static void showJobList(JobListActivity a, JobListResp resp) {
        a.addData(resp);
    }
    public static FooterListView getJobListView(JobListActivity a) {
        return a.lvMerchant;
    }
    public static RelativeLayout getEmptyView(JobListActivity a) {
        return a.rlDefault;
    }
    public static ArrayAdapter<JobListItem> getJobAdapter(JobListActivity a) {
        return a.dataAdapter;
    }
    public static List<JobListItem> getJobItems(JobListActivity a) {
        return a.allMerchantItems;
    }
    public static List<JobListItem> getViewedJobItems(JobListActivity a) {
        return a.jobListItems;
    }
    public static void setViewedJobItems(JobListActivity a, List<JobListItem> items) {
        a.jobListItems = items;
    }
    /**
     * Returns the card-mode flag; setCardMode changes only the flag, so rows follow it at their
     * next bind and the mode icon is unchanged.
     */
    public static boolean isCardMode(JobListActivity a) {
        return a.isBigImageview;
    }
    public static void setCardMode(JobListActivity a, boolean cardMode) {
        a.isBigImageview = cardMode;
    }
    public static ImageView getModeImage(JobListActivity a) {
        return a.ivRight;
    }
    /**
     * The first, second and third popups are the area, position and sort popups, in the order of
     * their tabs.
     */
    public static PopupWindow getFirstPopup(JobListActivity a) {
        return a.popupWindowDistance;
    }
    public static PopupWindow getSecondPopup(JobListActivity a) {
        return a.popupWindowStyle;
    }
    public static PopupWindow getThirdPopup(JobListActivity a) {
        return a.popupWindowSortOrder;
    }
    /**
     * Returns the area popup's open flag, the one the area tab handler reads.
     */
    public static boolean isFirstPopupShowing(JobListActivity a) {
        return a.isDistance;
    }
    public static void setFirstPopupShowing(JobListActivity a, boolean showing) {
        a.isDistance = showing;
    }
    public static void setSecondPopupShowing(JobListActivity a, boolean showing) {
        a.isShowAllStyle = showing;
    }
    public static void setThirdPopupShowing(JobListActivity a, boolean showing) {
        a.isSortOder = showing;
    }
    public static TextView getFirstTab(JobListActivity a) {
        return a.tvArea;
    }
    public static TextView getSecondTab(JobListActivity a) {
        return a.tvPosition;
    }
    public static TextView getThirdTab(JobListActivity a) {
        return a.tvSortOrder;
    }
    /**
     * Sort label that the sort popup's dismiss listener writes onto the third tab.
     */
    public static String getThirdTabText(JobListActivity a) {
        return a.orderName;
    }
    public static View getPopupMask(JobListActivity a) {
        return a.viewBg;
    }
    /**
     * Returns screenWidth, which is also the width of every popup.
     */
    public static int getTabWidth(JobListActivity a) {
        return a.screenWidth;
    }
    public static int getPopupWidth(JobListActivity a) {
        return a.dialgoWidth;
    }

    /**
     * These setters change filter state only; nothing is requested and no label changes until
     * resetFilters or reloadJobList runs.
     */
    public void setAreaId(String areaId) {
        area_id = areaId;
    }
    public void setAreaName(String name) {
        areaName = name;
    }
    public void setPositionId(String positionId) {
        position_id = positionId;
    }
    public void setPositionName(String name) {
        positionName = name;
    }
    public void setOrderType(String orderType) {
        order_type = orderType;
    }
    public void setSortLabel(String label) {
        orderName = label;
    }
    /**
     * Reloads page 1 with the current filter values through refreshData; the list is cleared when
     * the reply arrives.
     */
    public void resetFilters() {
        refreshData();
    }
    /**
     * Calls getData with the current pageIndex and leaves paging and isRefreshing as they are, so
     * the reply goes through addData's append path.
     */
    public void reloadJobList() {
        getData();
    }
    /**
     * Returns the card-mode flag isBigImageview.
     */
    public boolean isNeedRefresh() {
        return isBigImageview;
    }
    public DisplayImageOptions getImageOptions() {
        return options;
    }
    public int getListWidth() {
        return width;
    }
    public CityDistrictListResp getCityDistrictResp() {
        return cityDistrictListResp;
    }
    public List<AreaListItem> getAreaList() {
        return areaListItems;
    }
    public void setAreaList(List<AreaListItem> list) {
        areaListItems = list;
    }
    /**
     * Returns cityAdapter, the same field the static getCityAdapter reads.
     */
    public CityDistrictListAdapter getAreaAdapter() {
        return cityAdapter;
    }
    /**
     * Returns and sets areaAdapter, the field behind the static getAreaAdapter and setAreaAdapter.
     */
    public AreaListAdapter getOrderAdapter() {
        return areaAdapter;
    }
    public void setOrderAdapter(AreaListAdapter adapter) {
        areaAdapter = adapter;
    }
    public ListView getAreaSubListView() {
        return lvRight;
    }
    public JobPositionListResp getPositionListResp() {
        return jobPositionListResp;
    }
    public List<JobPositionListDetailItem> getPositionDetailList() {
        return jobPositionListDetailItems;
    }
    public void setPositionDetailList(List<JobPositionListDetailItem> list) {
        jobPositionListDetailItems = list;
    }
    public JobPositionListAdapter getPositionFilterAdapter() {
        return positionAdapter;
    }
    /**
     * Returns and sets subPositionAdapter, the field behind the static getSubPositionAdapter and
     * setSubPositionAdapter.
     */
    public JobPositionDetailListAdapter getDistrictAdapter() {
        return subPositionAdapter;
    }
    public void setDistrictAdapter(JobPositionDetailListAdapter adapter) {
        subPositionAdapter = adapter;
    }
    public ListView getPositionSubListView() {
        return lvPositionRight;
    }
    /**
     * Area, position and sort popups, created in init.
     */
    public PopupWindow getAreaPopup() {
        return popupWindowDistance;
    }
    public PopupWindow getPositionPopup() {
        return popupWindowStyle;
    }
    public PopupWindow getOrderPopup() {
        return popupWindowSortOrder;
    }
    public boolean isPositionPopupShowing() {
        return isShowAllStyle;
    }
    public boolean isOrderPopupShowing() {
        return isSortOder;
    }
    /**
     * Setting a flag does not show or dismiss a popup; it only changes what the next tab click
     * does.
     */
    public void setAreaPopupShowing(boolean showing) {
        isDistance = showing;
    }
    public void setPositionPopupShowing(boolean showing) {
        isShowAllStyle = showing;
    }
    public void setOrderPopupShowing(boolean showing) {
        isSortOder = showing;
    }
    public TextView getAreaText() {
        return tvArea;
    }
    public TextView getPositionText() {
        return tvPosition;
    }
    public TextView getOrderText() {
        return tvSortOrder;
    }
    public View getOverlayView() {
        return viewBg;
    }
    public int getScreenWidth() {
        return screenWidth;
    }
    /**
     * Width of the last popup created, equal to screenWidth.
     */
    public int getPopupWidth() {
        return dialgoWidth;
    }
}

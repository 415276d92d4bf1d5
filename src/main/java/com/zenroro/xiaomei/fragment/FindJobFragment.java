/*
 * Builds the "find job" home tab: a city picker, a rotating ad banner, three grids of category
 * tiles, a two-column brand list and a list of nearby jobs, all filled from one FindJobResp. The
 * response comes either from the inherited mCache under "findjobresp" or from a POST to the
 * findJobIndexV6 endpoint whose reply arrives in handler, which caches it and calls addData.
 * addData hides every section when the city is not open; otherwise it staggers grid, brand and
 * nearby-job rendering with delayed runnables at 100, 400 and 500 ms. The banner auto-advances
 * every 3000 ms through timerHandler, and touches pause it through isOnTouch and
 * isNeedRestartRecycle. The shared iconClicked flag lets only one tap launch an activity until
 * onResume clears it.
 */
package com.zenroro.xiaomei.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.zenroro.xiaomei.AppTuiActivity;
import com.zenroro.xiaomei.ChatActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.MerchantActivityNew;
import com.zenroro.xiaomei.MerchantDetailActivityNew;
import com.zenroro.xiaomei.MerchantListActivity;
import com.zenroro.xiaomei.MoreMerchantActivity;
import com.zenroro.xiaomei.NearbyMerchantMapActivity;
import com.zenroro.xiaomei.OneKeyJobSearchActivity;
import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.TopicDetailActivity;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.UrlJobFragmentActivity;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.FindJobCompanyItem;
import com.zenroro.xiaomei.bean.FindJobIconItem;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.WaitWorkItem;
import com.zenroro.xiaomei.bean.WorkIndexResp;
import com.zenroro.xiaomei.chat.DemoHXSDKHelper;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ArgsKeyList;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyScroller;
import com.zenroro.xiaomei.view.VerticalScrollView;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.FindJobCityHandler;

/**
 * Relies on fields inherited from SuperFragment (view, activity, context, map, mCache,
 * imageLoader). The static methods at the end of the class give other classes read and write
 * access to private state such as the banner pager, the carousel flags, the current response and
 * the selected city.
 */
public class FindJobFragment extends SuperFragment {
    /**
     * Never read or written inside this class except through getPendingBean and setPendingBean.
     */
    private BaseBean bean;
    private List<AdimageListItem> adimageListItems;
    private ViewPager vPagerImage;
    /**
     * Index of the banner page being shown. It is written by the page-change listener, by the
     * timer and by the static setter, and is reset to 0 whenever a new response is requested.
     */
    private int currentItem = 0;
    /**
     * Banner ImageViews, one per ad, in the same order as adimageListItems. MyPageAdapter reads
     * from this list, and it is cleared before initData refills it so stale views do not pile up.
     */
    private List<ImageView> imageViews = new ArrayList<ImageView>();
    private LinearLayout flagLinearLayout;
    private TextView tvLeft;
    private String cityID;
    protected MyDialog myDialog;
    private WaitWorkItem item;
    private ImageView ivFooterBanner;
    private DisplayImageOptions options;
    private DisplayImageOptions options1;
    private DisplayImageOptions options2;
    private int width = 640;
    private DataAdapter dataAdapter;// 共用的数据适配器
    private LinearLayout llCompanyRoot;
    private LinearLayout llIndustryRoot;
    private LinearLayout llJobRoot;
    private LinearLayout llMerchantRoot;
    private TextView tvJobBrand;
    private TextView tvMerchantBrand;
    private View viewLineJobDown;
    private View viewLineJob;
    private View viewUpCompanyRoot;
    private TextView tvMentionUnOpen;
    private View viewLineMerchantDown;
    private RelativeLayout rlBottomAdvisor;
    private TextView tvcommond;
    private View viewLineIndustry;
    private TextView tvRight;
    private ListView lvMerchant;
    /**
     * Browsing history of tapped nearby jobs, deduplicated by job_id. It is loaded from mCache key
     * "jobListItems" on every resume and written back on each tap.
     */
    private List<JobListItem> jobListItems;
    /**
     * Rows shown in lvMerchant. It is replaced by the response's NearJobList on each render, and
     * the adapter is refilled from it.
     */
    private List<JobListItem> allMerchantItems;
    /**
     * Guards scheduling of the brand section so onResume and addData do not both queue it. It is
     * reset to false when the runnable finds no response yet or when a new city is picked, so the
     * section is rebuilt later.
     */
    private boolean isShowCompay = false;
    private View ViewLong;
    private LinearLayout llLong;
    /**
     * Latest response, set by handler, by the cache reads and by setJobResp. The 400 ms brand
     * runnables read this field rather than their own argument.
     */
    private FindJobResp findJobResp;
    private View loading;
    private TextView tvTop;
    private View viewLineMerchant;
    private View viewUPcommond;
    private View viewLine;
    private View viewLineEmpty;
    private VerticalScrollView sv;
    private RelativeLayout rlViewPager;
    /**
     * Debounce for every tile, banner and row tap: the first tap sets it and blocks further
     * launches. onResume clears it, and so do branches that open nothing (empty or unknown banner
     * link, the "兼职" tile) so the next tap still works.
     */
    private boolean iconClicked = false;
    private String cityName;
    /**
     * Receives the findJobIndexV6 reply on the main thread, as msg.obj cast to FindJobResp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            findJobResp = (FindJobResp) msg.obj;
            // success 1 means usable data, but it is cached and rendered only when list is
            // non-null. Any success-1 reply without a list leaves the screen as it was.
            if (findJobResp.success == 1) {
                if (findJobResp.list != null) {
                    mCache.remove("findjobresp");
                    // Replaces the cached copy with a lifetime of 60*60*24 = 86400 seconds, one
                    // day, so onActivityCreated can render without a network call. Both the cache
                    // and the "selectCityId" preference take the city id the server returned,
                    // which may differ from the one sent.
                    mCache.put("findjobresp", findJobResp, 60 * 60 * 24);
                    SharedPreferenceUtil.putInfoString(context, "selectCityId", findJobResp.list.item.city_id);
                    cityID = findJobResp.list.item.city_id;
                    addData(findJobResp);
                }
            } else if (findJobResp.success == 8) {
                Utility.cleanUserData(context, imageLoader, mCache);
            } else {
                MentionUtil.showToast(context, findJobResp.error);
            }
            // Runs on every branch, so the spinner shown before each POST is always hidden once a
            // reply arrives.
            loading.setVisibility(View.GONE);
        }

    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Calls setUserVisibleHint(true) and adds a fixed key/value entry to outState before the
        // superclass saves its own state.
        setUserVisibleHint(true);
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the bottom navigation to state 1 so the bar matches this tab. onHiddenChanged
        // repeats this when the tab is shown again.
        CurrentBottomState.changeBottomButtonsState(activity, 1);
        // Options for banner images and nearby-job logos. The 640 default background covers
        // loading, empty URIs and failures, and images are cached in memory and on disc.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.find_job_default_bg_640)
                .showImageForEmptyUri(R.drawable.find_job_default_bg_640)
                .showImageOnFail(R.drawable.find_job_default_bg_640)
                .cacheInMemory(true)
                .cacheOnDisc(true).build();

        // Options for brand logos, drawn with 4 dp rounded corners (converted to pixels with
        // Common.dip2px) over a 400 default background.
        options2 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_bg_400)
                .showImageForEmptyUri(R.drawable.default_bg_400)
                .showImageOnFail(R.drawable.default_bg_400)
                .cacheInMemory(true)
                .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(Common.dip2px(context, 4))) // 设置成圆角图片
                .build();

        // Options for the grid tile icons, with a default position icon for loading, empty URIs
        // and failure.
        options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_default_position)
                .showImageForEmptyUri(R.drawable.icon_default_position)
                .showImageOnFail(R.drawable.icon_default_position)
                .cacheInMemory(true)
                .cacheOnDisc(true).build();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing is done while the tab is being hidden. The reload logic below runs only when it
        // becomes visible again.
        if (hidden) {
            return;
        }
        CurrentBottomState.changeBottomButtonsState(activity, 1);
        // Refetches only when the network is up and the current response has no tiles. A response
        // with a non-empty topList is kept as is, so switching tabs does not reload a populated
        // screen.
        if (Common.isNetAvailable(activity)) {
            currentItem = 0;
            // Each condition is checked in turn so a missing list or topList is treated the same
            // as an empty one, with no NullPointerException.
            if (findJobResp == null || findJobResp.list == null || findJobResp.list.topList == null
                    || findJobResp.list.topList.size() == 0) {
                cityID = SharedPreferenceUtil.getInfoString(context, "selectCityId");
                cityName = SharedPreferenceUtil.getInfoString(context, "selectCityName");
                // When nothing was saved, the request falls back to city id "10000" and name "北京",
                // the same defaults initView writes to preferences. Unlike onActivityCreated,
                // user_lat and user_lng are not refreshed here; the map keeps whatever it already
                // holds.
                if (TextUtils.isEmpty(cityID)) {
                    cityID = "10000";
                }
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "北京";
                }
                map.put("city_id", cityID);
                map.put("city_name", cityName);
                loading.setVisibility(View.VISIBLE);
                // The reply is delivered to handler, which hides the loading view shown just
                // above.
                CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV6", map, context,
                        handler, FindJobResp.class);

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView needs view to be set, so the inflate must come first.
        view = inflater.inflate(R.layout.find_job_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history on every resume, because the detail screens may have changed the
        // cached list. When nothing is cached it starts as an empty list.
        jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
        if (jobListItems == null) {
            jobListItems = new ArrayList<JobListItem>();
        }
        // Queues the brand section once, 400 ms later, giving onActivityCreated or the network
        // reply time to set findJobResp. If the response is still null when the runnable fires,
        // the flag goes back to false so the next resume tries again.
        if (!isShowCompay) {
            isShowCompay = true;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (findJobResp == null) {
                        isShowCompay = false;
                    }

                    if (findJobResp != null && findJobResp.list != null && findJobResp.list.brandList != null) {
                        view.findViewById(R.id.tvBrand).setVisibility(View.VISIBLE);
                        showCompanyView(findJobResp.list.brandList);
                        isShowCompay = true;
                    } else {
                        view.findViewById(R.id.tvBrand).setVisibility(View.GONE);
                        rlBottomAdvisor.setVisibility(View.GONE);
                        llCompanyRoot.removeAllViews();
                    }
                }
            }, 400);
        }
        // Restarts the banner timer that onPause removed. removeMessages first prevents two
        // pending ticks, which would advance the banner twice per period.
        if (adimageListItems != null && adimageListItems.size() > 0) {
            timerHandler.removeMessages(0);
            timerHandler.sendEmptyMessageDelayed(0, 3000);
        }
        // Returning from any launched screen makes tiles, banners and rows clickable again.
        iconClicked = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prefers the cached response, which handler stores with a one-day lifetime. Only when
        // there is none is a request sent, with the current location or "0.0" for each missing
        // coordinate.
        findJobResp = (FindJobResp) mCache.getAsObject("findjobresp");
        if (findJobResp != null) {
            addData(findJobResp);
        } else {
            currentItem = 0;
            // cityID and cityName were already set by initView, which runs from onCreateView
            // before this method, so they are never empty here.
            map.put("city_id", cityID);
            map.put("city_name", cityName);
            String curLat = SharedPreferenceUtil.getInfoString(context, "curLat");
            if (TextUtils.isEmpty(curLat)) {
                curLat = "0.0";
            }
            String curLng = SharedPreferenceUtil.getInfoString(context, "curLng");
            if (TextUtils.isEmpty(curLng)) {
                curLng = "0.0";
            }
            map.put("user_lat", curLat);
            map.put("user_lng", curLng);
            loading.setVisibility(View.VISIBLE);
            CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV6", map, context,
                    handler, FindJobResp.class);
        }
    }

    /**
     * Binds the views and click handlers and sizes the banner. It must run after inflation and
     * before addData, since addData and the handlers use the fields assigned here.
     */
    @SuppressLint("NewApi")
    private void initView() {
        // Missing city preferences are both defaulted and written back, so later reads such as
        // onHiddenChanged find the same values.
        cityID = SharedPreferenceUtil.getInfoString(context, "selectCityId");
        cityName = SharedPreferenceUtil.getInfoString(context, "selectCityName");
        if (TextUtils.isEmpty(cityID)) {
            cityID = "10000";
            SharedPreferenceUtil.putInfoString(context, "selectCityId", cityID);
        }
        if (TextUtils.isEmpty(cityName)) {
            cityName = "北京";
            SharedPreferenceUtil.putInfoString(context, "selectCityName", cityName);
        }

        bannerIndexLayout = (LinearLayout) view.findViewById(R.id.bannerIndexLayout);
        llLong = (LinearLayout) view.findViewById(R.id.llLong);
        ViewLong = view.findViewById(R.id.ViewLong);
        viewLine = view.findViewById(R.id.viewLine);
        viewLineMerchantDown = view.findViewById(R.id.viewLineMerchantDown);
        viewUPcommond = view.findViewById(R.id.viewUPcommond);
        viewUpCompanyRoot = view.findViewById(R.id.viewUpCompanyRoot);
        viewLineJob = view.findViewById(R.id.viewLineJob);
        viewLineJobDown = view.findViewById(R.id.viewLineJobDown);
        loading = view.findViewById(R.id.jobLoading);

        tvTop = (TextView) view.findViewById(R.id.tvTop);
        tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        tvRight = (TextView) view.findViewById(R.id.tvRight);
        tvMerchantBrand = (TextView) view.findViewById(R.id.tvMerchantBrand);
        tvJobBrand = (TextView) view.findViewById(R.id.tvJobBrand);
        viewLineMerchant = view.findViewById(R.id.viewLineMerchant);
        tvTop.setText("找工作");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SeekActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ivRight).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, NearbyMerchantMapActivity.class);
                startActivity(intent);
            }
        });
        ivFooterBanner = (ImageView) view.findViewById(R.id.ivFooterBanner);
        viewLineIndustry = view.findViewById(R.id.viewLineIndustry);
        viewLineEmpty = view.findViewById(R.id.viewLineEmpty);
        llCompanyRoot = (LinearLayout) view.findViewById(R.id.llCompanyRoot);
        llIndustryRoot = (LinearLayout) view.findViewById(R.id.llIndustryRoot);
        llMerchantRoot = (LinearLayout) view.findViewById(R.id.llMerchantRoot);
        llJobRoot = (LinearLayout) view.findViewById(R.id.llJobRoot);
        // cityName is read from preferences again for the label. After the defaulting above it is
        // never empty, so the label normally shows the saved or default city.
        cityName = SharedPreferenceUtil.getInfoString(context, "selectCityName");
        tvLeft.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(cityName)) {
            tvLeft.setText("北京");
            cityName = "北京";
        } else {
            tvLeft.setText(cityName);
        }
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(null, null,
                activity.getResources().getDrawable(R.drawable.city_down_arrow), null);
        // Opens the city picker with request code 21. onActivityResult acts on the result code,
        // where 22 carries a new city.
        tvLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityActivity.class);
                startActivityForResult(intent, 21);
            }
        });
        ivFooterBanner.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Chat support needs both an app login and a chat SDK session. The inner branch
                // opens the chat directly when a session already exists.
                if (SharedPreferenceUtil.isLogin(context)) {
                    // Loads all local groups and conversations before ChatActivity starts.
                    if (DemoHXSDKHelper.getInstance().isLogined()) {
                        // 已登录：加载所有本地群和会话
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        Intent intent = new Intent(activity, ChatActivity.class);
                        startActivity(intent);
                    } else {
                        TelephonyManager tm = (TelephonyManager) activity
                                .getSystemService(Context.TELEPHONY_SERVICE);
                        // The device id is used as both chat user name and password. If the
                        // READ_PHONE_STATE permission is missing, the SecurityException is printed
                        // and the empty string is used.
                        String deviceId = "";
                        try {
                            deviceId = tm.getDeviceId();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        LoadingViewManager.getProgressDialog(context);
                        // A progress dialog is shown before login and dismissed in both onSuccess
                        // and onError.
                        EMChatManager.getInstance().login(deviceId, deviceId, new EMCallBack() {// 回调
                                    @Override
                                    public void onSuccess() {
                                        // The UI work on success is posted to the UI thread
                                        // through runOnUiThread.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                EMGroupManager.getInstance().loadAllGroups();
                                                EMChatManager.getInstance().loadAllConversations();
                                                Intent intent = new Intent(activity, ChatActivity.class);
                                                startActivity(intent);
                                                LoadingViewManager.dimissProgressDialog(context);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onProgress(int progress, String status) {
                                    }

                                    @Override
                                    public void onError(int code, String message) {
                                        // On any login error a busy-service toast is shown and no
                                        // chat screen opens.
                                        MentionUtil.showToast(activity, "客服太忙，稍后重试，或者拨打电话客服");
                                        LoadingViewManager.dimissProgressDialog(context);
                                    }
                                });
                    }
                } else {
                    // Logged-out users go to the code-login screen with extra "ChatActivity" =
                    // "1".
                    MentionUtil.showToast(context, "请先登录");
                    Intent intent = new Intent(context, CheckCodeLoginActivity.class);
                    intent.putExtra("ChatActivity", "1");
                    startActivity(intent);
                }
            }
        });
        view.findViewById(R.id.ivSearch).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SeekActivity.class);
                startActivityForResult(intent, 21);
            }
        });
        // One-key search passes the current cityID. Logged-out users go to login instead, with the
        // same city and the marker extra "OneKeyJobSearchActivity" = "2".
        view.findViewById(R.id.tvLong).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SharedPreferenceUtil.isLogin(context)) {
                    Intent intent = new Intent(activity, OneKeyJobSearchActivity.class);
                    intent.putExtra("city_id", cityID);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CheckCodeLoginActivity.class);
                    intent.putExtra("city_id", cityID);
                    intent.putExtra("OneKeyJobSearchActivity", "2");
                    startActivity(intent);
                }
            }
        });
        rlViewPager = (RelativeLayout) view.findViewById(R.id.rlViewPager);
        rlBottomAdvisor = (RelativeLayout) view.findViewById(R.id.rlBottomAdvisor);
        vPagerImage = (ViewPager) view.findViewById(R.id.vPagerImage);
        // Swaps ViewPager's private mScroller for a MyScroller built with an
        // AccelerateInterpolator, by reflection. If the field lookup or assignment throws, the
        // stack trace is printed and the pager keeps its own scroller.
        try {
            Field mField;
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            MyScroller mScroller = new MyScroller(activity, new AccelerateInterpolator());
            mField.set(vPagerImage, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lvMerchant = (ListView) view.findViewById(R.id.lvMerchant);
        tvcommond = (TextView) view.findViewById(R.id.tvcommond);
        tvMentionUnOpen = (TextView) view.findViewById(R.id.tvMentionUnOpen);
        sv = (VerticalScrollView) view.findViewById(R.id.sv);
        // The banner is one third of the screen width tall; on a 1080 px wide screen that gives
        // (int)(1080 / 3.0) = 360 px.
        int height = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1.0D / 3);
        vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));

        // The footer banner is half the screen width tall (540 px on a 1080 px screen). The 60 top
        // margin is raw pixels, not dp.
        int heightHalfWidth = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1.0D / 2);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                heightHalfWidth);
        params.setMargins(0, 60, 0, 0);
        ivFooterBanner.setLayoutParams(params);

    }

    /**
     * 添加数据
     * 
     * @param result
     */
    private void addData(final FindJobResp result) {
        // Does nothing for a null response, list or item, so callers may pass a partial response.
        if (result == null || result.list == null || result.list.item == null) {
            return;
        }
        // is_open 0 hides every section and divider and shows only tvMentionUnOpen. Any other
        // value restores visibility and schedules the content below.
        if (result.list.item.is_open == 0) {
            rlViewPager.setVisibility(View.GONE);
            vPagerImage.setVisibility(View.GONE);
            viewLineIndustry.setVisibility(View.GONE);
            viewLineEmpty.setVisibility(View.GONE);
            llCompanyRoot.setVisibility(View.GONE);
            llIndustryRoot.setVisibility(View.GONE);
            lvMerchant.setVisibility(View.GONE);
            tvMentionUnOpen.setVisibility(View.VISIBLE);
            llLong.setVisibility(View.GONE);
            ViewLong.setVisibility(View.GONE);
            viewLineJobDown.setVisibility(View.GONE);
            viewLineJob.setVisibility(View.GONE);
            viewLineMerchantDown.setVisibility(View.GONE);
            viewUpCompanyRoot.setVisibility(View.GONE);
            viewUPcommond.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            llMerchantRoot.setVisibility(View.GONE);
            llJobRoot.setVisibility(View.GONE);
            tvMerchantBrand.setVisibility(View.GONE);
            tvJobBrand.setVisibility(View.GONE);
            rlBottomAdvisor.setVisibility(View.GONE);
            viewLineMerchant.setVisibility(View.GONE);
            tvcommond.setVisibility(View.GONE);
        } else {
            viewLineIndustry.setVisibility(View.VISIBLE);
            llCompanyRoot.setVisibility(View.VISIBLE);
            llMerchantRoot.setVisibility(View.VISIBLE);
            llJobRoot.setVisibility(View.VISIBLE);
            llIndustryRoot.setVisibility(View.VISIBLE);
            lvMerchant.setVisibility(View.VISIBLE);
            llLong.setVisibility(View.VISIBLE);
            ViewLong.setVisibility(View.VISIBLE);
            viewLineJobDown.setVisibility(View.VISIBLE);
            viewLineJob.setVisibility(View.VISIBLE);
            viewLineMerchantDown.setVisibility(View.VISIBLE);
            viewUpCompanyRoot.setVisibility(View.VISIBLE);
            viewUPcommond.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            tvMentionUnOpen.setVisibility(View.GONE);
            // After 100 ms the three tile grids are built, and only when topList has entries.
            // positionList feeds showMerchantView and merchantCategoryList feeds showJobView. If
            // either list is null while topList is non-empty, the size() call inside those methods
            // throws.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (result.list.topList != null && result.list.topList.size() > 0) {
                        showIndustryView(result.list.topList); // 显示职业类型
                        showMerchantView(result.list.positionList); // 显示商家分类职位
                        showJobView(result.list.merchantCategoryList);// 显示职位
                        tvMerchantBrand.setVisibility(View.VISIBLE);
                        tvJobBrand.setVisibility(View.VISIBLE);
                        viewLineMerchant.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
            // Replaces the ad list. The old banner views are cleared before initData builds new
            // ones, so getCount and the indicator dots match the new list.
            adimageListItems = result.list.adimageList;
            if (adimageListItems != null && adimageListItems.size() > 0) {
                imageViews.clear();
                initData();
                rlViewPager.setVisibility(View.VISIBLE);
                vPagerImage.setVisibility(View.VISIBLE);
                vPagerImage.requestFocus();
            } else {
                rlViewPager.setVisibility(View.GONE);
                vPagerImage.setVisibility(View.GONE);
            }

            // Same once-only brand scheduling as in onResume. Note it reads findJobResp, the
            // field, so a result passed through updateJobResp that is not stored in the field does
            // not drive this section.
            if (!isShowCompay) {
                isShowCompay = true;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (findJobResp != null && findJobResp.list != null && findJobResp.list.brandList != null) {
                            view.findViewById(R.id.tvBrand).setVisibility(View.VISIBLE);
                            showCompanyView(findJobResp.list.brandList);
                            isShowCompay = true;
                        } else {
                            view.findViewById(R.id.tvBrand).setVisibility(View.GONE);
                            rlBottomAdvisor.setVisibility(View.GONE);
                            llCompanyRoot.removeAllViews();
                        }
                    }
                }, 400);
            }
            // After 500 ms, the nearby-job list is shown from NearJobList, or lvMerchant and its
            // heading tvcommond are hidden when that list is null or empty.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Guarantees a non-null list even when the response has no nearby jobs.
                    if (allMerchantItems == null) {
                        allMerchantItems = new ArrayList<JobListItem>();
                    }
                    if (result.list != null && result.list.NearJobList != null && result.list.NearJobList.size() > 0) {
                        allMerchantItems = result.list.NearJobList;
                        // The first render creates the adapter over allMerchantItems and disables
                        // lvMerchant. Row taps are handled by listeners set on each row view in
                        // getView.
                        if (dataAdapter == null) {
                            dataAdapter = new DataAdapter(activity, R.layout.job_list_item_fragment, allMerchantItems);
                            lvMerchant.setAdapter(dataAdapter);
                            Utility.setListViewHeightBasedOnChildren(lvMerchant);
                            lvMerchant.setEnabled(false);
                        } else {
                            // Later renders clear the adapter and add the new rows.
                            // Utility.setListViewHeightBasedOnChildren is called again after each
                            // change so it works on the current rows.
                            dataAdapter.clear();
                            dataAdapter.addAll(allMerchantItems);
                            Utility.setListViewHeightBasedOnChildren(lvMerchant);
                        }
                        lvMerchant.setVisibility(View.VISIBLE);
                        tvcommond.setVisibility(View.VISIBLE);
                    } else {
                        lvMerchant.setVisibility(View.GONE);
                        tvcommond.setVisibility(View.GONE);
                    }
                }
            }, 500);
            viewLineEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 工作类型
     * 
     * @param iconList
     */
    private void showIndustryView(final List<FindJobIconItem> iconList) {
        // Builds a grid of 4 tiles per row. A new horizontal row starts when i % 4 == 0, and each
        // tile goes into the last row added. For 6 items, rows start at i = 0 and i = 4, and the
        // second row holds 2 tiles that share its width by weight, because this grid adds no
        // invisible fillers.
        llIndustryRoot.removeAllViews();
        for (int i = 0; i < iconList.size(); i++) {
            if (i % 4 == 0) {
                LinearLayout childLinearLayout1 = new LinearLayout(activity);
                childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParamsP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置按钮间距
                if (i != 0) {
                    // Every row after the first gets a 10 dp gap above it.
                    layoutParamsP.topMargin = Common.dip2px(context, 10);
                }
                childLinearLayout1.setLayoutParams(layoutParamsP);
                llIndustryRoot.addView(childLinearLayout1);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 makes the tiles in a row split its width evenly.
            layoutParams.weight = 1;
            View viewIndustry = activity.getLayoutInflater().inflate(R.layout.industry_list_item, null);
            TextView tvIndustryName = (TextView) viewIndustry.findViewById(R.id.tvIndustryName);
            ImageView ivIndustryIcon = (ImageView) viewIndustry.findViewById(R.id.ivIndustryIcon);
            tvIndustryName.setText(iconList.get(i).position_title);
            imageLoader.displayImage(iconList.get(i).url, ivIndustryIcon, options1);
            viewIndustry.setLayoutParams(layoutParams);
            ((LinearLayout) llIndustryRoot.getChildAt(llIndustryRoot.getChildCount() - 1)).addView(viewIndustry);
            final FindJobIconItem findJobIconItem = iconList.get(i);
            viewIndustry.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Titles are compared literally: "赚零钱" opens AppTuiActivity, "兼职" only shows a
                    // toast and releases the debounce, and any other tile opens JobListActivity.
                    if (!iconClicked) {
                        iconClicked = true;
                        if (findJobIconItem.position_title.equals("赚零钱")) {
                            Intent intent = new Intent(activity, AppTuiActivity.class);
                            startActivity(intent);
                        } else if (findJobIconItem.position_title.equals("兼职")) {
                            MentionUtil.showToast(getActivity(), "敬请期待");
                            iconClicked = false;
                        } else {
                            // Saves the current city so the job list screen reads the same one.
                            SharedPreferenceUtil.putInfoString(context, "selectCityId", cityID);
                            SharedPreferenceUtil.putInfoString(context, "selectCityName", cityName);
                            Intent intent = new Intent(activity, JobListActivity.class);
                            intent.putExtra("city_name", cityName);
                            intent.putExtra("industryId", findJobIconItem.industry_id);
                            intent.putExtra("positionid", findJobIconItem.position_id);
                            // A "附近" tile is shown in the list screen under the title "全部". Every
                            // other tile keeps its own title.
                            if ("附近".equals(findJobIconItem.position_title)) {
                                intent.putExtra("title", "全部");
                            } else {
                                intent.putExtra("title", findJobIconItem.position_title);
                            }
                            startActivity(intent);
                        }
                    }
                }
            });
        }

    }

    /**
     * 商家分类
     * 
     * @param iconList
     */
    private void showMerchantView(final List<FindJobIconItem> iconList) {
        // Same 4-per-row grid as showIndustryView, except the last row is padded with invisible
        // cells.
        llMerchantRoot.removeAllViews();
        for (int i = 0; i < iconList.size(); i++) {
            if (i % 4 == 0) {
                LinearLayout childLinearLayout1 = new LinearLayout(activity);
                childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParamsP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置按钮间距
                if (i != 0) {
                    layoutParamsP.topMargin = Common.dip2px(context, 10);
                }
                childLinearLayout1.setLayoutParams(layoutParamsP);
                llMerchantRoot.addView(childLinearLayout1);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            View viewIndustry = activity.getLayoutInflater().inflate(R.layout.industry_list_item, null);
            TextView tvIndustryName = (TextView) viewIndustry.findViewById(R.id.tvIndustryName);
            ImageView ivIndustryIcon = (ImageView) viewIndustry.findViewById(R.id.ivIndustryIcon);
            tvIndustryName.setText(iconList.get(i).position_title);
            imageLoader.displayImage(iconList.get(i).url, ivIndustryIcon, options1);
            viewIndustry.setLayoutParams(layoutParams);
            ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1)).addView(viewIndustry);
            // Runs once, after the last real tile. Fillers reuse the same weighted layout params,
            // so each real tile stays a quarter of the row wide.
            if (iconList.size() == i + 1) {// 不是4的整数倍，后面add一个假的view占位置
                // The remainder picks how many fillers to add: 1 adds 3, 2 adds 2, 3 adds 1, and 0
                // adds none. For 6 tiles, 6 % 4 = 2, so the second row gets 2 fillers and holds 4
                // cells.
                int moreItem = iconList.size() % 4;
                if (moreItem == 1) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);

                    TextView textViewMore1 = new TextView(activity);
                    textViewMore1.setLayoutParams(layoutParams);
                    textViewMore1.setTag("more");
                    textViewMore1.setVisibility(View.INVISIBLE);

                    TextView textViewMore2 = new TextView(activity);
                    textViewMore2.setLayoutParams(layoutParams);
                    textViewMore2.setTag("more");
                    textViewMore2.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1)).addView(textViewMore);
                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1))
                            .addView(textViewMore1);
                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1))
                            .addView(textViewMore2);
                } else if (moreItem == 2) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);
                    TextView textViewMore1 = new TextView(activity);
                    textViewMore1.setLayoutParams(layoutParams);
                    textViewMore1.setTag("more");
                    textViewMore1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1)).addView(textViewMore);
                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1))
                            .addView(textViewMore1);
                } else if (moreItem == 3) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llMerchantRoot.getChildAt(llMerchantRoot.getChildCount() - 1)).addView(textViewMore);
                }
            }
            // The tile's item is captured in a final local so each click handler uses its own
            // item.
            final FindJobIconItem findJobIconItem = iconList.get(i);
            viewIndustry.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        SharedPreferenceUtil.putInfoString(context, "selectCityId", cityID);
                        SharedPreferenceUtil.putInfoString(context, "selectCityName", cityName);
                        Intent intent = new Intent(activity, JobListActivity.class);
                        intent.putExtra("city_name", cityName);
                        intent.putExtra("industryId", findJobIconItem.industry_id);
                        intent.putExtra("positionid", findJobIconItem.position_id);
                        if ("附近".equals(findJobIconItem.position_title)) {
                            intent.putExtra("title", "全部");
                        } else {
                            intent.putExtra("title", findJobIconItem.position_title);
                        }
                        // Besides the selected city preferences, also writes "city_id", the key
                        // the brand click handler also writes.
                        SharedPreferenceUtil.putInfoString(context, "city_id", cityID);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * 职位分类
     * 
     * @param iconList
     */
    private void showJobView(final List<FindJobIconItem> iconList) {
        // Same grid and filler logic as showMerchantView, but labels come from group_title instead
        // of position_title.
        llJobRoot.removeAllViews();
        for (int i = 0; i < iconList.size(); i++) {
            if (i % 4 == 0) {
                LinearLayout childLinearLayout1 = new LinearLayout(activity);
                childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParamsP = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置按钮间距
                if (i != 0) {
                    layoutParamsP.topMargin = Common.dip2px(context, 10);
                }
                childLinearLayout1.setLayoutParams(layoutParamsP);
                llJobRoot.addView(childLinearLayout1);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            View viewIndustry = activity.getLayoutInflater().inflate(R.layout.industry_list_item, null);
            TextView tvIndustryName = (TextView) viewIndustry.findViewById(R.id.tvIndustryName);
            ImageView ivIndustryIcon = (ImageView) viewIndustry.findViewById(R.id.ivIndustryIcon);
            tvIndustryName.setText(iconList.get(i).group_title);
            imageLoader.displayImage(iconList.get(i).url, ivIndustryIcon, options1);
            viewIndustry.setLayoutParams(layoutParams);
            ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(viewIndustry);

            // Pads the final row with invisible views so the remainder tiles keep quarter width.
            if (iconList.size() == i + 1) {// 不是4的整数倍，后面add一个假的view占位置
                int moreItem1 = iconList.size() % 4;
                if (moreItem1 == 1) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);

                    TextView textViewMore1 = new TextView(activity);
                    textViewMore1.setLayoutParams(layoutParams);
                    textViewMore1.setTag("more");
                    textViewMore1.setVisibility(View.INVISIBLE);

                    TextView textViewMore2 = new TextView(activity);
                    textViewMore2.setLayoutParams(layoutParams);
                    textViewMore2.setTag("more");
                    textViewMore2.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore);
                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore1);
                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore2);
                } else if (moreItem1 == 2) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);

                    TextView textViewMore1 = new TextView(activity);
                    textViewMore1.setLayoutParams(layoutParams);
                    textViewMore1.setTag("more");
                    textViewMore1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore);
                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore1);
                } else if (moreItem1 == 3) {
                    TextView textViewMore = new TextView(activity);
                    textViewMore.setLayoutParams(layoutParams);
                    textViewMore.setTag("more");
                    textViewMore.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llJobRoot.getChildAt(llJobRoot.getChildCount() - 1)).addView(textViewMore);
                }
            }
            final FindJobIconItem findJobIconItem = iconList.get(i);
            // Captures the index so the click handler can read group_id, group_title and
            // industry_id from the list.
            final int tempI = i;
            viewIndustry.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        SharedPreferenceUtil.putInfoString(context, "selectCityId", cityID);
                        SharedPreferenceUtil.putInfoString(context, "selectCityName", cityName);
                        // The MerchantListActivity intent is built before the title check but
                        // started only when the tile is not "更多". That tile opens
                        // MoreMerchantActivity with the city id instead.
                        Intent intent = new Intent(activity, MerchantListActivity.class);
                        intent.putExtra("id", iconList.get(tempI).group_id);
                        intent.putExtra("title", iconList.get(tempI).group_title);
                        intent.putExtra("industryId", iconList.get(tempI).industry_id);
                        if ("更多".equals(findJobIconItem.group_title)) {
                            Intent intent11 = new Intent(activity, MoreMerchantActivity.class);
                            intent11.putExtra("city_id", cityID);
                            startActivity(intent11);
                        } else {
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 公司列表
     *
     * @param brandList
     */
    @SuppressLint("NewApi")
    private void showCompanyView(final List<FindJobCompanyItem> brandList) {
        // Lays brands out two per row. Even indexes start a new row and take a 3 dp right margin,
        // odd indexes take a 3 dp left margin, leaving a 6 dp gap between the pair. The section's
        // container rlBottomAdvisor is made visible at the end.
        llCompanyRoot.removeAllViews();

        for (int i = 0; i < brandList.size(); i++) {
            LinearLayout.LayoutParams layoutParams;
            // A new row starts on every even index, and each card goes into the row added last.
            if (i % 2 == 0) {
                LinearLayout childLinearLayout1 = new LinearLayout(activity);
                childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParamsP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                childLinearLayout1.setLayoutParams(layoutParamsP);
                llCompanyRoot.addView(childLinearLayout1);
            }
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            if (i % 2 == 0) {
                layoutParams.rightMargin = Utility.dip2px(activity, 3);
            } else {
                layoutParams.leftMargin = Utility.dip2px(activity, 3);
            }

            View viewCompany = activity.getLayoutInflater().inflate(R.layout.company_list_item, null);
            TextView tvCompanyName = (TextView) viewCompany.findViewById(R.id.tvCompanyName);
            TextView tvDescription = (TextView) viewCompany.findViewById(R.id.tvDescription);
            ImageView ivCompanyIcon = (ImageView) viewCompany.findViewById(R.id.ivCompanyIcon);
            ImageView ivFlagIcon = (ImageView) viewCompany.findViewById(R.id.ivFlagIcon);
            View viewDotLine = viewCompany.findViewById(R.id.viewDotLine);
            // Forces a software layer on the dotted divider. setLayerType exists only from API 11,
            // hence the version check.
            if (Build.VERSION.SDK_INT >= 11) {
                viewDotLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            viewCompany.setLayoutParams(layoutParams);
            tvCompanyName.setText(brandList.get(i).brand_title);
            tvDescription.setText(brandList.get(i).description);
            // type is matched against four ArgsKeyList constants to pick the hot, new, nice or
            // eager label. Any other value hides the flag icon while keeping its space. A null
            // type throws here.
            if (brandList.get(i).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_HOT)) {
                ivFlagIcon.setImageResource(R.drawable.job_label_hot);
            } else if (brandList.get(i).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_NEW)) {
                ivFlagIcon.setImageResource(R.drawable.job_label_new);
            } else if (brandList.get(i).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_NICE)) {
                ivFlagIcon.setImageResource(R.drawable.job_label_nice);
            } else if (brandList.get(i).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_HURRY)) {
                ivFlagIcon.setImageResource(R.drawable.job_label_eager);
            } else {
                ivFlagIcon.setVisibility(View.INVISIBLE);
            }
            // Only a successful load is handled. Failures leave the options2 default image and the
            // layout's original size.
            imageLoader.displayImage(brandList.get(i).logo, ivCompanyIcon, options2, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Scales the logo width so it is 70 dp tall with its aspect ratio kept. For a
                    // 200 x 100 bitmap at density 2, 70 dp is 140 px, so width = 200 * 140 / 100 =
                    // 280 px.
                    int width = (int) (loadedImage.getWidth() * Common.dip2px(activity, 70) * 1.0 / loadedImage
                            .getHeight());
                    RelativeLayout.LayoutParams sp_params = new RelativeLayout.LayoutParams(width, Common.dip2px(
                            activity, 70));
                    sp_params.addRule(RelativeLayout.RIGHT_OF);
                    sp_params.leftMargin = 1;
                    sp_params.rightMargin = 1;
                    ivCompanyIcon.setLayoutParams(sp_params);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
            ((LinearLayout) llCompanyRoot.getChildAt(llCompanyRoot.getChildCount() - 1)).addView(viewCompany);

            // An odd brand count gets an invisible card after the last one, so the lone card keeps
            // half the row width.
            if (brandList.size() == i + 1 && brandList.size() % 2 == 1) {// 不是2的整数倍，后面add一个假的view占位置
                View viewCompany1 = activity.getLayoutInflater().inflate(R.layout.company_list_item, null);
                viewCompany1.setLayoutParams(layoutParams);
                viewCompany1.setVisibility(View.INVISIBLE);
                ((LinearLayout) llCompanyRoot.getChildAt(llCompanyRoot.getChildCount() - 1)).addView(viewCompany1);
            }
            // Captured per card so each click opens its own brand.
            final FindJobCompanyItem beanCompanyItem = brandList.get(i);
            viewCompany.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the brand page by brand_id after storing the city under "city_id".
                    if (!iconClicked) {
                        iconClicked = true;
                        SharedPreferenceUtil.putInfoString(context, "city_id", cityID);
                        Intent intent = new Intent(activity, MerchantActivityNew.class);
                        intent.putExtra("brandId", beanCompanyItem.brand_id);
                        startActivity(intent);
                    }
                }
            });
        }
        // Runs even for an empty brand list, in which case the container shows with no cards.
        rlBottomAdvisor.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one ImageView per ad. It then draws the dots, starts the 3000 ms timer, attaches a
     * new MyPageAdapter and jumps to currentItem. It requires adimageListItems to be non-empty and
     * imageViews to be freshly cleared, as addData ensures.
     */
    private void initData() {
        for (int i = 0; i < adimageListItems.size(); i++) {
            // FIT_XY stretches each ad to the full pager size. It is set again in the loading
            // callbacks so the mode holds during and after the load.
            final ImageView bannerItemView = new ImageView(activity);
            bannerItemView.setScaleType(ScaleType.FIT_XY);
            imageLoader.displayImage(adimageListItems.get(i).ad_image, bannerItemView, options,
                    new ImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String arg0, View arg1) {
                            bannerItemView.setScaleType(ScaleType.FIT_XY);
                        }

                        @Override
                        public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                        }

                        @Override
                        public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
                            bannerItemView.setScaleType(ScaleType.FIT_XY);
                        }

                        @Override
                        public void onLoadingCancelled(String arg0, View arg1) {
                        }
                    });

            // Pauses auto-advance while a finger is down or moving on the image and resumes on
            // lift or cancel. Returning false leaves the event to the pager and click handling.
            bannerItemView.setOnTouchListener(new OnTouchListener() {// 当事件在imageview上时，先执行此监听事件
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        stopGallery();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startGallery();
                        break;
                    }
                    return false;
                }
            });
            imageViews.add(bannerItemView);
        }
        // Draws the indicator dots before the adapter is attached, so the dots exist when the
        // first page is selected.
        showCurrentFlag(currentItem);
        timerHandler.removeMessages(0);
        timerHandler.sendEmptyMessageDelayed(0, 3000);
        // A new adapter is created on each call, so the pager reads the rebuilt imageViews list.
        vPagerImage.setAdapter(new MyPageAdapter());
        vPagerImage.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Since getCount equals the ad count, position is already below that count, and
                // the modulo leaves it unchanged.
                showCurrentFlag(position % adimageListItems.size());
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // currentItem is 0 after every new request. When initData runs from the cache it keeps any
        // value set earlier.
        vPagerImage.setCurrentItem((currentItem));

        // The same pause/resume handling on the pager itself covers touches that begin outside the
        // current image view.
        vPagerImage.setOnTouchListener(new OnTouchListener() {// 当事件在imageview上时，先执行此监听事件
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            stopGallery();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            startGallery();
                            break;
                        }
                        return false;
                    }
                });
        // Clears the touch flag. If a tick was skipped while touched, it also queues the next
        // tick.
        startGallery();
    }

    // Hander 自动计时器
    private Handler timerHandler = new Handler() {
        // Each tick moves to the next ad and reschedules itself 3000 ms later. During a touch it
        // schedules nothing and sets isNeedRestartRecycle instead, so startGallery restarts the
        // loop. Any exception, such as a null ad list, is swallowed and no further tick is sent.
        @Override
        public void handleMessage(android.os.Message msg) {
            try {
                if (!isOnTouch) {
                    // Wraps around at the end. With 3 ads, currentItem 2 becomes (2 + 1) % 3 = 0,
                    // and the pager jumps back to the first page.
                    currentItem = (currentItem + 1) % adimageListItems.size();
                    vPagerImage.setCurrentItem(currentItem);
                    timerHandler.sendEmptyMessageDelayed(0, 3000);
                } else if (isOnTouch) {
                    isNeedRestartRecycle = true;
                }
            } catch (Exception e) {
            }
        };
    };
    // 设置3000毫秒设置轮播时间，发送
    // 0-> timeHandler进行轮播。
    /**
     * 停止轮播
     */
    private void stopGallery() {
        // Only sets the flag. A pending tick still fires but turns into the restart marker instead
        // of moving the page.
        isOnTouch = true;
    }

    /**
     * True from ACTION_DOWN or ACTION_MOVE until ACTION_UP or ACTION_CANCEL on the banner.
     */
    private boolean isOnTouch;
    private LinearLayout bannerIndexLayout;
    /**
     * Set when a tick found the banner touched and therefore stopped rescheduling. startGallery
     * consumes it to restart the loop once.
     */
    private boolean isNeedRestartRecycle;

    /**
     * 開始輪播
     */
    private void startGallery() {
        // The restart happens only if a tick was actually skipped. This keeps a plain tap from
        // adding a second message alongside one still pending.
        isOnTouch = false;

        if (isNeedRestartRecycle) {
            isNeedRestartRecycle = false;
            timerHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Rebuilds all dots when none exist yet or their count differs from the ad count. Otherwise it
     * only swaps drawables, marking the one at index as current.
     */
    private void showCurrentFlag(int index) {
        // A count mismatch happens after a city change brings a different number of ads. The
        // layout is looked up again and emptied before the new dots are added.
        if (flagLinearLayout == null || flagLinearLayout.getChildCount() != adimageListItems.size()) {
            flagLinearLayout = (LinearLayout) view.findViewById(R.id.bannerIndexLayout);
            flagLinearLayout.removeAllViews();
            for (int i = 0; i < adimageListItems.size(); i++) {
                ImageView imageView = new ImageView(activity);
                if (i == index) {// 当前页选中
                    imageView.setImageResource(R.drawable.focus_slider_current);
                } else {
                    imageView.setImageResource(R.drawable.focus_slider_white_default);
                }

                LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                sp_params.leftMargin = Common.dip2px(activity, 2);
                sp_params.rightMargin = Common.dip2px(activity, 2);
                imageView.setLayoutParams(sp_params);
                flagLinearLayout.addView(imageView);
            }
            return;
        }

        // With unchanged counts, only the drawables change, which avoids recreating the views on
        // every page change.
        for (int i = 0; i < adimageListItems.size(); i++) {
            if (i == index) {
                ((ImageView) flagLinearLayout.getChildAt(i)).setImageResource(R.drawable.focus_slider_current);
            } else {
                ((ImageView) flagLinearLayout.getChildAt(i)).setImageResource(R.drawable.focus_slider_white_default);
            }
        }
    }

    /**
     * Serves the prebuilt banner views by position. Views are added to the pager when instantiated
     * and removed when destroyed, but stay in imageViews for reuse.
     */
    private class MyPageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per ad, with no virtual repetition, so wrap-around is done by the timer.
            return imageViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(imageViews.get(position));
            // The click listener is reattached each time the page is instantiated and reads the ad
            // at this position when tapped.
            imageViews.get(position).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        // link_type picks the destination: url, topic, job, company, job_url or
                        // merchant.
                        String type = adimageListItems.get(position).link_type;
                        final AdimageListItem adimageListItem = adimageListItems.get(position);
                        // An empty link type, or any unlisted one, opens nothing and releases the
                        // debounce so other taps still work.
                        if (TextUtils.isEmpty(type)) {
                            iconClicked = false;
                        } else if (type.equals("url")) {
                            Intent intent = new Intent(activity, UrlFragmentActivity.class);
                            intent.putExtra("title", adimageListItem.title);
                            intent.putExtra("url_string", adimageListItem.link_url);
                            startActivity(intent);
                        } else if (type.equals("topic")) {
                            Intent intent = new Intent(context, TopicDetailActivity.class);
                            intent.putExtra("topicId", adimageListItem.link_id);
                            intent.putExtra("currentPosition", 0);// 从文章 开始显示
                            startActivity(intent);
                        } else if (type.equals("job")) {
                            Intent intent = new Intent(context, JobDetailActivityNewFrist.class);
                            intent.putExtra("jobId", adimageListItem.link_id);
                            intent.putExtra("merchant_id", adimageListItem.other_id);
                            startActivity(intent);
                        } else if (type.equals("company")) {
                            Intent intent = new Intent(activity, MerchantActivityNew.class);
                            intent.putExtra("brandId", adimageListItem.link_id);
                            startActivity(intent);
                        } else if (type.equals("job_url")) {
                            Intent intent = new Intent(activity, UrlJobFragmentActivity.class);
                            intent.putExtra("title", adimageListItem.title);
                            startActivity(intent);
                        } else if (type.equals("merchant")) {
                            Intent intent = new Intent(activity, MerchantDetailActivityNew.class);
                            intent.putExtra("merchant_id", adimageListItem.link_id);
                            intent.putExtra("evaluate_point", adimageListItem.other_id);
                            startActivity(intent);
                        } else {
                            iconClicked = false;
                        }
                    }
                }
            });
            // The view itself is the page key, which isViewFromObject checks by identity.
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    @Override
    public void onPause() {
        // Stops the pending auto-advance tick while paused. onResume schedules a new one when ads
        // exist.
        super.onPause();
        timerHandler.removeMessages(0);
    }

    /**
     * Adapter for the nearby-job rows, bound to allMerchantItems. Each row view shows one
     * JobListItem and records a tap in the history before opening job details.
     */
    class DataAdapter extends ArrayAdapter<JobListItem> {
        int resourceId;
        LayoutInflater inflater;

        public DataAdapter(Context context, int resource, List<JobListItem> objects) {
            super(context, resource, objects);
            resourceId = resource;
            // The inflater comes from the fragment's activity rather than the context argument.
            inflater = activity.getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The item at this position, captured as final so the click handler below uses the
            // row's current item.
            final JobListItem bean = getItem(position);

            // 复用已有的convertView，没有时才新建
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }

            // 装载控件，一样为了提高效率使用了ViewHolder
            TextView tvSalaryUnit = ViewHolder.get(convertView, R.id.tvSalaryUnit); // 工资单位
            TextView tvSalary = ViewHolder.get(convertView, R.id.tvSalary);// 工资数额
            TextView tvSubtitle = ViewHolder.get(convertView, R.id.tvSubtitle);// 副标题
            TextView tvtitle = ViewHolder.get(convertView, R.id.tvtitle);// 主标题
            TextView tvPositionName = ViewHolder.get(convertView, R.id.tvPositionName);// 职位名称
            TextView tvHeadCount = ViewHolder.get(convertView, R.id.tvHeadCount);// 岗位其他信息，人数
            TextView tvDist = ViewHolder.get(convertView, R.id.tvDist);// 岗位其他信息，距离
            ImageView ivPositionPhoto = ViewHolder.get(convertView, R.id.ivPositionPhoto);// 职位图标
            TextView tvFlag = ViewHolder.get(convertView, R.id.tvFlag);// 已申请标志

            // 填充View
            imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
            tvPositionName.setText(bean.job_title);
            tvtitle.setText(bean.title);
            tvSubtitle.setText(bean.sub_title);
            tvSalaryUnit.setText(bean.base_treatment_unit);
            tvSalary.setText(bean.base_treatment);
            // The count and distance fields are concatenated as strings, e.g. head_count 5 gives
            // "5名", and dist "1.2" with dist_unit "km" gives "1.2km".
            tvHeadCount.setText(bean.head_count + "名");
            tvDist.setText(bean.dist + bean.dist_unit);
            // The applied flag shows only when is_apply is 1, and is set on every bind so recycled
            // rows do not keep another item's flag.
            if (bean.is_apply == 1) {
                tvFlag.setVisibility(View.VISIBLE);
            } else {
                tvFlag.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind, so a recycled row opens the job now bound to
            // it.
            convertView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!iconClicked) {
                        iconClicked = true;
                        try {
                            boolean history = false;
                            // A null or empty history is replaced by a new list before the
                            // duplicate scan.
                            if (jobListItems == null || jobListItems.isEmpty()) {
                                jobListItems = new ArrayList<JobListItem>();
                            }
                            // Linear scan by job_id: a job already in the history is not added
                            // again. Entries with a null or empty job_id never match.
                            for (int i = 0; i < jobListItems.size(); i++) {
                                if (jobListItems.get(i) != null
                                        && !TextUtils.isEmpty(jobListItems.get(i).job_id)
                                        && jobListItems.get(i).job_id.equals(bean.job_id)) {
                                    history = true;
                                    break;
                                }
                            }
                            if (!history) {
                                jobListItems.add(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The history is written back to the cache on every tap, including repeat
                        // taps, so onResume reloads the same list.
                        mCache.put("jobListItems", (Serializable) jobListItems);
                        Intent intent = new Intent(activity, JobDetailActivityNewFrist.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("jobId", bean.job_id);
                        bundle.putString("merchant_id", bean.merchant_id);
                        bundle.putString("merchantTitle", bean.merchant_title);
                        // positionid carries the row index in the list, not a job position id.
                        bundle.putInt("positionid", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code. Result 21 posts to the workIndex
        // endpoint with a new, plain Handler.
        if (resultCode == 21) {
            CommonController.getInstance().post("http://api.jobapp.example/User/workIndex", map, context, new Handler(),
                    WorkIndexResp.class);
        } else if (resultCode == 22) {
            // Result 22 carries a new city from the picker. The banner restarts from page 0 and
            // its pending tick is removed before anything else changes.
            currentItem = 0;
            timerHandler.removeMessages(0);
            cityName = data.getStringExtra("selectCityName");
            cityID = data.getStringExtra("selectCityId");
            if (!TextUtils.isEmpty(cityName)) {
                // Removes every "市" from the city name before saving and showing it, so "上海市"
                // becomes "上海". An empty name skips the whole update.
                cityName = cityName.replace("市", "");
                SharedPreferenceUtil.putInfoString(context, "selectCityName", cityName);
                SharedPreferenceUtil.putInfoString(context, "selectCityId", cityID);
                tvLeft.setText(cityName);
                map.put("city_id", cityID);
                map.put("city_name", cityName);
                // Clears the brand cards and heading and resets the once-only flag, so the brand
                // section is rebuilt for the new city on the next resume.
                if (llCompanyRoot != null) {
                    isShowCompay = false;
                    llCompanyRoot.removeAllViews();
                    view.findViewById(R.id.tvBrand).setVisibility(View.GONE);
                }
                CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV6", map, context,
                        handler, FindJobResp.class);
                // Scrolls back to the top so the new city's content starts in view.
                sv.scrollTo(0, 0);
            }
        } else if (resultCode == 100) {
            // Result 100 reads the cached response into findJobResp and writes it back with the
            // two-argument put, without re-rendering the screen.
            findJobResp = (FindJobResp) mCache.getAsObject("findjobresp");
            if (findJobResp != null) {
                mCache.put("findjobresp", findJobResp);
            }
        }
    }

    /**
     * Returns the live list itself, so callers that change it change what the banner adapter
     * serves.
     */
    public static List<ImageView> getAdViews(FindJobFragment fragment) {
        return fragment.imageViews;
    }

    public static List<AdimageListItem> getAdImages(FindJobFragment fragment) {
        return fragment.adimageListItems;
    }

    public static ViewPager getAdPager(FindJobFragment fragment) {
        return fragment.vPagerImage;
    }

    /**
     * Reads and writes the banner index that the timer and the page listener also update.
     */
    public static int getCurrentPage(FindJobFragment fragment) {
        return fragment.currentItem;
    }

    public static void setCurrentPage(FindJobFragment fragment, int page) {
        fragment.currentItem = page;
    }

    /**
     * Redraws the indicator dots for the given page. It needs adimageListItems to be set, as
     * showCurrentFlag does.
     */
    public static void setPage(FindJobFragment fragment, int page) {
        fragment.showCurrentFlag(page);
    }

    /**
     * Exposes the carousel timer, which reschedules itself with message 0 every 3000 ms.
     */
    public static Handler getTimerHandler(FindJobFragment fragment) {
        return fragment.timerHandler;
    }

    /**
     * Reports the touch flag that makes the timer skip a tick.
     */
    public static boolean isPaused(FindJobFragment fragment) {
        return fragment.isOnTouch;
    }

    /**
     * Sets the restart marker so the next triggerResume or startGallery call queues a new tick.
     */
    public static void markPendingScroll(FindJobFragment fragment) {
        fragment.isNeedRestartRecycle = true;
    }

    /**
     * pauseCarousel and triggerResume route to stopGallery and startGallery, with the same rules
     * as touch events.
     */
    public static void pauseCarousel(FindJobFragment fragment) {
        fragment.stopGallery();
    }

    public static void triggerResume(FindJobFragment fragment) {
        fragment.startGallery();
    }

    public static ImageView getCardImage(FindJobFragment fragment) {
        return fragment.ivFooterBanner;
    }

    public static FindJobResp getJobResp(FindJobFragment fragment) {
        return fragment.findJobResp;
    }

    public static void setJobResp(FindJobFragment fragment, FindJobResp resp) {
        fragment.findJobResp = resp;
    }

    /**
     * Renders the given response through addData without storing it in findJobResp. The delayed
     * brand section still reads the field.
     */
    public static void updateJobResp(FindJobFragment fragment, FindJobResp resp) {
        fragment.addData(resp);
    }

    public static Handler getNetHandler(FindJobFragment fragment) {
        return fragment.handler;
    }

    /**
     * Builds a new FindJobCityHandler bound to this fragment on every call.
     */
    public static Handler getOtherHandler(FindJobFragment fragment) {
        return new FindJobCityHandler(fragment);
    }

    public static String getCityId(FindJobFragment fragment) {
        return fragment.cityID;
    }

    public static String getCityName(FindJobFragment fragment) {
        return fragment.cityName;
    }

    /**
     * Accessors for the bean field, which nothing else in this class reads or writes.
     */
    public static BaseBean getPendingBean(FindJobFragment fragment) {
        return fragment.bean;
    }

    public static void setPendingBean(FindJobFragment fragment, BaseBean bean) {
        fragment.bean = bean;
    }
}

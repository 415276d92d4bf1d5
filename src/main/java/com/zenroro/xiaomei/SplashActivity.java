/*
 * Runs the launch screen. On first launch it shows a four-page swipeable guide with dot indicators
 * and records that the guide was seen; on later launches it shows a logo screen and runs the
 * update check. In both cases it starts a location client when the application holds no
 * coordinates, and it posts a device-ID request when no cached response is read back. Helper
 * listeners, a handler and a pager adapter are built with this activity and reach its private
 * state through the static accessors below. Location fixes are written to the application object
 * and to preferences, and the client stops on a positive fix or on destroy.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenroro.xiaomei.bean.GetDidResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.ApkUpdate;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import unnamed.SplashDidHandler;
import unnamed.ApkUpdateListener;
import unnamed.SplashDelayedMainRunnable;
import unnamed.SplashImageOneListener;
import unnamed.SplashImageTwoListener;
import unnamed.SplashImageThreeListener;
import unnamed.SplashImageFourListener;
import unnamed.SplashEnterClickListener;
import unnamed.SplashPageChangeListener;
import unnamed.SplashPagerAdapter;

public class SplashActivity extends Activity  {

    /**
     * Delay in milliseconds that startDelayedMain waits before posting its runnable, so 500 ms.
     */
    private final int splashDelay = 500;

    /**
     * Set to true by onBackPressed and read through isExit, so work that runs later can see that
     * the user backed out.
     */
    private boolean exitFlag = false;
    private boolean unusedFlag = false;
    /**
     * Starts as true but is overwritten in onCreate from the "is_first" preference. It picks the
     * guide branch or the logo branch and is exposed through isShowingGuide.
     */
    private boolean isFirstRun = true;

    private ViewPager guidePager;
    private LinearLayout indicatorLayout;
    private Button startButton;
    /**
     * Filled only in the guide branch, with the four guide pages in swipe order. Its size sets how
     * many indicator dots updateIndicator creates or updates.
     */
    private List<View> pageViews = new ArrayList<View>();
    private View guidePage1;
    private View guidePage2;
    private View guidePage3;
    private View guidePage4;
    /**
     * Only assigned in the logo branch, so it stays null during the first-run guide; the null
     * checks near the end of onCreate depend on this.
     */
    private ImageView logoImage;
    private ImageView guideImage1;
    private ImageView guideImage2;
    private ImageView guideImage3;
    private ImageView guideImage4;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private ACache cache;
    private GetDidResp didResp;

    /**
     * Given to CommonController as the callback target of the device-ID post, and built with this
     * activity.
     */
    private Handler didHandler = new SplashDidHandler(this);
    /**
     * Stays null unless onCreate started location, which is why stopLocationClient and the
     * listener test it for null.
     */
    public LocationClient mLocationClient = null;  
    public BDLocationListener myListener = new MyLocationListener(this);
    
    public UILApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The cache must be obtained first, because it is used for the removal just below and for
        // the read of "GetDidResp" later in this method.
        cache = ACache.get(this);
        ScreenManager.getScreenManager().pushActivity(this);

        cache.remove("GetDidResp");
        // Defaults to true when the preference was never written, so a fresh install shows the
        // guide.
        isFirstRun = SharedPreferenceUtil.getInfoBoolean(this, "is_first", true);

        ApkUpdate apkUpdate = new ApkUpdate(this, new ApkUpdateListener(this));

        Common.initSDK(this);
        app = (UILApplication) getApplication();
        // 启动定位
        if (app.curLat == 0 && app.curLng == 0) {
			// 启动定位
			mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
			mLocationClient.registerLocationListener(myListener); // 注册监听函数
			LocationClientOption option = new LocationClientOption();
			option.setOpenGps(true); // 是否打开GPS
			option.setAddrType("all");// 返回的定位结果包含地址信息
			option.setCoorType("gcj02");// 返回的定位结果是国测局经纬度
			option.setScanSpan(5000);// 设置发起定位请求的间隔时间为5000ms
			option.disableCache(true);// 禁止启用缓存定位
			option.setPoiNumber(5); // 设置poi查询个数上限
			option.setPoiDistance(1000); // 设置 poi查询距离
			option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息
			mLocationClient.setLocOption(option);
			// The 5000 ms scan span repeats fixes. Updates keep arriving until MyLocationListener
			// stops the client on a positive fix or onDestroy calls stopLocationClient.
			mLocationClient.start();
			mLocationClient.requestLocation();
		}
        if (isFirstRun) {
            setContentView(R.layout.activity_splash);

            // Pages are inflated with no parent; the pager attaches them later through the
            // adapter.
            guidePage1 = (LayoutInflater.from(this)).inflate(R.layout.guide_page_1, null);
            guidePage2 = (LayoutInflater.from(this)).inflate(R.layout.guide_page_2, null);
            guidePage3 = (LayoutInflater.from(this)).inflate(R.layout.guide_page_3, null);
            guidePage4 = (LayoutInflater.from(this)).inflate(R.layout.guide_page_4, null);

            guidePager= (ViewPager) findViewById(R.id.vp_splash_pager);
            // The start button belongs to the fourth page's layout, so it is looked up in
            // guidePage4 and not in the activity's content view.
            startButton = (Button) guidePage4.findViewById(R.id.button_start);
            guideImage1 = (ImageView) guidePage1.findViewById(R.id.guide_image_1);
            imageLoader.displayImage("drawable://" + R.drawable.guide_page_image_1, guideImage1, new SplashImageOneListener(this));
            guideImage2 = (ImageView) guidePage2.findViewById(R.id.guide_image_2);
            imageLoader.displayImage("drawable://" + R.drawable.guide_page_image_2, guideImage2, new SplashImageTwoListener(this));
            guideImage3 = (ImageView) guidePage3.findViewById(R.id.guide_image_3);
            imageLoader.displayImage("drawable://" + R.drawable.guide_page_image_3, guideImage3, new SplashImageThreeListener(this));
            guideImage4 = (ImageView) guidePage4.findViewById(R.id.guide_image_4);
            imageLoader.displayImage("drawable://" + R.drawable.guide_page_image_4, guideImage4, new SplashImageFourListener(this));
            startButton.setOnClickListener(new SplashEnterClickListener(this));

            pageViews.add(guidePage1);
            pageViews.add(guidePage2);
            pageViews.add(guidePage3);
            pageViews.add(guidePage4);
            // The adapter reads its pages through getPageViews, so all four must be added before
            // it is set.
            SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(this, (byte) 0);
            guidePager.setAdapter(pagerAdapter);
            // This must run after pageViews is filled, because the first call creates one dot per
            // page. Called earlier, it would create no dots, and later calls would get null
            // children from getChildAt.
            updateIndicator(0);
            guidePager.setOnPageChangeListener(new SplashPageChangeListener(this));
            // Writing false here sends every later launch to the logo branch.
            SharedPreferenceUtil.putInfoBoolean(this, "is_first", false);
            SharedPreferenceUtil.getInfoString(this, "");

        } else { // 启动图界面
            // Logo branch. The update check runs only on launches after the first.
            setContentView(R.layout.splash);
            logoImage = (ImageView) findViewById(R.id.splash_company_logo);
            apkUpdate.isUpdate();
        }
        didResp = (GetDidResp)cache.getAsObject("GetDidResp");
        if(didResp == null) {
        	TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        	String deviceName  = android.os.Build.MODEL;
        	String imeiCode = "";
        	try {
        		// getDeviceId throws SecurityException when the phone-state permission is missing.
        		// In that case imeiCode keeps its initial empty value, and that value is sent as
        		// dsn.
        		imeiCode = tm.getDeviceId();
        	} catch (SecurityException e) {
        		e.printStackTrace();
        	}
        	String os = Build.VERSION.RELEASE;
        	TimeZone tz = TimeZone.getDefault();
        	tz.toString();
        	String timeZone2 = tz.getID();
        	String clientType = "android";
        	// The channel comes from manifest meta-data through getChanel and is encoded before it
        	// goes into the URL text and the parameters.
        	String chanel = Common.encode(getChanel(this));
        	String version = Common.getVersionName(this);
        	String dsn = imeiCode;
        	StringBuffer strBuf = new StringBuffer();
        	strBuf.append("http://api.service.example/company.companyDetail/").append("uuid/").append(imeiCode).append("/device/").append(deviceName).append("/source/").append(chanel)
        		.append("/os/android.").append(os).append("/zone/").append(timeZone2);
        	// LinkedHashMap keeps the parameters in insertion order.
        	LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
        	params.put("dsn", dsn);
        	params.put("clientType", clientType);
        	params.put("chanel", chanel);
        	params.put("os", os);
        	params.put("zone",  timeZone2);
        	params.put("device", deviceName);
        	params.put("version", version);
    		
    		
    		// Posted without a token. CommonController gets the handler and GetDidResp.class, so
    		// the reply goes to didHandler as that type.
    		CommonController.getInstance().postNoToken("http://api.service.example/System/getDID", params, SplashActivity.this, didHandler, GetDidResp.class);
        	
        	System.out.println("urlString= " + strBuf.toString());
        } else {
    		// With a response already present, its logo URL is shown when it is non-empty.
    		// logoImage is null in the guide branch, hence the guards before changing visibility.
    		if(!TextUtils.isEmpty(didResp.logo)) {
    			imageLoader.displayImage(didResp.logo, logoImage);
    			if(logoImage != null)
    				logoImage.setVisibility(View.VISIBLE);
    		} else {
    			if(logoImage != null)
    				logoImage.setVisibility(View.GONE);
    		}
        }
    }
    
    /**
     * new Handler() binds to the looper of the calling thread, so this must be called from a
     * thread that has one, such as the main thread.
     */
    public static void startDelayedMain(SplashActivity splashActivity) {
    	new Handler().postDelayed(new SplashDelayedMainRunnable(splashActivity), splashActivity.splashDelay);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitFlag = true;
    }

    /**
     * Returns "000000" when the "BaiduMobAd_CHANNEL" key is absent. It also returns "000000" on
     * any exception, including a null metaData bundle or a package lookup failure.
     */
    public String getChanel(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object obj = appInfo.metaData.get("BaiduMobAd_CHANNEL");
            return obj == null ? "000000" : obj.toString();

        } catch (Exception e) {
            return "000000";
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Stops location updates so the listener does not keep receiving fixes for a destroyed
    	// activity.
    	stopLocationClient();
    }
    
    /**
     * Does nothing when location was never started. Otherwise it unregisters the listener first
     * and calls stop only when the client is still running.
     */
    public void stopLocationClient() {
    	// 停止定位，并放开监听
    	if (mLocationClient != null) {
    		mLocationClient.unRegisterLocationListener(myListener);
    		if (mLocationClient.isStarted()) {
    			mLocationClient.stop();
    		}
    	}
    }
    
    /**
     * Static accessors from here on give the helper classes, which get this activity in their
     * constructors, access to private fields.
     */
    public static List<View> getPageViews(SplashActivity splashActivity) {
    	return splashActivity.pageViews;
    }
    
    public static void selectPage(SplashActivity splashActivity, int position) {
		splashActivity.updateIndicator(position);		
	}

	/**
	 * The first call finds the indicator container and builds one dot per page; later calls only
	 * swap dot images. Example with 4 pages and position 2: dot 2 gets the "on" image and dots 0,
	 * 1 and 3 get "off".
	 */
	private void updateIndicator(int position) {
		if (this.indicatorLayout == null) {
			this.indicatorLayout = (LinearLayout)findViewById(R.id.ly_splash_indicators);
			for (int i = 0; i < this.pageViews.size(); i++) {
				ImageView indicator = new ImageView(this);
				if (i == position) {
					indicator.setImageResource(R.drawable.splash_indicator_on);
				} else {
					indicator.setImageResource(R.drawable.splash_indicator_off);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each dot gets 2 dp of margin on both sides, converted to pixels for this screen.
				layoutParams.leftMargin = Common.dip2px(this, 2.0f);
				layoutParams.rightMargin = Common.dip2px(this, 2.0f);
				indicator.setLayoutParams(layoutParams);
				this.indicatorLayout.addView(indicator);
			}
			return;
		}
		for (int j = 0; j < pageViews.size(); j++) {
			ImageView indicator = (ImageView)this.indicatorLayout.getChildAt(j);
			if (j == position) {
				indicator.setImageResource(R.drawable.splash_indicator_on);
			} else {
				indicator.setImageResource(R.drawable.splash_indicator_off);
			}
		}
	}
	
	public static boolean isExit(SplashActivity splashActivity) {
		return splashActivity.exitFlag;
	}

	public static ImageView getLogoImage(SplashActivity splashActivity) {
		return splashActivity.logoImage;
	}

	public static ImageLoader getImageLoader(SplashActivity splashActivity) {
		return splashActivity.imageLoader;
	}

	public static GetDidResp getDidResp(SplashActivity splashActivity) {
		return splashActivity.didResp;
	}

	public static ACache getCache(SplashActivity splashActivity) {
		return splashActivity.cache;
	}

	public static void setDidResp(SplashActivity splashActivity,
			GetDidResp resp) {
		splashActivity.didResp = resp;
	}

	public static ImageView getGuideImage1(SplashActivity splashActivity) {
		return splashActivity.guideImage1;
	}
	public static ImageView getGuideImage2(SplashActivity splashActivity) {
		return splashActivity.guideImage2;
	}
	public static ImageView getGuideImage3(SplashActivity splashActivity) {
		return splashActivity.guideImage3;
	}
	public static ImageView getGuideImage4(SplashActivity splashActivity) {
		return splashActivity.guideImage4;
	}

	public static boolean isShowingGuide(SplashActivity splashActivity) {
		return splashActivity.isFirstRun;
	}

	/**
	 * Returns the same field as getLogoImage.
	 */
	public static ImageView getLogoView(SplashActivity splashActivity) {
		return splashActivity.logoImage;
	}

	/**
	 * These four return the same fields as getGuideImage1 through getGuideImage4.
	 */
	public static ImageView getGuideImageOne(SplashActivity splashActivity) {
		return splashActivity.guideImage1;
	}

	public static ImageView getGuideImageTwo(SplashActivity splashActivity) {
		return splashActivity.guideImage2;
	}

	public static ImageView getGuideImageThree(SplashActivity splashActivity) {
		return splashActivity.guideImage3;
	}

	public static ImageView getGuideImageFour(SplashActivity splashActivity) {
		return splashActivity.guideImage4;
	}

	/**
	 * Same effect as selectPage: it refreshes the indicator dots for the given position.
	 */
	public static void setCurrentPage(SplashActivity splashActivity, int position) {
		selectPage(splashActivity, position);
	}

	/**
	 * Receives fixes from the location client and writes them into the activity's UILApplication.
	 */
	public static class MyLocationListener implements BDLocationListener {
		final SplashActivity activity;

		public MyLocationListener(SplashActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				try {
					// Coordinates are stored before the check, so even a non-positive fix
					// overwrites the application's values.
					activity.app.curLat = location.getLatitude();
					activity.app.curLng = location.getLongitude();
					// The client is stopped only when both latitude and longitude are strictly
					// positive; any other fix leaves it running at the 5 s interval.
					if(activity.app.curLat > 0 && activity.app.curLng > 0 ) {
						if (activity.mLocationClient != null && activity.mLocationClient.isStarted()) {
							activity.mLocationClient.stop();
						}
					}
					// Saved as strings through string concatenation, so later launches can read
					// the last fix from preferences.
					SharedPreferenceUtil.putInfoString(activity, "curLat", activity.app.curLat + "");
					SharedPreferenceUtil.putInfoString(activity, "curLng", activity.app.curLng + "");
				} catch (Exception e) {
					// Any exception while storing is printed and dropped, so a bad fix cannot
					// crash the callback.
					e.printStackTrace();
				}
			}

		}

		/**
		 * Left empty, so POI results are ignored.
		 */
		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		
		}

	}
}

/*
 * Holds process-wide state. onCreate stores the instance returned by getInstance and initializes
 * push, maps, the image loader, sharing and the chat helper. The class also keeps mutable app-wide
 * fields for other screens to read and write: the user's current coordinates, a default city code
 * and name, and a flag-and-bitmap pair.
 */
package com.zenroro.xiaomei;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.zenroro.xiaomei.chat.DemoHXSDKHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UILApplication extends FrontiaApplication {
	/**
	 * Assigned in onCreate, so getInstance returns null if it is called before the application has
	 * been created.
	 */
	private static UILApplication instance;
	/**
	 * Created when the class loads, but it is only initialized through onInit in onCreate.
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	
	public double curLng = 0;//当前用户所在经度
	public double curLat = 0;//当前用户所在纬度
	
	public String cityNumber = "101010100";
	public String cityName = "北京";
	
	public boolean isPhoto;
	public Bitmap name;
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Debug mode is switched on before the push SDK is initialized.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		SDKInitializer.initialize(getApplicationContext()); 
		initImageLoader(getApplicationContext());
		ShareSDK.initSDK(getApplicationContext());
		hxSDKHelper.onInit(getApplicationContext());
	}
	
	public static UILApplication getInstance() {
		return instance;
	}

	/**
	 * Must run before any ImageLoader display call. The loader threads run one step below normal
	 * priority and only one size of each image is kept in memory. Disk cache files are named by an
	 * MD5 of the image URI, the newest queued task loads first (LIFO), and the disk cache is
	 * capped at 15 MB (15,728,640 bytes).
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom. You can tune every option, you may tune some of them,
		// or you can create default configuration by
		//  ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			.threadPriority(Thread.NORM_PRIORITY - 1)
			.denyCacheImageMultipleSizesInMemory()
			.discCacheFileNameGenerator(new Md5FileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.discCacheSize(15 * 1024 * 1024)
			.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	public boolean isPhoto() {
		return isPhoto;
	}
	public void setPhoto(boolean isPhoto) {
		this.isPhoto = isPhoto;
	}
	public Bitmap getName() {
		return name;
	}

	public void setName(Bitmap name) {
		this.name = name;
	}
	
	
}

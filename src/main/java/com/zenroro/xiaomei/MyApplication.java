/*
 * Sets up the process once at start: it stores the running instance for static access, starts
 * push, image loading and the chat helper, and keeps default location and city values.
 */
package com.zenroro.xiaomei;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.zenroro.xiaomei.chat.DemoHXSDKHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class MyApplication extends Application{
	/**
	 * Set in onCreate, so getInstance returns null before that runs.
	 */
	private static MyApplication instance;
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	public double curLng = 0;
	public double curLat = 0;
	public String cityNumber ="101010100";
	public String cityName="北京";
	
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		initImageLoader(getApplicationContext());
		hxSDKHelper.onInit(getApplicationContext());
	}
	
	public static MyApplication getInstance(){
		return instance;
	}
	
	public static void initImageLoader(Context context) {
		// Loader threads run one step below normal priority, keep one size per image in memory,
		// name disk files by MD5, serve the newest request first and cap the disk cache at 15 MiB
		// (15,728,640 bytes).
		@SuppressWarnings("deprecation")
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 1)// 设置线程的优先级
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheSize(15 * 1024 * 1024).build();

		ImageLoader.getInstance().init(config);
	}
	
}

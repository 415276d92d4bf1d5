/*
 * Describes one downloadable app for a list. It mixes String data fields with UI state kept as
 * objects and ints: the icon bitmap, progress and the downloaded file.
 */
package com.zenroro.xiaomei.bean;

import android.graphics.Bitmap;

import java.io.File;

public class AppsItem {
	public int id;
	public String title;
	public String icon;
	public String size;
	public String type;
	public String is_download;
	public String url;	
	public String des;
	public String rjxj;
	public String bb;
	public String db_star;
	public String download_count;
	
	public String fl;	
	public Bitmap iconBitmap;
	public String pkg;	
	public String bonus;  //积分数
	
	/**
	 * Holds one of the T_ constants below; as an int field it starts at 0, which is T_INSTALL (not
	 * installed).
	 */
	public int t_install;//是安装未安装的状态的标志位
	
	public static final int T_INSTALL = 0;//未安装
	public static final int T_DOWNLOADING = 1;//下载中
	public static final int T_INSTALLED = 2;//已安装
	public static final int T_DOWNLOADED = 3;//已下载
	public static final int T_CANCELING = 4;//取消下载中
	
	
	public static final int TYPE_MRP = 1;
	public static final int TYPE_APK = 2;//手机app应用
	public int progress;// 用来显示下载,安装进度
	public File downLoadApk;
}

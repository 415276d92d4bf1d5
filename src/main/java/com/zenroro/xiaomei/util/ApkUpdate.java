/*
 * The constructor reads the installed version name and creates an ApkUpdateHandler bound to this
 * object. isUpdate() posts the version, platform and app id to XiaoMeiApi.CHECKVERSION through
 * CommonController without a progress dialog, passing that handler and UpdateResp.class. The
 * private fields are reachable from outside only through the static accessors below.
 */
package com.zenroro.xiaomei.util;

import android.content.Context;
import android.os.Handler;

import com.zenroro.xiaomei.bean.UpdateResp;
import com.zenroro.xiaomei.controller.CommonController;

import java.util.LinkedHashMap;

import unnamed.ApkUpdateHandler;

/**
 * 版本更新检查：向服务器查询最新版本，由ApkUpdateHandler比较版本、弹出更新对话框，
 * 结果通过UpdateEvent通知调用方：0 无需更新，1 用户确认更新，2 用户取消，3 必须更新（附下载地址）
 */
public class ApkUpdate {
	private final Context context;
	private final UpdateEvent listener;
	private final String currentVersion;
	private final Handler handler;
	private UpdateResp updateResp;
	private String whatsNew;
	private String downloadUrl;

	public ApkUpdate(Context context, UpdateEvent listener) {
		this.context = context;
		this.listener = listener;
		this.currentVersion = Common.getVersionName(context);
		this.handler = new ApkUpdateHandler(this);
	}

	/**
	 * 查询服务器上的最新版本
	 */
	public void isUpdate() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// Request fields: the current version name, a fixed platform string and a fixed app id.
		map.put("version", currentVersion);
		map.put("platform", "Android");
		map.put("app_id", "10001");
		CommonController.getInstance().postNoProgressDialog(XiaoMeiApi.CHECKVERSION, map, context, handler,
				UpdateResp.class);
	}

	/**
	 * Static accessors take the instance explicitly. updateResp, whatsNew and downloadUrl stay
	 * null until their setters are called.
	 */
	public static UpdateResp getUpdateResp(ApkUpdate apkUpdate) {
		return apkUpdate.updateResp;
	}

	public static void setUpdateResp(ApkUpdate apkUpdate, UpdateResp updateResp) {
		apkUpdate.updateResp = updateResp;
	}

	public static UpdateEvent getListener(ApkUpdate apkUpdate) {
		return apkUpdate.listener;
	}

	public static String getWhatsNew(ApkUpdate apkUpdate) {
		return apkUpdate.whatsNew;
	}

	public static void setWhatsNew(ApkUpdate apkUpdate, String whatsNew) {
		apkUpdate.whatsNew = whatsNew;
	}

	public static String getDownloadUrl(ApkUpdate apkUpdate) {
		return apkUpdate.downloadUrl;
	}

	public static void setDownloadUrl(ApkUpdate apkUpdate, String downloadUrl) {
		apkUpdate.downloadUrl = downloadUrl;
	}

	public static String getCurrentVersion(ApkUpdate apkUpdate) {
		return apkUpdate.currentVersion;
	}

	public static Context getContext(ApkUpdate apkUpdate) {
		return apkUpdate.context;
	}

	/**
	 * 更新检查结果回调
	 */
	public interface UpdateEvent {
		void eventType(int type, String url);
	}
}

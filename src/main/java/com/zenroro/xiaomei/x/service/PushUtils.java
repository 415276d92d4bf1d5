package com.zenroro.xiaomei.x.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class PushUtils {

	/**
	 * Reads a value from the application's meta-data in the manifest (for example the push
	 * "api_key"); returns null when the key is absent.
	 */
	public static String getMetaValue(Context context, String metaKey) {
		String metaValue = null;
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = ai.metaData;
			if (null != metaData) {
				Object value = metaData.get(metaKey);
				if (null != value) {
					metaValue = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return metaValue;
	}
}

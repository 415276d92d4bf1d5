/*
 * Holds two fixed storage path strings: a folder and a file name inside it.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;

public class Config {
	@SuppressLint("SdCardPath")
	public static final String savePath = "/xiaomei";
	public static final String saveFileName = "/xiaomei/xiaomei_dy_apk";
}

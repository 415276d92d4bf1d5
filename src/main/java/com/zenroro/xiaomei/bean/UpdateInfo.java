package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
	public String version_id;
	public String user_id;
	public String platform;
	public String version;
	public String url;
	/**
	 * is_suport and is_audit are string flags, so compare their text, not a boolean.
	 */
	public String is_suport;
	public String whatsnew;
	public String is_audit;
	public String app_id;
	/**
	 * Byte length of the package at url, compared with a downloaded file's length.
	 */
	public long size;
}

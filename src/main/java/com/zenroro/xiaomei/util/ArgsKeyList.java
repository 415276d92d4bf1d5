/*
 * Tag type codes the server returns for brand job postings. They are strings, so compare them with
 * equals.
 */
package com.zenroro.xiaomei.util;

/**
 * 参数常量
 */
public class ArgsKeyList {
	// 品牌招聘标签类型（服务器返回的type）
	public static final String COMPANY_JOB_RECUIT_TYPE_HOT = "1";// 热
	public static final String COMPANY_JOB_RECUIT_TYPE_NEW = "2";// 新
	public static final String COMPANY_JOB_RECUIT_TYPE_NICE = "3";// 优
	public static final String COMPANY_JOB_RECUIT_TYPE_HURRY = "4";// 急
}

/*
 * Defines shared string constants, one distinct value each, so every part of the program that uses
 * one of these flag names reads the same spelling from a single place. Several values differ from
 * their constant name in wording or case. String comparison with equals is case-sensitive, so
 * compare against the constant rather than retyping the value.
 */
package com.zenroro.xiaomei.util;

public class FragmentFlagNameList {
	
	public static final String MOREFRAGMENT = "morefragment";
	
	/**
	 * The value is interview_fragment, not a spelling of the constant name; THREEFRAGMENT likewise
	 * holds recruit_fragment.
	 */
	public static final String FINDJOBFRAGMENT = "interview_fragment";
	
	public static final String WORKFRAGMENT = "WorkFragment";
	
	public static final String THREEFRAGMENT = "recruit_fragment";
	
	public static final String HELPFRAGMENT = "HelpFragment";
	
	/**
	 * ONE and TWO hold plain lowercase words rather than the Fragment-suffixed form most values
	 * use.
	 */
	public static final String ONE = "one";
	public static final String TWO = "two";
	
	public static final String MYFRAGMENT = "MyFragment";
	
	public static final String INVITEFRAGMENT = "InviteFragment";
	
	public static final String POSTFRAGMENT = "PostFragment";
	
	public static final String RELEASEPOSTFRAGMENT = "ReleasePostFragment";
	
	public static final String ABOUTUSFRAGMENT = "AboutUsFragment";
	
	public static final String ACOUNTFRAGMENT = "AcountFragment";
	
	/**
	 * Starts lowercase, as morefragment does, while most other values are capitalized.
	 */
	public static final String ACADEMYFRAGMENT = "academyFragment";
	
	public static final String MYPICFRAGMENT = "MyPicFragment";
	
	public static final String URLFRAGMENT = "UrlFragment";
	
	public static final String CHARGECALLFRAGMENT = "ChargeCallFragment";
	public static final String SENDINVITECODEFRAGMENT = "SendInviteCodeFragment";
	
	
	public static final String FEEDBACKFRAGMENT = "FeedBackFragment";
	
	public static final String SAVETOBANKFRAGMENT = "SaveToBankFragment";
	
	public static final String USERWALLETFRAGMENT = "UserWalletFragment";
	
	public static final String SETTINGFRAGMENT = "SettingFragment";
	
	public static final String WAITWORKFRAGMENT = "WaitWorkFragment";
	
	public static final String NEWENLISTFRAGMENT = "NewEnlistFragment";
	
	public static final String COMPANYINFOFRAGMENT = "CompanyInfoFragment";

	

}

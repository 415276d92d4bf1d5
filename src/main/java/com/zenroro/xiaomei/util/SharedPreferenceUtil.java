/*
 * Reads and writes single values in one private SharedPreferences file named sharedpreference_id.
 * Each put opens an editor, writes one key and commits it, ignoring the success flag that commit
 * returns. Getters return the caller's default when the key is absent, or an empty string in the
 * case of getInfoString.
 */
package com.zenroro.xiaomei.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

	public static boolean isLogin(Context context) {
		  SharedPreferences s = getUserSharePrerences(context);
		  // Defaults to false, so a missing is_login key reads as logged out.
		  boolean b = s.getBoolean("is_login", false);
		  return b;
	  }
	 public static SharedPreferences getUserSharePrerences(Context c) {
			SharedPreferences sp = c.getSharedPreferences("sharedpreference_id", Context.MODE_PRIVATE);
			
			return sp;
		}

	/*
	 * 保存
	 */
	 public static void putInfoString(Context c,String name ,String value){
		SharedPreferences sp=getUserSharePrerences(c);
		SharedPreferences.Editor e = sp.edit();
		e.putString(name,value);
		// commit writes to disk before returning, on the calling thread.
		e.commit();
	}
	 /*
		 * 保存
		 */
		 public static void putIntInfo(Context c,String name ,int value){
			SharedPreferences sp=getUserSharePrerences(c);
			SharedPreferences.Editor e = sp.edit();
			e.putInt(name,value);
			e.commit();
		}
	/*
	 * 获取
	 */
	 public static String getInfoString(Context c,String name){
		String value;
		SharedPreferences sp=getUserSharePrerences(c);
		value=sp.getString(name, "");
		return value;
	}
	 /**
	  * The value parameter doubles as the default and is overwritten with the stored result.
	  */
	 public static int getIntInfo(Context c,String name,int value){
			SharedPreferences sp=getUserSharePrerences(c);
			value=sp.getInt(name, value);
			return value;
		}
	 
	 public static void putInfoBoolean(Context c,String name,boolean value){
		SharedPreferences sp=getUserSharePrerences(c);
		SharedPreferences.Editor e= sp.edit();
		e.putBoolean(name,value);
		e.commit();
	}
	 public static boolean getInfoBoolean(Context c,String name,boolean value){
		SharedPreferences sp=getUserSharePrerences(c);
		value=sp.getBoolean(name, value);
		return value;
	}
}

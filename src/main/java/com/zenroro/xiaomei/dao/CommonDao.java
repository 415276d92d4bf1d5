/*
 * Builds HTTP requests with the LiteHttp client and parses the JSON replies into the requested
 * type with the gson instance from BaseDao. Most POSTs add the stored uid, send each non-empty
 * parameter as a multipart string part, and attach the MD5 token that getToken derives from the
 * user id, the check code and the last URL segment. The synchronous methods block the calling
 * thread, which is why CommonController runs them on its executor. postAsync instead hands the
 * request to an async executor and reports through AsyncEvent. When Log.isPrint is set, the full
 * request path is copied to the clipboard, which needs an Activity context.
 */
package com.zenroro.xiaomei.dao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.litesuits.android.log.Log;
import com.litesuits.http.LiteHttpClient;
import com.litesuits.http.async.HttpAsyncExecutor;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.Request;
import com.litesuits.http.request.content.MultipartBody;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethod;
import com.litesuits.http.response.Response;
import com.litesuits.http.response.handler.HttpModelHandler;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MD5;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

@SuppressLint({ "ParserError", "ParserError" })
public class CommonDao implements BaseDao {

	/**
	 * post请求
	 * 
	 * @param url
	 *            请求地址
	 * @param map
	 *            post参数
	 * @param type
	 *            返回值类型
	 * @return
	 */
	public static <T> T post(final String url, LinkedHashMap<String, String> map, final Context context, final Class<T> type) {

		// A null map is replaced so that uid can be added; a caller's non-null map is changed in
		// place and keeps the uid entry afterwards.
		if (map == null) {
			map = new LinkedHashMap<String, String>();
		}
		String uidString = SharedPreferenceUtil.getInfoString(context, "uid");
		// A missing or empty uid is dropped later, because postRequest skips empty values.
		map.put("uid", uidString);
		
		T fromJson = postRequest(url, map, context, type);
		
		return fromJson;

	}


	// Adds no uid, and map may be null, in which case the body holds only the token part.
	public static <T> T postNoToken(final String url, LinkedHashMap<String, String> map, final Context context, final Class<T> type) {

		T fromJson = postRequest(url, map, context, type);
		
		return fromJson;
		
	}
	
	
	/**
	 * 根据用户、校验码和接口名生成MD5 token
	 */
	private static String getToken(String url, Context context) {
		ReentrantLock lock = new ReentrantLock();
		lock.lock();
		// The API name is the text after the last slash: a url ending in /user/login gives login,
		// and a trailing slash changes nothing because split drops trailing empty strings.
		String[] dealedUrl = url.split("/");
		String apiNameString = dealedUrl[dealedUrl.length - 1];
		String userID = SharedPreferenceUtil.getInfoString(context, "userId");
	    if (TextUtils.isEmpty(userID)) 
	    	userID = "088888";
		// A stored check code of 9 adds nothing to the token, and a missing check code falls back
		// to a fixed default, as a missing user id does.
		String checkCode = SharedPreferenceUtil.getInfoString(context, "checkcode");
		if (TextUtils.isEmpty(checkCode)) {
			checkCode = "000000";
		}else if (checkCode.equals("9")) {
			checkCode="";
		}
		// The parts are joined with no separators, so the token changes whenever the user id,
		// check code, API name or salt changes.
		String tokenString = new StringBuilder()
				.append(userID)
				.append(checkCode)
				.append(apiNameString).append("TOKEN_SALT_PLACEHOLDER").toString();
		
		tokenString = MD5.getMD5(tokenString);
		
		lock.unlock();
		return tokenString;
}
	private static <T> T postRequest(String url, LinkedHashMap<String, String> map, 
			final Context context, Class<T> type) {
		MultipartBody body = new MultipartBody();
		Request req = new Request(url);
		String mapString = null;
		// LinkedHashMap keeps insertion order, so parts and the logged path follow the order in
		// which the caller put the keys.
		if (map != null && !map.isEmpty()) {
			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				String value = map.get(key);
				if (!TextUtils.isEmpty(value)) {
					if (TextUtils.isEmpty(mapString)) {
						// The logged path alternates keys and values: uid=7 and page=2 give
						// uid/7/page/2. If no value is non-empty, mapString stays null and the log
						// shows null.
						mapString = new StringBuilder().append(key).append("/").append(map.get(key)).toString();
					} else {
						mapString = new StringBuilder().append(mapString).append("/").append(key).append("/").append(map.get(key)).toString();
					}
					if (!TextUtils.isEmpty(value)) {
						body.addPart(new StringPart(key, value));
				}
				
				}
				
			}
		}
		// getToken is called again for the log and the clipboard; each call reads the preferences
		// anew and gives the same value while they are unchanged.
		body.addPart(new StringPart("token", getToken(url,context)));
		Log.i("dy",new StringBuilder().append(url).append("/").append(mapString).append("/token/").append(getToken(url,context))
				.toString());
	
		// The cast to Activity fails for any other context, and the catch only prints that
		// failure; the copy itself runs later on the UI thread.
		if (Log.isPrint) {
			final String toastUrlString =new StringBuilder().append(url).append("/").append(mapString).append("/token/").append(getToken(url,context))
					.toString();
			try {
				((Activity)context).runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						ClipboardManager clipboard = (ClipboardManager) ((Activity)context).getSystemService(Context.CLIPBOARD_SERVICE);
						clipboard.setText(toastUrlString);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		req.setMethod(HttpMethod.Post).setHttpBody(body);
		// Blocks until the reply arrives; if gson cannot parse it, an exception propagates and
		// CommonController turns it into a null result.
		String result = LiteHttpClient.getInstance(context).execute(req).getString();
		Log.i("dy",result);
		T fromJson = gson.fromJson(result, type);
		return fromJson;
	}


	/**
	 * get请求
	 * 
	 * @param url
	 *            请求接口地址
	 * @param context
	 *            上下文
	 * @param type
	 *            解析内容类型
	 * @return
	 */
	public static <T> T get(final String url, Context context, Class<T> type) {
		// Fetching is left to Common.requestApi; this method only logs and parses the reply.
		Log.i("dy", url);
		String result = Common.requestApi(url, context);
		Log.i("dy", result);
		T fromJson = gson.fromJson(result, type);
		return fromJson;
	}

	public static <T> T LiteHttp(final String url, Context context,
			List<UploadImageInfo> uploadImageInfos, Class<T> type) {
		String uidString = SharedPreferenceUtil.getInfoString(context, "uid");
		String tokenString = getToken(url,context);
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("token", tokenString);
		map.put("uid", uidString);
		// uid and token go into the URL path, e.g. url/token/<md5>/uid/7, instead of body parts.
		Request req = new Request(url+"/token/" + tokenString
				+ "/uid/" + uidString);
	
		MultipartBody body = new MultipartBody();
		// uploadImageInfos must not be null; each entry becomes a JPEG file part named by its
		// imageName.
		for (int i = 0; i < uploadImageInfos.size(); i++) {
			
			
			// StringPart,FilePart为任意可添加项。
			body.addPart(new FilePart(uploadImageInfos.get(i).imageName,new File(uploadImageInfos.get(i).imagePath), "image/jpeg"));
		}
		req.setMethod(HttpMethod.Post).setHttpBody(body);
		String result = LiteHttpClient.getInstance(context).execute(req)
				.getString();
		Log.i("dy", result);
		T fromJson = gson.fromJson(result, type);
		return fromJson;
	}

	/**
	 * 带图片的post请求
	 * 
	 * @param url
	 *            接口地址
	 * @param context
	 *            上下文
	 * @param uploadImageInfos
	 *            上传的图片
	 * @param map
	 *            上传的参数
	 * @param type
	 *            解析内容类型
	 * @return
	 */
	public static <T> T postTopic(final String url, Context context,
			List<UploadImageInfo> uploadImageInfos, 
			LinkedHashMap<String, String> map,
			Class<T> type) {
		Log.i("dy", url);
		String uidString = SharedPreferenceUtil.getInfoString(context, "uid");
		Request req = new Request(url);
		if (map == null) {
			map = new LinkedHashMap<String, String>();
		}
		map.put("uid", uidString);
		
		MultipartBody body = new MultipartBody();
		String mapString = null;
		// Unlike postRequest, the logged path includes empty values, while the body still leaves
		// them out.
		if (map != null && !map.isEmpty()) {
			Iterator<String> it = map.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				if (TextUtils.isEmpty(mapString)) {
					mapString = new StringBuilder().append(key).append("/")
							.append(map.get(key)).toString();
				} else {
					mapString = new StringBuilder().append(mapString)
							.append("/").append(key).append("/")
							.append(map.get(key)).toString();
				}
				String value = map.get(key);
				if (!TextUtils.isEmpty(value)) {
					// 字符参数
					body.addPart(new StringPart(key, value));
				}
				
			}
		}
		// File parts come after the string parts and before the token part.
		for (int i = 0; i < uploadImageInfos.size(); i++) {
			// StringPart,FilePart为任意可添加项。
			body.addPart(new FilePart(uploadImageInfos.get(i).imageName,new File(uploadImageInfos.get(i).imagePath), "image/jpeg"));
		}
		body.addPart(new StringPart("token", getToken(url,context)));
		Log.i("dy",new StringBuilder().append(url).append("/").append(mapString).append("/token/").append(getToken(url,context))
				.toString());
		req.setMethod(HttpMethod.Post).setHttpBody(body);
		String result = LiteHttpClient.getInstance(context).execute(req)
				.getString();
		Log.i("dy", result);
		T fromJson = gson.fromJson(result, type);
		return fromJson;
	}

	/***
	 * 异步方式发送post请求
	 * @param url 接口地址
	 * @param map 上传的参数
	 * @param context 上下文
	 * @param type 解析内容类型
	 * @param asyncEvent
	 * @return
	 */
	public static <T> T postAsync(final String url, LinkedHashMap<String, String> map, 
			final Context context, final Class<T> type, final AsyncEvent asyncEvent) {
		// Null map handling and the uid entry are the same as in post.
		if (map==null) {
			map=new LinkedHashMap<String, String>();
		}
		String uidString = SharedPreferenceUtil.getInfoString(context, "uid");
		map.put("uid", uidString);
		HttpAsyncExecutor asyncExcutor = HttpAsyncExecutor
				.newInstance(LiteHttpClient.getInstance(context));
		
		MultipartBody body = new MultipartBody();
		Request req = new Request(url);
		String mapString = null;
		if (map != null && !map.isEmpty()) {
				Iterator<String> it = map.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					String value = map.get(key);
					if (!TextUtils.isEmpty(value)) {
						if (TextUtils.isEmpty(mapString)) {
							mapString = new StringBuilder().append(key).append("/")
									.append(map.get(key)).toString();
						} else {
							mapString = new StringBuilder().append(mapString)
									.append("/").append(key).append("/")
									.append(map.get(key)).toString();
						}
						// 字符参数
						body.addPart(new StringPart(key, value));
					}
				}
			}

		
		Log.i("dy", new StringBuilder().append(url).append("/").append(mapString).append("/token/").append(getToken(url,context)).toString());
		
		// The clipboard copy is not in a try, so a non-Activity context throws here before the
		// request is sent.
		if (Log.isPrint) {
			final String toastUrlString =new StringBuilder().append(url).append("/").append(mapString).append("/token/").append(getToken(url,context))
					.toString();
			((Activity)context).runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					ClipboardManager clipboard = (ClipboardManager) ((Activity)context).getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(toastUrlString);
				}
			});
		}
		
		body.addPart(new StringPart("token", getToken(url,context)));
		
		req.setMethod(HttpMethod.Post).setHttpBody(body);
		// execute returns at once; the callback later parses the reply and passes the object, or
		// null on failure, to asyncEvent.
		asyncExcutor.execute(req, new HttpModelHandler<String>() {
			@Override
			protected void onSuccess(String data, Response res) {
				String result = res.getString();
				T fromJson = gson.fromJson(result, type);
				asyncEvent.eventType(fromJson);
			}

			@Override
			protected void onFailure(HttpException e, Response res) {
				Log.i("dy", String.valueOf(e));
				asyncEvent.eventType(null);
			}
		});
		// Always null; the parsed result reaches the caller only through asyncEvent.
		return null;
	}

	// ====================异步请求回调接口===========================
	public interface AsyncEvent {
		
		/**
		 * Receives the parsed object on success, or null when the request failed.
		 */
		public void eventType(Object object);

	}


}

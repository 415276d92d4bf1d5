/*
 * Runs each network call on a shared executor and hands the parsed result back through
 * BaseController. Most methods open a progress dialog on the calling thread and call a CommonDao
 * method in the background. Any exception becomes a null result, and a finally block passes that
 * result to sendMessageHandler, which closes the dialog and either messages the caller's handler
 * or shows a network-error toast. The variants differ in the dao method they call, whether they
 * open the dialog, and whether they report back at all.
 */
package com.zenroro.xiaomei.controller;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.dao.CommonDao;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.LoadingViewManager;
import com.zenroro.xiaomei.util.MyExecutorService;
import com.zenroro.xiaomei.util.MyThread;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonController extends BaseController{
	private static CommonController instance = null;

	private CommonController() {
	}

	/**
	 * Lazily creates one shared instance on the first call and returns it afterwards.
	 */
	public static CommonController getInstance() {
		if (instance == null) {
			instance = new CommonController();
		}

		return instance;
	}
	public <T> void post(final String url, final LinkedHashMap<String, String> map, final Context context, final Handler handler,
			final Class<T> type) {
		// The dialog opened here is closed by BaseController's handlers once the background task
		// reports, on both success and failure.
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {


			@Override

			public void run() {

				Object result = null;

				try {

					result = CommonDao.post(url, map, context, type);
					
					// Logged after the call, so the map already holds the uid entry CommonDao.post
					// added, unless the caller passed null.
					Log.i("TAG", "坐标1======"+map);

				} catch (Exception e) {

					result = null;
					System.out.println("eeeeeeeeeee==="+e.toString());
				} finally {

					// Runs whether the call succeeded or threw, so the dialog is always dismissed;
					// an exception or an unparsable empty reply arrives here as null and takes the
					// error path.
					sendMessageHandler(result, context, handler);

				}

			}
		});

	}

	/**
	 * Same flow as post, but CommonDao.postNoToken adds no uid to the parameters.
	 */
	public <T> void postNoToken(final String url, final LinkedHashMap<String, String> map, final Context context, final Handler handler,
			final Class<T> type) {
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {


			@Override

			public void run() {

				Object result = null;

				try {

					result = CommonDao.postNoToken(url, map, context, type);

				} catch (Exception e) {

					result = null;
					System.out.println("e=="+e);
				} finally {

					sendMessageHandler(result, context, handler);

				}

			}
		});

	}
	/**
	 * Sends the POST through Common.post and reports to no one: it opens no dialog, ignores
	 * handler, and swallows every exception.
	 */
	public <T> void post(final String url, final Map<String, String> map, final Context context, final Handler handler) {
		MyExecutorService.getExecutorService().execute(new MyThread() {

			@Override
			public void run() {
				try {
					Common.post(url, map, context);
				} catch (Exception e) {
				}
			}
		});
	}
	public <T> void post(final String url, final LinkedHashMap<String, String> map, final Context context, final int pagerIndex,
			final Handler handler, final Class<T> type) {
		// Only the first page opens the dialog, so later pages load without it.
		if(pagerIndex==1){
			 LoadingViewManager.getProgressDialog(context);
		}
		MyExecutorService.getExecutorService().execute(new MyThread() {

			@Override
			public void run() {

				Object result = null;

				try {

					result = CommonDao.post(url, map, context, type);

				} catch (Exception e) {

					result = null;
				} finally {

					sendMessageHandler(result, context, handler);

				}
			}
		});
	}
	/**
	 * Like the paged post but never opens a dialog; the success and error handlers still call the
	 * dismiss.
	 */
	public <T> void postNoProgress(final String url,final LinkedHashMap<String, String> map, final Context context, final int pagerIndex,
			final Handler handler, final Class<T> type) {
		MyExecutorService.getExecutorService().execute(new MyThread() {

			@Override
			public void run() {

				Object result = null;

				try {

					result = CommonDao.post(url, map, context, type);

				} catch (Exception e) {

					result = null;
				} finally {

					sendMessageHandler(result, context, handler);

				}
			}
		});
	}
	/**
	 * Same as post except that no dialog is opened.
	 */
	public <T> void postNoProgressDialog(final String url,final LinkedHashMap<String, String> map, final Context context,
			final Handler handler, final Class<T> type) {
		MyExecutorService.getExecutorService().execute(new MyThread() {

			@Override
			public void run() {

				Object result = null;

				try {

					result = CommonDao.post(url, map, context, type);

				} catch (Exception e) {

					result = null;
				} finally {

					sendMessageHandler(result, context, handler);

				}
			}
		});
	}
	/**
	 * GET through CommonDao.get; the only variant here that prints the stack trace of a failure.
	 */
	public <T> void get(final String url, final Context context, final Handler handler, final Class<T> type) {
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {


			@Override

			public void run() {

				Object result = null;

				try {
					
					result = CommonDao.get(url, context, type);
					
				} catch (Exception e) {
					
					e.printStackTrace();
					result = null;
					
				} finally {
					
					sendMessageHandler(result, context, handler);
					
				}
				
			}
		});
		
	}
	/**
	 * Uploads the images as multipart file parts; uid and token travel in the URL path built by
	 * CommonDao.LiteHttp.
	 */
	public <T> void LiteHttp(final String url, final Context context, 
			final Handler handler,final List<UploadImageInfo> uploadImageInfos, final Class<T> type) {
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {

			@Override
			public void run() {

				Object result = null;

				try {

					result = CommonDao.LiteHttp(url, context, uploadImageInfos, type);

				} catch (Exception e) {

					result = null;
				} finally {

					sendMessageHandler(result, context, handler);

				}
			}
		});

	}
	public <T> void get(final String url, final Context context, final int pagerIndex, final Handler handler,
			final Class<T> type) {
		// Opens the dialog for every page, unlike the paged post, which opens it only for page 1.
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {
			
			
			@Override
			
			public void run() {
				
				Object result = null;
				
				try {
					
					result = CommonDao.get(url, context, type);
					
				} catch (Exception e) {
					
					result = null;
				} finally {
					
					sendMessageHandler(result, context, handler);
					
				}
				
			}
		});
		
	}
	/**
	 * GET without a dialog; the result is still routed through sendMessageHandler.
	 */
	public <T> void getNoProgressDialog(final String url, final Context context,
			final Handler handler, final Class<T> type) {
		MyExecutorService.getExecutorService().execute(new MyThread() {
			
			
			@Override
			
			public void run() {
				
				Object result = null;
				
				try {
					
					result = CommonDao.get(url, context, type);
					
				} catch (Exception e) {
					
					result = null;
				} finally {
					
					sendMessageHandler(result, context, handler);
					
				}
				
			}
		});
		
	}
	/**
	 * Multipart POST carrying both the string parameters in map and the image files.
	 */
	public <T> void postTopic(final String url, final Context context,
			final Handler handler, final List<UploadImageInfo> uploadImageInfos,final LinkedHashMap<String, String> map, final Class<T> type) {
		LoadingViewManager.getProgressDialog(context);
		MyExecutorService.getExecutorService().execute(new MyThread() {
			
			
			@Override
			
			public void run() {
				
				Object result = null;
				
				try {
					
					result = CommonDao.postTopic(url,context,uploadImageInfos,map, type);
					
				} catch (Exception e) {
					
					result = null;
				} finally {
					
					sendMessageHandler(result, context, handler);
					
				}
				
			}
		});
		
	}
	/**
	 * Skips sendMessageHandler: the result reaches asyncEvent from the HTTP library's callback,
	 * and no dialog is involved.
	 */
	public <T> void postAsync(final String url, final LinkedHashMap<String, String> map, final Context context, final Class<T> type , 
			final CommonDao.AsyncEvent asyncEvent) {
		
		MyExecutorService.getExecutorService().execute(new MyThread() {
			
		
			@Override
			
			public void run() {
				
				try {
					
					// An exception thrown while building the request is swallowed, and asyncEvent
					// then receives no call at all.
					CommonDao.postAsync(url, map, context, type,asyncEvent);
				} catch (Exception e) {
					
				}
				
			}
		});
		
	}

}

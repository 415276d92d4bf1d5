/*
 * Shows and hides the view with id loading inside an Activity, keeping a per-class count of show
 * requests so the overlay stays up until every show has been matched by a dismiss. A show raises
 * the count and makes the view visible at once. A dismiss lowers it and, at zero, posts a hide 500
 * ms later on the shared handler, tagged with the context. All exceptions are swallowed silently.
 */
package com.zenroro.xiaomei.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenroro.xiaomei.x.R;

import java.util.HashMap;

public class LoadingViewManager {
	static Context _context;

	static HashMap<String, Integer> lodingmap = null;
	
	private LoadingViewManager() {
		
	}

	/**
	 * 取得自定义ProgressDialog
	 * 
	 * @param context
	 */
	public static void getProgressDialog(Context context) {
		try {
			
			_context = context;
			if (lodingmap == null) {
				lodingmap = new HashMap<String, Integer>();
			}
			// The count is keyed by class name, so two live instances of one Activity class share
			// a counter. For example, two shows give 2; the first dismiss leaves 1 and the view
			// stays visible; the second reaches 0 and schedules the hide.
			String activityname = context.getClass().getName();
			if (!lodingmap.containsKey(activityname)) {
				lodingmap.put(activityname, 1);
			} else {
				int count = lodingmap.get(activityname) + 1;
				lodingmap.put(activityname, count);
			}
			createProgressDialog(context);
		} catch (Exception e) {
		}
	}

	/**
	 * 隐藏ProgressDialog
	 */
	public static void dimissProgressDialog(Context context) {
		try {
			_context = context;
			if (lodingmap != null) {
				String activityname = context.getClass().getName();
				if (lodingmap.get(activityname) == null) {
					lodingmap.put(activityname, 0);
				} else {
					int count = lodingmap.get(activityname) - 1;
					lodingmap.put(activityname, count);
					if (count <= 0) {
						final Context hideContext = context;
						// The context is the message token, which lets a later show for the same
						// context cancel this hide through removeCallbacksAndMessages.
						timeH.postAtTime(new Runnable() {
							@Override
							public void run() {
								try {
									((Activity) hideContext).findViewById(R.id.loading).setVisibility(
											View.GONE);
								} catch (Exception e) {
								}
							}
						}, context, SystemClock.uptimeMillis() + 500);
						// Storing 0 after the decrement stops repeated dismiss calls from driving
						// the stored count below zero.
						lodingmap.put(activityname, 0);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	private static void createProgressDialog(final Context context) {
		try {
			_context = context;
			timeH.removeCallbacksAndMessages(context);
			View loadView = null;

			loadView = ((Activity) context).findViewById(R.id.loading);

			if (loadView.getVisibility() != View.VISIBLE) {
				// Returning true consumes every touch, so taps on the overlay do not reach the
				// views beneath it.
				loadView.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
				loadView.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			
			
		}
	}

	private static Handler timeH = new Handler();

	static Runnable runnable = new Runnable() {

		@Override
		public void run() {
			try {
				((Activity) _context).findViewById(R.id.loading).setVisibility(
						View.GONE);
				timeH.removeCallbacks(runnable);
			} catch (Exception e) {
			}
		}

	};

	

	public static Context getContext() {
		return _context;
	}

	public static Runnable getPendingTask() {
		return runnable;
	}

	public static Handler getHandler() {
		return timeH;
	}
}

/*
 * Runs a settings screen that shows the image cache size, clears caches, checks for app updates
 * and shares an invitation through ShareSDK platforms. An update check starts at the check-version
 * row and goes through isUpdate, which posts a request whose reply reaches updateHandler and is
 * judged by checkUpdate. checkUpdate then reports the app current, offers to install an APK
 * already on disk, or starts UpdateService to download one. The share resource is requested while
 * the view is built, and handler stores the reply in shareResourseResp for the share row to read.
 * Share results come back to this fragment as the PlatformActionListener, and onComplete records
 * each finished share.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.litesuits.http.network.Network;
import com.zenroro.xiaomei.AboutUsActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.FeedBackActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.ShareResourseResp;
import com.zenroro.xiaomei.bean.UpdateResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.SplashMyDialog;
import com.zenroro.xiaomei.view.SplashMyDialogNew;
import com.zenroro.xiaomei.x.R;
import com.zenroro.xiaomei.x.service.UpdateService;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import unnamed.SettingClearCacheHandler;

public class SettingFragment extends SuperFragment implements PlatformActionListener {

	private TextView tvTop;
	private ImageView ivBack;
	private TextView tvCacheSize;

	private TextView tvVersion;

	protected SplashMyDialog myDialog;

	/**
	 * Reply most recently delivered to updateHandler; isUpdate reads the cached copy into a local
	 * of the same name instead.
	 */
	private UpdateResp updateResp;
	/**
	 * Download address taken from the reply in checkUpdate and passed to UpdateService as
	 * "update_url".
	 */
	private String updateURL;
	private ConnectivityManager manager;

	private PackageManager pm;
	/**
	 * Set by isUpdate before the request is sent; checkUpdate compares it with the offered
	 * version, so checkUpdate relies on isUpdate having run first.
	 */
	private String versionName;
	/**
	 * Holds either the APK directory or one APK path; the install click listeners read it when
	 * clicked, so a later checkUpdate call changes which file they open.
	 */
	private String targetString;
	
	private String updateMessage;

	private SplashMyDialogNew myDialogNew;
	private ShareResourseResp shareResourseResp;
	private Dialog dialog;

	public Handler clearCacheHandler = new SettingClearCacheHandler(this);
	/**
	 * Built with the no-argument Handler constructor, so it runs on the thread that created the
	 * fragment; this lets the clear-cache worker thread change tvCacheSize through message 0.
	 */
	Handler handlerClearCache = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				MentionUtil.showToast(activity, "清空成功!");
				tvCacheSize.setText("已清空缓存");
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Receives the getShareResourse reply posted in initView.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				// The field is assigned before success is read, so a null reply leaves
				// shareResourseResp null and the share row keeps showing its retry toast.
				shareResourseResp = (ShareResourseResp) msg.obj;
				if (shareResourseResp.success != 1) {
					MentionUtil.showToast(activity, shareResourseResp.error);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	/**
	 * Caches the latest update response under "updateResp" for the next call to isUpdate. When
	 * nothing was cached before, the verdict is shown from this response.
	 */
	private Handler updateHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Read before the put below; checking afterwards would always find the cache filled
			// and no verdict would ever be shown.
			boolean isFirstCheck = ACache.get(activity).getAsObject("updateResp") == null;
			updateResp = (UpdateResp) msg.obj;
			ACache.get(activity).put("updateResp", updateResp);
			if (isFirstCheck) {
				if (updateResp == null) {
					newVersionToast();
				} else {
					checkUpdate(updateResp);
					Log.i("aab", "updateResp != null");
				}
			}
		};
	};

	/**
	 * Shows a verdict from the previously cached response before the request below is sent. The
	 * fresh response only reaches the cache through updateHandler, so it is used on the next
	 * check. With an empty cache, the verdict waits for the fresh response.
	 */
	private void isUpdate() {
		try {
			// Fills the versionName field that checkUpdate later compares against, both here and
			// when updateHandler calls it.
			pm = activity.getPackageManager();
			versionName = pm.getPackageInfo(activity.getPackageName(), 0).versionName;

			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("version", versionName);
			map.put("platform", "Android");
			map.put("app_id", "10001");
			
			UpdateResp updateResp = (UpdateResp) ACache.get(activity).getAsObject("updateResp");
			Log.i("aab", "do update");
			
			// Only a cached reply gives an immediate verdict; a null cache leaves the verdict to
			// updateHandler.
			if (updateResp != null) {
				checkUpdate(updateResp);
				Log.i("aab", "updateResp != null");
			}

			// The reply arrives in updateHandler, which refreshes the cache whether or not it also
			// shows a verdict.
			CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/checkUpdate", map, activity, updateHandler, UpdateResp.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void newVersionToast() {
		Toast.makeText(activity, "当前版本已是最新版。", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Picks one outcome per reply: no list or an equal version means the app is current, a
	 * matching local APK means an install dialog, and anything else means a download when WiFi is
	 * connected.
	 */
	private void checkUpdate(UpdateResp updateResp) {
		if (updateResp.list == null) {
			newVersionToast();
		} else {
			updateMessage = updateResp.list.whatsnew;
			updateMessage = Common.newLine(updateMessage);
			Log.i("aab", "updateMessage = " + updateMessage);
			updateURL = updateResp.list.url;
			try {
				// String equality only, so any difference in the version text, even an older one,
				// counts as an update.
				if (versionName.equals(updateResp.list.version)) {
					newVersionToast();
					// 清空文件夹
					String path = Environment.getExternalStorageDirectory().getAbsolutePath();
					Log.i("aab", "path = " + path);
					targetString = path + "/xiaomei/xiaomei_dy_apk/";
					File file = new File(targetString);
					Log.i("aab", "file.exists() = " + file.exists());
					Log.i("aab", "file.length() = " + file.length());
					if (file.exists()) {
						// Removes each entry directly under the APK directory once the installed
						// version matches, so old downloads do not pile up.
						for (File f : file.listFiles()) {
							boolean isDelete = f.delete();
							Log.i("aab", "isDelete = " + isDelete);
						}
					}
				} else {
					String path = Environment.getExternalStorageDirectory().getAbsolutePath();
					Log.i("aab", "path = " + path);
					// For an offered version "2.1" this gives
					// ".../xiaomei/xiaomei_dy_apk/2.1dy.apk", the name the download is checked
					// under.
					targetString = path + "/xiaomei/xiaomei_dy_apk/" + updateResp.list.version + "dy.apk";
					File file = new File(targetString);
					boolean isExist = file.exists();
					long fileLong = updateResp.list.size;
					Log.i("aab", "file.length() = " + file.length());
					// A file is reused only when it exists, its length equals the size in the
					// reply and its signatures match the installed app; any failing test falls
					// through to deletion or download.
					if (isExist && (fileLong == file.length()) && isSignedLikeInstalledApp(targetString)) {
						// A value of "0" selects the dialog with no dismiss option; every other
						// value gets a dialog that can be closed.
						if (updateResp.list.is_suport.equals("0")) {
							try {
								myDialogNew = new SplashMyDialogNew(activity, "更新通知", updateMessage, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent installIntent = new Intent(Intent.ACTION_VIEW);

										// The URI is built when the button is clicked, from
										// targetString as it stands then.
										Uri uri = Uri.parse("file://" + targetString);
										installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
										installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

										startActivity(installIntent);
										myDialogNew.dismiss();
									}
								});
								myDialogNew.setCancelable(false);
								myDialogNew.setOnKeyListener(new DialogInterface.OnKeyListener() {

									@Override
									public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											myDialogNew.dismiss();
											// Pressing back here ends the whole process, so the
											// app cannot be used past this dialog without
											// installing.
											System.exit(0);
										}
										return false;
									}
								});
								myDialogNew.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							try {
								myDialog = new SplashMyDialog(activity, "更新通知", updateMessage, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent installIntent = new Intent(Intent.ACTION_VIEW);

										Uri uri = Uri.parse("file://" + targetString);
										installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
										installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

										startActivity(installIntent);
										myDialog.dismiss();
									}
								}, new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										myDialog.dismiss();
									}
								});

								// Unlike the forced dialog, back only dismisses this one and the
								// app keeps running.
								myDialog.setCancelable(false);
								myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

									@Override
									public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											myDialog.dismiss();
										}
										return false;
									}
								});
								myDialog.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (isExist) {
						// An existing file whose size or signature did not match is removed before
						// a fresh download is tried.
						file.delete();
						// Downloads start only on a connected WiFi network; otherwise the user is
						// told to connect first and nothing is fetched.
						if (!isWIFI()) {
							MentionUtil.showToast(activity, "WiFi未连接，请WiFi连接后再下载");
						} else {
							Intent updateIntent = new Intent(activity, UpdateService.class);
							updateIntent.putExtra("update_url", updateURL);
							updateIntent.putExtra("update_version", updateResp.list.version);
							activity.startService(updateIntent);
						}
					} else {
						if (!isWIFI()) {
							MentionUtil.showToast(activity, "WiFi未连接，请WiFi连接后再下载");
						} else {
							Intent updateIntent = new Intent(activity, UpdateService.class);
							updateIntent.putExtra("update_url", updateURL);
							updateIntent.putExtra("update_version", updateResp.list.version);
							activity.startService(updateIntent);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Returns true only when the archive parses, has at least one signature, names the same
	 * package as this app and carries signatures equal to the installed ones; any exception gives
	 * false.
	 */
	private boolean isSignedLikeInstalledApp(String apkPath) {
		try {
			PackageManager packageManager = activity.getPackageManager();
			String packageName = activity.getPackageName();
			PackageInfo archive = packageManager.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			PackageInfo installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || !packageName.equals(archive.packageName)) {
				return false;
			}
			// Arrays.equals compares position by position, so the same signatures in a different
			// order do not match.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Returns false when the device reports no WiFi network info, and otherwise whether that
	 * network is connected; the manager is also kept in a field.
	 */
	public boolean isWIFI() {
		manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo != null) {
			return networkInfo.isConnected();
		}
		return false;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Marks the fragment as visible to the user before its state is saved.
		setUserVisibleHint(true);
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the bottom-bar state when the fragment is created; onHiddenChanged applies it
		// again each time the fragment is shown.
		CurrentBottomState.changeBottomButtonsState(activity, 4);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Hiding needs no change, so only the shown transition updates the bottom bar.
		if (hidden) {
			return;
		}
		CurrentBottomState.changeBottomButtonsState(activity, 4);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.setting_fragment, container, false);
		initView();
		return view;

	}

	/**
	 * Finds the views, shows the cache size, requests the share resource and attaches a click
	 * listener to each settings row.
	 */
	private void initView() {
		tvCacheSize = (TextView) view.findViewById(R.id.tvCacheSize);
		
		String cacheString = Common.getPathSize(StorageUtils.getCacheDirectory(activity));
		// A size starting with ".00" counts as empty; otherwise the last four characters are cut
		// and the rest is parsed, so a value such as "25.00M" leaves "25" and shows as cached
		// 25.00M, while anything under 10 or containing B or K shows "less than 10M".
		if (cacheString.startsWith(".00")) {
			tvCacheSize.setText("已清空缓存");
		} else {
			String cacheStringSub = cacheString.substring(0, cacheString.length() - 4);
			int cache = Integer.parseInt(cacheStringSub);
			if (cacheString.contains("B") || cacheString.contains("K") || cache < 10 ) {
				tvCacheSize.setText("少于10M");
			} else {
				tvCacheSize.setText("已缓存:" + cacheString);
			}
		}
		// The reply goes to handler, which stores it in shareResourseResp for the share row below.
		CommonController.getInstance().postNoProgressDialog("http://api.app.example/User/getShareResourse", map, activity, handler, ShareResourseResp.class);
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvTop.setText("设置");

		ivBack = (ImageView) view.findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Finishes the host activity, so back from this screen closes the whole activity
				// and not just the fragment.
				activity.finish();
				KeyBoardUtil.hideKeyBoard(activity);
			}
		});

		tvVersion = (TextView) view.findViewById(R.id.tvVersion);
		String versionString = Common.getVersionName(activity);
		// A version name of "1.0" leaves the label with whatever text the layout gives it.
		if (!versionString.equals("1.0")) {
			tvVersion.setText("V" + versionString);
		}

		view.findViewById(R.id.rlCheckVersion).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The check needs WiFi; on any other network only the connection toast is shown.
				if (Network.isWifiAvailable(activity)) {
					isUpdate();
				} else {
					Toast.makeText(activity, "网络连接异常，请检查网络设置", Toast.LENGTH_SHORT).show();
				}
			}
		});

		view.findViewById(R.id.rlSeggestionFeedback).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Users who are not logged in are sent to the login screen instead of feedback.
				if (SharedPreferenceUtil.isLogin(activity)) {
					Intent intent = new Intent(activity, FeedBackActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(activity, CheckCodeLoginActivity.class);
					startActivity(intent);
				}
			}
		});

		view.findViewById(R.id.rlAboutUs).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, AboutUsActivity.class);
				startActivity(intent);
			}
		});

		view.findViewById(R.id.rlClearCache).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing runs on a new thread, and the result reaches the screen only through
				// handlerClearCache.
				new Thread() {
					public void run() {
						imageLoader.clearDiscCache();
						imageLoader.clearMemoryCache();
						mCache.remove("map_condition");
						mCache.remove("recuit_detail");
						mCache.remove("topiclist_label");
						// Sent partway through, so the cleared label can appear before the later
						// cache keys are removed.
						handlerClearCache.sendEmptyMessage(0);
						mCache.remove("schoolIndexResp");
						mCache.remove("findjobresp");
						mCache.remove("workIndexResp");
						mCache.remove("findjobresp");
						// Resets the stored "currentItem" to an empty string along with the
						// caches.
						SharedPreferenceUtil.putInfoString(activity, "currentItem", "");
					};
				}.start();
			}
		});

		view.findViewById(R.id.rlShare).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Stays null until handler has stored a reply, so a tap made early only asks
					// the user to try later.
					if (shareResourseResp == null) {
						MentionUtil.showToast(activity, "暂无数据，稍后重试");
					} else {
						ShareList shareList = new ShareList();
						shareList.title = shareResourseResp.list.title;
						shareList.url = shareResourseResp.list.url;
						shareList.content_text = shareResourseResp.list.content;
						shareList.imgUrl = "http://img.app.example/img/main/index/fxlogo.png";
						// This title-plus-URL text is used only by the QQ option, which sends
						// plain text.
						shareList.content = shareResourseResp.list.title + " " + shareResourseResp.list.url + " ";
						showDialog(shareList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Runs after onCreateView, so tvCacheSize exists; it computes the cache label again, with the
	 * same rules as initView but from context.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		String cacheString = Common.getPathSize(StorageUtils.getCacheDirectory(context));
		if (cacheString.startsWith(".00")) {
			tvCacheSize.setText("已清空缓存");
		} else {
			String cacheStringSub = cacheString.substring(0, cacheString.length() - 4);
			int cache = Integer.parseInt(cacheStringSub);
			if (cacheString.contains("B") || cacheString.contains("K") || cache < 10 ) {
				tvCacheSize.setText("少于10M");
			} else {
				tvCacheSize.setText("已缓存:" + cacheString);
			}
		}
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// Records each completed share by posting to ShareApp; the reply goes to a throwaway
		// Handler and is not read.
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.app.example/User/ShareApp", map, activity, new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}

	/**
	 * Shows a full-width dialog anchored at the bottom with four share targets, each sending
	 * shareList through ShareSDK and reporting back to this fragment.
	 */
	private void showDialog(final ShareList shareList) {
		View layout = activity.getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
		dialog = new Dialog(activity, R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wlp = window.getAttributes();
		// This centers the dialog on the x-axis ...

		wlp.x = 0;
		// ... and this span all the way to the bottom on the y-axis
		wlp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		// Full width and content height make the dialog a bottom sheet rather than a centered box.
		wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
		wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		layout.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);

				// WeChat Moments gets a webpage share built from the title, text, link and logo
				// image.
				Platform weibo = ShareSDK.getPlatform(activity, WechatMoments.NAME);
				weibo.setPlatformActionListener(SettingFragment.this);
				weibo.share(sp);
			}
		});
		layout.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(Platform.SHARE_WEBPAGE);

				Platform weibo = ShareSDK.getPlatform(activity, Wechat.NAME);
				weibo.setPlatformActionListener(SettingFragment.this);
				weibo.share(sp);
			}
		});
		layout.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				// QZone also needs a title link and a comment, which the WeChat options do not
				// set.
				sp.setTitleUrl(shareList.url);
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);

				Platform qzone = ShareSDK.getPlatform(activity, QZone.NAME);
				qzone.setPlatformActionListener(SettingFragment.this);
				qzone.share(sp);
			}

		});
		layout.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// QQ gets a fixed title and the plain content text instead of a webpage card.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				sp.setText(shareList.content);

				Platform weibo = ShareSDK.getPlatform(activity, QQ.NAME);
				weibo.setPlatformActionListener(SettingFragment.this);
				weibo.share(sp);
				// Only this option closes the dialog; the other three leave it open after sharing.
				dialog.cancel();
			}

		});
		// The layout parameters take effect only once passed here, before the dialog is shown.
		dialog.onWindowAttributesChanged(wlp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Static accessors that let code holding a fragment reference read the cache label and read or
	 * replace the stored share resource.
	 */
	public static TextView getCacheSizeView(SettingFragment fragment) {
		return fragment.tvCacheSize;
	}

	public static ShareResourseResp getShareResource(SettingFragment fragment) {
		return fragment.shareResourseResp;
	}

	public static void setShareResource(SettingFragment fragment, ShareResourseResp resp) {
		fragment.shareResourseResp = resp;
	}
}

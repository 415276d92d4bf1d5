/*
 * Shows the settings screen: cache size, app version, update check, feedback, about page, cache
 * clearing and app sharing. On creation it formats the cache size and asks the server for share
 * content, which the handler stores in shareResourseResp; the share button can only open its
 * dialog once that response has arrived. The update check reads the installed version, acts at
 * once on any UpdateResp cached in ACache, then requests a fresh one. checkUpdate compares
 * versions and either reports the app as current, offers to install an APK that is fully
 * downloaded, or starts UpdateService over WiFi. Share results come back through the
 * PlatformActionListener callbacks, where a completed share is reported to the server.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.View;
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
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.ShareResourseResp;
import com.zenroro.xiaomei.bean.UpdateResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.SplashMyDialog;
import com.zenroro.xiaomei.view.SplashMyDialogNew;
import com.zenroro.xiaomei.x.R;
import com.zenroro.xiaomei.x.service.UpdateService;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

/*
 * 设置的activity
 */
public class SettingActivity extends BaseActivity implements
		PlatformActionListener {
	private ImageView ivBack;
	private TextView tvTop;
	private TextView tvCacheSize;
	private TextView tvVersion;

	/**
	 * Installed version name, set by isUpdate; checkUpdate compares it with the server version, so
	 * it must be filled in before checkUpdate runs.
	 */
	private String versionName;
	private Dialog dialog;

	protected SplashMyDialog myDialog;

	private PackageManager pm;
	private UpdateResp updateResp;
	private String updateMessage;
	private String updateURL;
	/**
	 * Download folder or APK path built by checkUpdate; the install dialogs' click handlers read
	 * it later to build the file URI.
	 */
	private String targetString;
	private SplashMyDialogNew myDialogNew;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The size string is turned into a label: empty-looking sizes mean cleared, and only sizes
		// of at least 10 in a unit other than B or K are shown in full.
		String cacheString = Common
				.getPathSize(StorageUtils.getCacheDirectory(this));
		if (cacheString.startsWith(".00")) {
			tvCacheSize.setText("已清空缓存");
		} else {
			// Drops the last four characters and parses the rest as an integer, e.g. "25.00M"
			// becomes "25" and then 25.
			String cacheStringSub = cacheString.substring(0,
					cacheString.length() - 4);
			int cache = Integer.parseInt(cacheStringSub);
			// A size containing "B" or "K", or a value under 10, falls through to the "less than
			// 10M" label; "25.00M" passes and is shown as is.
			if (!cacheString.contains("B") && !cacheString.contains("K")
					&& cache >= 10) {
				tvCacheSize.setText("已缓存:" + cacheString);
			} else {
				tvCacheSize.setText("少于10M");
			}
		}
		// Fetches the share title, url and content with no progress dialog; the result arrives in
		// handler and fills shareResourseResp.
		CommonController.getInstance().postNoProgressDialog(
				"http://api.service.example/User/getShareResourse", map, this, handler,
				ShareResourseResp.class);
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("设置");

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingActivity.this.finish();
				KeyBoardUtil.hideKeyBoard(SettingActivity.this);
			}
		});

		tvCacheSize = (TextView) findViewById(R.id.tvCacheSize);

		tvVersion = (TextView) findViewById(R.id.tvVersion);
		String versionString = Common.getVersionName(this);
		// Version "1.0" leaves the text view as the layout set it; any other version is shown with
		// a "V" prefix, e.g. "V2.3".
		if (!versionString.equals("1.0")) {
			tvVersion.setText("V" + versionString);
		}

		findViewById(R.id.rlCheckVersion).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The update check only runs when WiFi is available; otherwise a network
						// error toast is shown.
						if (Network.isWifiAvailable(SettingActivity.this)) {
							isUpdate();
						} else {
							Toast.makeText(SettingActivity.this, "网络连接异常，请检查网络设置",Toast.LENGTH_SHORT).show();
						}

					}
				});

		findViewById(R.id.rlSeggestionFeedback).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Feedback needs a logged-in user; anyone else is sent to the code login
						// screen instead.
						if (SharedPreferenceUtil.isLogin(SettingActivity.this)) {
							Intent intent = new Intent(SettingActivity.this,
									FeedBackActivity.class);
							SettingActivity.this.startActivity(intent);
						}else {
							Intent intent = new Intent(SettingActivity.this,
									CheckCodeLoginActivity.class);
							SettingActivity.this.startActivity(intent);
						}
					}
				});
		findViewById(R.id.rlAboutUs).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(SettingActivity.this,
								AboutUsActivity.class);
						SettingActivity.this.startActivity(intent);
					}
				});

		findViewById(R.id.rlClearCache).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing runs off the main thread, and the result is posted to
						// handlerClearCache so the toast and label change happen on the UI thread.
						new Thread() {
							@Override
							public void run() {
								imageLoader.clearDiscCache();
								imageLoader.clearMemoryCache();
								mCache.remove("map_condition");
								mCache.remove("recuit_detail");
								mCache.remove("topiclist_label");

								// The message is sent before the remaining removals below have
								// run, so the label can change while they are still in progress.
								handlerClearCache.sendEmptyMessage(0x00);
								mCache.remove("schoolIndexResp");
								mCache.remove("findjobresp");
								mCache.remove("workIndexResp");
								mCache.remove("findjobresp");
								SharedPreferenceUtil.putInfoString(
										SettingActivity.this, "currentItem", "");
							}

						}.start();
					}
				});

		findViewById(R.id.rlShare).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Stays null until the share-resource request has answered, so an early tap
					// only shows a "no data yet" toast.
					if (shareResourseResp == null) {
						MentionUtil.showToast(SettingActivity.this, "暂无数据，稍后重试");
					} else {

						ShareList shareList = new ShareList();
						shareList.title = shareResourseResp.list.title;
						shareList.url = shareResourseResp.list.url;
						shareList.content_text = shareResourseResp.list.content;
						shareList.imgUrl = "http://img.service.example/img/main/index/fxlogo.png";
						// Builds the plain-text form "title url " that the QQ option sends as its
						// text.
						shareList.content = new StringBuilder(String.valueOf(shareResourseResp.list.title)).append(" ").append(shareResourseResp.list.url).append(" ").toString();
						showDialog(shareList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Receives message 0x00 from the clearing thread and shows the success toast and the cleared
	 * label; other codes are ignored.
	 */
	Handler handlerClearCache = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0x00:
				MentionUtil.showToast(SettingActivity.this, "清空成功!");
				tvCacheSize.setText("已清空缓存");
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Sends the installed version, the platform and an app id to the update endpoint; any
	 * exception, such as a missing package entry, is printed and the check stops.
	 */
	private void isUpdate() {
		try {
			pm = getPackageManager();
			versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("version", versionName);
			map.put("platform", "Android");
			map.put("app_id", "10001");
			UpdateResp updateResp = (UpdateResp) ACache.get(this)
					.getAsObject("updateResp");
			Log.i("aab", "do update");

			// A cached response is acted on right away, so the user gets an answer before the
			// network call returns.
			if (updateResp != null) {
				checkUpdate(updateResp);
				Log.i("aab", "updateResp != null");
			}

			// The request is sent whether or not a cached response existed; updateHandler decides
			// whether its result is acted on.
			CommonController.getInstance().postNoProgressDialog(
					"http://api.service.example/User/checkUpdate", map, this, updateHandler,
					UpdateResp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Saves every server response into ACache under "updateResp" and only acts on it when nothing
	 * was cached before, as isUpdate already used the cached one; the newer response is then used
	 * on the next check.
	 */
	private Handler updateHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			boolean isFirstCheck = ACache.get(SettingActivity.this).getAsObject("updateResp") == null;
			updateResp = (UpdateResp) msg.obj;
			ACache.get(SettingActivity.this).put("updateResp", updateResp);
			if (isFirstCheck) {
				// A null response is treated as "already latest" and shows that toast.
				if (updateResp == null) {
					newVersionToast();
				} else {
					checkUpdate(updateResp);
					Log.i("aab", "updateResp != null");
				}
			}
		}
	};
	private ShareResourseResp shareResourseResp;
	/**
	 * Stores the share-resource response and shows its error text when success is not 1; a null
	 * response throws inside the try and is only printed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			try {

				shareResourseResp = (ShareResourseResp) msg.obj;
				if (shareResourseResp.success != 1) {
					MentionUtil.showToast(SettingActivity.this, shareResourseResp.error);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		};
	};

	/**
	 * Builds a full-width share dialog at the bottom of the screen with four targets, each sharing
	 * shareList through ShareSDK and reporting back to this activity's listener.
	 */
	private void showDialog(final ShareList shareList) {
		View viewD = getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
		dialog = new Dialog(this,
				R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		int x = 0;
		// Setting y to the screen height pushes the window to the bottom edge; width and height
		// match the parent width and wrap the content height.
		int y = getWindowManager().getDefaultDisplay().getHeight();
		wl.x = x;
		wl.y = y;
		wl.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		wl.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		
		// Shares the link card to WechatMoments; the dialog stays open after sharing.
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(SettingActivity.this,WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(SettingActivity.this);
				shortMesssage.share(sp); 
				
			}
		});
		// Same link card as the first option, sent to Wechat.
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(SettingActivity.this,Wechat.NAME);
				shortMesssage.setPlatformActionListener(SettingActivity.this);
				shortMesssage.share(sp); 
			}
		});
		// QZone also gets a title link and a fixed comment alongside the title, text, url and
		// image.
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setTitleUrl(shareList.url); // 标题的超链接
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK.getPlatform(SettingActivity.this,QZone.NAME);
				shortMesssage.setPlatformActionListener(SettingActivity.this);
				shortMesssage.share(sp);
				
			}
		});
		// QQ gets a fixed invite title and the "title url " text, not the link card, and is the
		// only option that closes the dialog afterwards.
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				sp.setText(shareList.content);
				Platform shortMesssage = ShareSDK.getPlatform(SettingActivity.this,QQ.NAME);
				shortMesssage.setPlatformActionListener(SettingActivity.this);
				shortMesssage.share(sp);
				dialog.cancel();
			}
		});


		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	/**
	 * On a successful share, posts to the ShareApp endpoint with a uid entry; the reply goes to a
	 * fresh Handler that does nothing with it.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.service.example/User/ShareApp",map, this , new Handler() , BaseBean.class) ;
		
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.setting_fragment);

	}

	/**
	 * A response with no list means no update and shows the latest-version toast; otherwise it
	 * compares versions and decides between install, download or nothing.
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
				// 要获取的版本号与当前版本号相同，则清空存放版本文件的文件夹,显示已是最新版本
				if (versionName.equals(updateResp.list.version)) {
					newVersionToast();

					String path = Environment.getExternalStorageDirectory()
							.getAbsolutePath();
					Log.i("aab", "path = " + path);
					targetString = path + "/xiaomei/xiaomei_dy_apk/";
					File file = new File(targetString);
					Log.i("aab", "file.exists() = " + file.exists());
					Log.i("aab", "file.length() = " + file.length());
					if (file.exists()) {
						for (File oldFile : file.listFiles()) {
							boolean isDelete = oldFile.delete();
							Log.i("aab", "isDelete = " + isDelete);
						}
					}

				} else {
					String path = Environment.getExternalStorageDirectory()
							.getAbsolutePath();
					Log.i("aab", "path = " + path);
					// The APK name is the version plus "dy.apk", e.g. version "2.1" gives
					// ".../xiaomei/xiaomei_dy_apk/2.1dy.apk", the file UpdateService is given the
					// version to produce.
					targetString = path + "/xiaomei/xiaomei_dy_apk/"
							+ updateResp.list.version + "dy.apk";
					File file = new File(targetString);
					boolean isExist = file.exists();
					long fileLong = updateResp.list.size;
					Log.i("aab", "file.length() = " + file.length());
					// The file only counts as complete when its length equals the size the server
					// reports; then an install dialog is offered.
					if (isExist && fileLong == file.length()) {
						// is_suport "0" gives a dialog with only an install button that cannot be
						// cancelled, and pressing back ends the whole process.
						if (updateResp.list.is_suport.equals("0")) {
							try {
								myDialogNew = new SplashMyDialogNew(SettingActivity.this, "更新通知",
										updateMessage,
										new View.OnClickListener() {
											public void onClick(View v) {
												// Opens the downloaded file with the APK MIME type
												// so the system installer handles it; NEW_TASK
												// starts it in its own task.
												Intent i = new Intent(
														Intent.ACTION_VIEW);
												Uri uri = Uri
														.parse("file://"
																+ targetString);
												i.setDataAndType(
														uri,
														"application/vnd.android.package-archive");
												i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												SettingActivity.this.startActivity(i);
												myDialogNew.dismiss();
											}
										});
								myDialogNew.setCancelable(false);
								myDialogNew
										.setOnKeyListener(new DialogInterface.OnKeyListener() {
											@Override
											public boolean onKey(
													DialogInterface dialog,
													int keyCode,
													KeyEvent event) {
												if (keyCode == KeyEvent.KEYCODE_BACK) {
													myDialogNew.dismiss();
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
								// Any other is_suport value gives an install button plus a dismiss
								// button, and back only closes the dialog.
								myDialog = new SplashMyDialog(SettingActivity.this,
										"更新通知", updateMessage,
										new View.OnClickListener() {
											public void onClick(View v) {
												Intent i = new Intent(
														Intent.ACTION_VIEW);
												Uri uri = Uri
														.parse("file://"
																+ targetString);
												i.setDataAndType(
														uri,
														"application/vnd.android.package-archive");
												i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												SettingActivity.this.startActivity(i);
												myDialog.dismiss();
											}
										}, new View.OnClickListener() {
											public void onClick(View v) {
												myDialog.dismiss();
											}
										});
								myDialog.setCancelable(false);
								myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
									@Override
									public boolean onKey(
											DialogInterface dialog,
											int keyCode, KeyEvent event) {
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
					} else if (isExist && fileLong != file.length()) {
						file.delete();
						if (!isWIFI()) {
							MentionUtil.showToast(SettingActivity.this,"WiFi未连接，请WiFi连接后再下载");
						} else {
							Intent it = new Intent(this, UpdateService.class);
							it.putExtra("update_url", updateURL);
							it.putExtra("update_version",updateResp.list.version);
							startService(it);
						}
					} else if (!isWIFI()) {
						MentionUtil.showToast(SettingActivity.this,"WiFi未连接，请WiFi连接后再下载");
					} else {
						Intent it = new Intent(this, UpdateService.class);
						it.putExtra("update_url", updateURL);
						it.putExtra("update_version", updateResp.list.version);
						startService(it);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void newVersionToast() {
		Toast.makeText(this, "当前版本已是最新版。", Toast.LENGTH_SHORT).show();
	}

	private ConnectivityManager manager;

	/**
	 * True only when a WiFi network entry exists and is connected; a missing entry counts as not
	 * connected.
	 */
	public boolean isWIFI() {
		manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (info != null) {
			return info.isConnected();
		} else {
			return false;
		}
	}

}

/*
 * Shows a paged list of recommended apps from the server and lets the user download, cancel,
 * install or launch each one. getData posts a page request whose reply reaches handler, which
 * appends it through addData and then, on a worker thread, sets each item's install state from
 * installed packages and downloaded files. Button taps in GridAdapter change the shared AppsItem
 * and post EventBus events. The onEvent methods copy progress and state back into
 * allTopicListItems by url and refresh through update. A placeholder item with id -1 at the end of
 * the list asks for the next page when it is drawn.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.AppsItem;
import com.zenroro.xiaomei.bean.AppsResp;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.download.ApkUtils;
import com.zenroro.xiaomei.download.AppEvent;
import com.zenroro.xiaomei.download.DownloadManager;
import com.zenroro.xiaomei.download.DownloadUtils;
import com.zenroro.xiaomei.download.Downloader;
import com.zenroro.xiaomei.download.Globals;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppTuiActivity extends BaseActivity {

	public static final String TAG = "mrp";

	private DisplayImageOptions options;
	private TextView tvTop;
	private ImageView ivBack;
	private TextView tvRight;
	GridView gridview;
	GridAdapter adapter;

	private ListView lv;


	/**
	 * Holds only the latest page's items, while allTopicListItems keeps every page loaded so far
	 * plus any placeholder and backs the adapter.
	 */
	private List<AppsItem> topicListItems;
	private List<AppsItem> allTopicListItems;
	/**
	 * Position of the row whose launch button was tapped last; handlerGetMoney reads it when the
	 * reward reply arrives.
	 */
	private int clickPostition;

	private static final int BACK_PRESSED_INTERVAL = 2000;
	private long currentBackPressedTime = 0;

	/**
	 * Next page to request, starting at 1; addData advances it after each page it appends.
	 */
	private int  pageIndex = 1;

	/**
	 * Total page count taken from the first reply with a nonzero num; while it is 0, addData
	 * appends nothing.
	 */
	private int pageSumNew = 0;

	/**
	 * Stops repeated requests while the placeholder row is redrawn; it is cleared as soon as any
	 * page reply arrives.
	 */
	private boolean isLoadingMore = false;


	/**
	 * On success, appends the page and then sorts every item into installed, downloaded or not yet
	 * fetched. Package and file checks run off the UI thread, so the refresh is sent back through
	 * update. On failure, only a toast with the server error is shown.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			AppsResp result = (AppsResp) msg.obj;
			isLoadingMore = false;
			if (result.success == 1) {
				addData(result);
				new Thread(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < allTopicListItems.size(); i++) {
							if(ApkUtils.isInstalled(AppTuiActivity.this, allTopicListItems.get(i).pkg)){
								allTopicListItems.get(i).t_install = AppsItem.T_INSTALLED;
							}else if(ApkUtils.getDownloadFile(allTopicListItems.get(i)).exists()){
								allTopicListItems.get(i).t_install = AppsItem.T_DOWNLOADED;
							}else {
								allTopicListItems.get(i).t_install = AppsItem.T_INSTALL;
							}
						}
						update();
					}
				}).start();
			} else {
				MentionUtil.showToast(AppTuiActivity.this, result.error + "");
			}
		};
	};

	/**
	 * Reply to the reward request; on success, setting is_download to "1" makes that row show the
	 * launch label instead of the claim label on the next redraw.
	 */
	private Handler handlerGetMoney = new Handler() {
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				allTopicListItems.get(clickPostition).is_download = "1";
				adapter.notifyDataSetChanged();
			} else {
				MentionUtil.showToast(AppTuiActivity.this, result.error + "");
			}
		};
	};
	/**
	 * Example with pageCount 3. Reply one appends its items, sees 3 > 1, adds a placeholder and
	 * moves pageIndex to 2. Reply two removes that placeholder, appends, adds a new one and moves
	 * to 3. Reply three removes the placeholder, appends, and since 3 > 3 is false adds none, so
	 * loading stops.
	 */
	private void addData(AppsResp result) {
		Log.i("aab", "addData");
		if (topicListItems == null) {
			this.topicListItems = new ArrayList<AppsItem>();
		}
		if (allTopicListItems == null) {
			this.allTopicListItems = new ArrayList<AppsItem>();
		}
		if (pageSumNew == 0 && result.pageInfo.num != 0) {
			pageSumNew = result.pageInfo.pageCount;
		}

		topicListItems.clear();
		topicListItems = result.list;
		// The adapter is created on the first reply and bound to allTopicListItems itself, so
		// later additions to that list appear after notifyDataSetChanged.
		if (adapter == null) {
			adapter = new GridAdapter(this, R.layout.gridview_item,
					allTopicListItems);
			lv.setAdapter(adapter);
		}
		if (pageSumNew != 0) {
			// After the first page, the list ends with the id -1 placeholder from the previous
			// call, which must go before the new items are added.
			if (pageIndex != 1) {
				adapter.remove(adapter.getItem(adapter.getCount() - 1));
			}
			allTopicListItems.addAll(topicListItems);
			// The post-increment compares the page just loaded with the total and then advances
			// pageIndex for the next getData.
			if (pageSumNew > pageIndex++) {
				AppsItem p = new AppsItem();
				p.id = -1;
				allTopicListItems.add(p);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Registers with EventBus before any download can post events, prepares the download helpers,
	 * sets 12dp rounded image corners and requests the first page.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentBottomState.changeBottomButtonsState(this, 2);
		EventBus.getDefault().register(this);
		Globals.init(this);
		DownloadManager.init();
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_bg_400)
		.showImageForEmptyUri(R.drawable.default_bg_400)
		.showImageOnFail(R.drawable.default_bg_400).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(Common.dip2px(this, 12)))
		.build();
		getData();
	}



	/**
	 * Reuses the inherited map with group 14 and the current pageIndex; the reply is parsed as
	 * AppsResp and delivered to handler.
	 */
	private void getData() {
		map.put("group_id", "14");
		map.put("page_id", pageIndex + "");
		CommonController.getInstance().post(
				"http://api.appserver.example/User/getRecommendedAppsDX",
				map, this, handler, AppsResp.class);
	}

	/**
	 * With greenrobot EventBus, onEvent methods run on the posting thread by default, which may be
	 * a download thread; that is why they refresh through update.
	 */
	public void onEvent(AppEvent.OnApkStartEvent e) {
		Log.d(TAG, "onEvent:OnApkStartEvent:" + e.getItem().toString());
		update();
	}

	/**
	 * Sends notifyDataSetChanged to the UI thread so worker threads can refresh the list; the
	 * adapter must already exist, which means the first page must have arrived.
	 */
	private void update() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Only the first item whose package matches is marked installed, and its progress is reset.
	 */
	public void onEvent(AppEvent.OnPkgAddedEvent e) {
		Log.d(TAG, "onEvent:OnPkgAddedEvent:" + e.getPkg());
		for (AppsItem i : allTopicListItems) {
			Log.d(TAG, i.pkg+ ":" + e.getPkg());
			if (i.pkg.equals(e.getPkg())) {
				i.progress = 0;
				i.t_install = AppsItem.T_INSTALLED;
				break;
			}
		}
		update();
	}

	public void onEvent(AppEvent.OnDownloadStartEvent e) {
		Log.d(TAG, "onEvent:OnDownloadStartEvent:" + e.getItem().toString());
		updateList(e.getItem());
		update();
	}

	/**
	 * After a package is removed, every item is sorted again with the same three-way check as in
	 * handler, this time on the UI thread.
	 */
	public void onEvent(AppEvent.OnPkgRemovedEvent e){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < allTopicListItems.size(); i++) {
					if(ApkUtils.isInstalled(AppTuiActivity.this, allTopicListItems.get(i).pkg)){
						allTopicListItems.get(i).t_install = AppsItem.T_INSTALLED;
					}else if(ApkUtils.getDownloadFile(allTopicListItems.get(i)).exists()){
						allTopicListItems.get(i).t_install = AppsItem.T_DOWNLOADED;
					}else {
						allTopicListItems.get(i).t_install = AppsItem.T_INSTALL;
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	public void onEvent(AppEvent.OnDownloadingEvent e) {
		updateList(e.getItem());
		Log.d(TAG, "onEvent:OnDownloadingEvent:" + e.getItem().toString());
		update();
	}

	public void onEvent(AppEvent.OnDownloadFinishEvent e) {
		Log.d(TAG, "onEvent:OnDownloadFinishEvent:" + e.getItem().toString());
		updateList(e.getItem());
		update();
	}

	public void onEvent(AppEvent.OnDownloadCancelEvent e) {
		Log.d(TAG, "MarketActivity:onEvent:OnDownloadCancelEvent:" + e.getItem().toString());
		updateList(e.getItem());
		update();
	}

	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Matches on url and copies progress and state into the first matching entry; if no entry
	 * matches, the list is left unchanged.
	 */
	private void updateList(AppsItem item) {

		for (AppsItem i : allTopicListItems) {
			if (i.url.equals(item.url)  ) {
				i.progress = item.progress;
				System.out.println("i.progress " + i + " " + i.progress);
				i.t_install = item.t_install;
				break;
			}
		}
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.fragment_apptui);
	}

	@Override
	public void init() {
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvTop.setText("赚零钱 ");
		tvRight.setText("管理");
		lv = (ListView) findViewById(R.id.lv);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		tvRight.setVisibility(View.VISIBLE);

		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AppTuiActivity.this,
						FileexActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Marks the item downloaded at 100%, announces the install, and passes the APK file from
	 * getDownloadFile to the system installer.
	 */
	private void installApk(AppsItem item) {
		item.t_install = AppsItem.T_DOWNLOADED;
		item.progress = 100;
		EventBus.getDefault().post(new AppEvent.OnApkInstallEvent(item));
		ApkUtils.install(getApplicationContext(),
				ApkUtils.getDownloadFile(item));
	}

	/**
	 * Row adapter over allTopicListItems. Each row is either a loading footer for the id -1
	 * placeholder or an app card whose button action depends on t_install.
	 */
	public class GridAdapter extends ArrayAdapter<AppsItem> {

		final class ViewHolder {
			ImageView imageView;
			TextView textname, des, tvDownloadCount;

			ProgressBar progressBar;

			ImageView down;
			Button installBtn;
			TextView tvAppSize;

			ImageView ivStar1,ivStar2,ivStar3,ivStar4,ivStar5;
		}

		private final int MAX_LINES = 2;

		LayoutInflater inflater;
		int resourceId;

		Activity mActivity;

		ImageView imageView;

		protected static final String TAG = "mrp";

		public GridAdapter(Context context, int resource,
						   List<AppsItem> objects) {
			super(context, resource, objects);
			this.resourceId = resource;
			inflater = ((Activity) context).getLayoutInflater();
			mActivity = AppTuiActivity.this;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final AppsItem item = getItem(position);
			Log.d(TAG, "getView:" + item);
			// 获得ListView中的view
			ViewHolder holder;
			// Child views are looked up once when a row is inflated and kept in the tag; recycled
			// rows reuse them.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.imageView = (ImageView) convertView
						.findViewById(R.id.itemImage_icon);
				holder.ivStar1 = (ImageView) convertView.findViewById(R.id.ivStar1);
				holder.ivStar2 = (ImageView) convertView.findViewById(R.id.ivStar2);
				holder.ivStar3 = (ImageView) convertView.findViewById(R.id.ivStar3);
				holder.ivStar4 = (ImageView) convertView.findViewById(R.id.ivStar4);
				holder.ivStar5 = (ImageView) convertView.findViewById(R.id.ivStar5);
				holder.textname = (TextView) convertView
						.findViewById(R.id.app_name);
				holder.tvDownloadCount = (TextView) convertView
						.findViewById(R.id.tvDownloadCount);
				holder.installBtn = (Button) convertView.findViewById(R.id.btns);
				holder.tvAppSize = (TextView) convertView
						.findViewById(R.id.tvAppSize);
				holder.des = (TextView) convertView.findViewById(R.id.des);
				holder.progressBar = (ProgressBar) convertView
						.findViewById(R.id.progressBar1);
				holder.down = (ImageView) convertView.findViewById(R.id.down);
				holder.des.setMaxLines(MAX_LINES);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Drawing the placeholder starts the next page request unless one is already pending,
			// and swaps the card content for the loading footer.
			if (item.id == -1) {
				if (!isLoadingMore) {
					isLoadingMore = true;
					getData();
				}
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.VISIBLE);
			} else {
				convertView.findViewById(R.id.llShowContent).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.llBottomloading).setVisibility(
						View.GONE);

				// A bonus of "0.00" shows only the title; for example, bonus "1.50" gives the
				// title followed by "(奖 1.50 元)".
				if(TextUtils.equals("0.00", item.bonus)){
					holder.textname.setText(item.title);
				}else{
					holder.textname.setText(item.title + "(奖 " + item.bonus + " 元)");
				}
				holder.tvAppSize.setText("( " + item.size + " )");
				holder.des.setText(item.des);
				holder.tvDownloadCount.setText(item.download_count  + "人下载");
				imageLoader.displayImage(item.icon, holder.imageView, options);
				// db_star values "1" to "5" light that many stars; any other value leaves the star
				// images as a recycled row last set them.
				if(TextUtils.equals("1", item.db_star)){
					holder.ivStar1.setImageResource(R.drawable.icon_star_press);
					holder.ivStar2.setImageResource(R.drawable.icon_star);
					holder.ivStar3.setImageResource(R.drawable.icon_star);
					holder.ivStar4.setImageResource(R.drawable.icon_star);
					holder.ivStar5.setImageResource(R.drawable.icon_star);
				}else if(TextUtils.equals("2", item.db_star)){
					holder.ivStar1.setImageResource(R.drawable.icon_star_press);
					holder.ivStar2.setImageResource(R.drawable.icon_star_press);
					holder.ivStar3.setImageResource(R.drawable.icon_star);
					holder.ivStar4.setImageResource(R.drawable.icon_star);
					holder.ivStar5.setImageResource(R.drawable.icon_star);
				}else if(TextUtils.equals("3", item.db_star)){
					holder.ivStar1.setImageResource(R.drawable.icon_star_press);
					holder.ivStar2.setImageResource(R.drawable.icon_star_press);
					holder.ivStar3.setImageResource(R.drawable.icon_star_press);
					holder.ivStar4.setImageResource(R.drawable.icon_star);
					holder.ivStar5.setImageResource(R.drawable.icon_star);
				}else if(TextUtils.equals("4", item.db_star)){
					holder.ivStar1.setImageResource(R.drawable.icon_star_press);
					holder.ivStar2.setImageResource(R.drawable.icon_star_press);
					holder.ivStar3.setImageResource(R.drawable.icon_star_press);
					holder.ivStar4.setImageResource(R.drawable.icon_star_press);
					holder.ivStar5.setImageResource(R.drawable.icon_star);
				}else if(TextUtils.equals("5", item.db_star)){
					holder.ivStar1.setImageResource(R.drawable.icon_star_press);
					holder.ivStar2.setImageResource(R.drawable.icon_star_press);
					holder.ivStar3.setImageResource(R.drawable.icon_star_press);
					holder.ivStar4.setImageResource(R.drawable.icon_star_press);
					holder.ivStar5.setImageResource(R.drawable.icon_star_press);
				}


				// T_CANCELING looks the same as T_INSTALL, so a cancelled item offers download
				// again.
				switch (item.t_install) {
					case AppsItem.T_INSTALL:
						holder.down.setVisibility(View.VISIBLE);
						holder.progressBar.setVisibility(View.GONE);
						holder.des.setVisibility(View.VISIBLE);
						holder.des.setTextColor(Color.parseColor("#999999"));
						holder.installBtn.setText("下载");
						holder.installBtn.setBackgroundResource(R.drawable.pick_button_background);
						break;
					case AppsItem.T_DOWNLOADING:
						holder.down.setVisibility(View.GONE);
						holder.progressBar.setProgress(item.progress);
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.des.setVisibility(View.VISIBLE);
						holder.des.setText(item.progress + "%");
						holder.des.setTextColor(Color.RED);
						holder.installBtn.setText("取消");
						holder.installBtn.setBackgroundResource(R.drawable.pick_button_background);
						break;
					case AppsItem.T_INSTALLED:
						holder.down.setVisibility(View.GONE);
						holder.progressBar.setVisibility(View.GONE);
						holder.des.setVisibility(View.VISIBLE);
						holder.des.setTextColor(Color.parseColor("#999999"));
						// An installed app whose reward is unclaimed (is_download "0") and whose
						// bonus is nonzero shows the claim label; otherwise it shows the launch
						// label.
						if(TextUtils.equals("0", item.is_download)&&!TextUtils.equals("0.00", item.bonus)){
							holder.installBtn.setText("领奖");
						}else{
							holder.installBtn.setText("启动");
						}
						holder.installBtn.setBackgroundResource(R.drawable.blue_button_background);
						break;
					case AppsItem.T_DOWNLOADED:
						holder.down.setVisibility(View.GONE);
						holder.progressBar.setVisibility(View.GONE);
						holder.des.setVisibility(View.VISIBLE);
						holder.des.setTextColor(Color.parseColor("#999999"));
						holder.installBtn.setText("安装");
						holder.installBtn.setBackgroundResource(R.drawable.blue_button_background);
						break;
					case AppsItem.T_CANCELING:
						holder.down.setVisibility(View.VISIBLE);
						holder.progressBar.setVisibility(View.GONE);
						holder.des.setVisibility(View.VISIBLE);
						holder.des.setTextColor(Color.parseColor("#999999"));
						holder.installBtn.setText("下载");
						holder.installBtn.setBackgroundResource(R.drawable.pick_button_background);
						break;
				}

				// The listener is rebuilt on every bind so it holds this row's item and position,
				// and it reads t_install at click time rather than at bind time.
				holder.installBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (item.t_install) {
							case AppsItem.T_INSTALL:
							case AppsItem.T_CANCELING:
								startDownload(item);
								break;
							case AppsItem.T_DOWNLOADING:
								downloadCancel(item);
								break;
							case AppsItem.T_INSTALLED:
								startApk(item);
								// Set after startApk sends its request; the reply comes later
								// through handlerGetMoney, which reads this position.
								clickPostition = position;
								break;
							case AppsItem.T_DOWNLOADED:
								installApk(item);
								break;
						}
					}
				});
			}
			return convertView;
		}

		/**
		 * If the reward is not yet claimed, posts the app id to downloadEarnMoney. Whether or not
		 * it posts, it then launches the package and announces the start.
		 */
		private void startApk(AppsItem item) {
			if(TextUtils.equals("0", item.is_download)){
				map.put("app_id", item.id + "");
				CommonController.getInstance().post(
						"http://api.appserver.example/User/downloadEarnMoney",
						map, AppTuiActivity.this, handlerGetMoney, BaseBean.class);
			}
			item.t_install = AppsItem.T_INSTALLED;
			item.progress = 0;
			ApkUtils.runPackge(mActivity, item.pkg);
			EventBus.getDefault().post(new AppEvent.OnApkStartEvent(item));
		}

		/**
		 * Marks the item downloading at 0% and announces it. A downloader starts only if
		 * DownloadManager has none for this url, and it is registered under the url so
		 * downloadCancel can find it.
		 */
		private void startDownload(final AppsItem item) {
			item.t_install = AppsItem.T_DOWNLOADING;
			item.progress = 0;
			EventBus.getDefault().post(new AppEvent.OnDownloadStartEvent(item));
			final File file_apk = ApkUtils.getDownloadFile(item);
			System.out.println("url = " + item.url);
			if (!DownloadManager.exist(item.url)) {
				Downloader downloader = DownloadUtils.start(mActivity, file_apk,
						item.url, new DownloadUtils.DownloadListener() {

							private long lastTime;

							@Override
							public void onStart(int total) {
								Log.d(TAG, "Downloader:onStart:" + total);
							}

							@Override
							public void onProgress(int cur, float prog) {
								// Progress events are limited to one per 300 ms and ignored once
								// the item is cancelling, so a late callback cannot set it back to
								// downloading.
								if (item.t_install != AppsItem.T_CANCELING && System.currentTimeMillis() - lastTime > 300) {
									Log.d(TAG, "Downloader:onProgress:" + prog);
									item.t_install = AppsItem.T_DOWNLOADING;
									item.progress = (int) prog;
									lastTime = System.currentTimeMillis();
									EventBus.getDefault().post(
											new AppEvent.OnDownloadingEvent(item));
								}
							}

							@Override
							public void onFinish() {
								Log.d(TAG, "Downloader:onFinish");
								item.t_install = AppsItem.T_DOWNLOADED;
								item.progress = 100;
								EventBus.getDefault().post(
										new AppEvent.OnDownloadFinishEvent(item));
								// Removing the url entry on finish lets a later tap start a new
								// download for the same url.
								DownloadManager.remove(item.url);
								installApk(item);
							}

							@Override
							public void onCancel() {
								Log.d(TAG, "Downloader:onCancel");
								// Deletes the partial file so the install-state check does not
								// later count it as downloaded.
								file_apk.delete();
							}
						});
				DownloadManager.add(item.url, downloader);
			}
		}

		/**
		 * Marks the item as cancelling before stopping the downloader, so onProgress drops any
		 * callbacks still in flight. The downloader is then removed from DownloadManager.
		 */
		private void downloadCancel(final AppsItem item) {
			item.t_install = AppsItem.T_CANCELING;
			item.progress = 0;
			EventBus.getDefault().post(new AppEvent.OnDownloadCancelEvent(item));
			DownloadManager.getDownloader(item.url).cancel();
			DownloadManager.remove(item.url);
		}


	}



}

/*
 * Builds the topic-circle home screen: a ViewPager with one page per circle label, a
 * ViewPagerIndicator strip showing the label titles, and a top-bar button that opens the post
 * screen. Labels come from the "topiclist_label" cache entry, or from a network request when that
 * entry is absent; leftMenuHandler caches the response and calls setView to build the pages. Each
 * page is a HomeFragmentViewItem that loads its data lazily. On resume, shared-preference flags
 * decide whether the current page deletes or replaces one row using the cached "TopicDetailData",
 * or reloads completely. A share completion is reported to the server, and a camera result is
 * added to the gallery and passed to the post screen.
 */
package com.zenroro.xiaomei.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.PostTopicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.LabelOfTopicResp;
import com.zenroro.xiaomei.bean.TopicListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.HomeFragmentViewItem;
import com.zenroro.xiaomei.view.ViewPagerIndicator;
import com.zenroro.xiaomei.x.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Also registered as a share listener; only onComplete acts on the result.
 */
public class HomeFragmentWithViewPager extends SuperFragment implements PlatformActionListener
{
	private ViewPager pager;
	private ViewPagerIndicator id_indicator;

	private MyPagerAdapter myPagerAdapter;
	// 有没有添加多个页面标识
	private boolean isAdd = false;
	private ArrayList<String> pages = new ArrayList<String>();
	// 多个页面控件集合
	private ArrayList<View> views = new ArrayList<View>();
	/**
	 * Kept parallel to views and to labelOfTopicResp.list, so index i is page i and label i;
	 * onResume and onPageSelected rely on this when indexing with pager.getCurrentItem() or
	 * position.
	 */
	private ArrayList<HomeFragmentViewItem> viewItems = new ArrayList<HomeFragmentViewItem>();
	private LayoutInflater inflater;
	private TextView tvTop;
	private TextView tvRight;
	// 拍照请求码
	private static final int TAKE_PICTURE = 0;
	private boolean toTop = false;

	@Override
	public void onCancel(Platform platform, int action)
	{

	}

	/**
	 * After a successful share, posts to the share endpoint with a plain new Handler, so this
	 * class never acts on the response.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result)
	{
		map.put("uid", "uid");
		CommonController.getInstance().post(
				"http://api.example/User/ShareApp", map, context,
				new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable)
	{

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The view field must be set before initView, which looks up every child widget through
		// it.
		view = inflater.inflate(R.layout.home_with_viewpager_fragment,
				container, false);
		// Kept because setView may run later from leftMenuHandler and needs the inflater to build
		// page views.
		this.inflater = inflater;
		initView();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both refresh flags are cleared so the first onResume of a new fragment does not apply
		// requests left over from an earlier session.
		SharedPreferenceUtil.putInfoBoolean(context,
				"isTopicListNeedRefresh", false);
		SharedPreferenceUtil.putInfoBoolean(context,
				"is_refresh_topic_list", false);
		CurrentBottomState.changeBottomButtonsState(activity, 1);
	}

	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		// Re-applies bottom button state 1 whenever the fragment is shown again after being
		// hidden.
		if (!hidden)
		{
			CurrentBottomState.changeBottomButtonsState(activity, 1);
		}
	}

	private void initView()
	{
		pager = (ViewPager) view.findViewById(R.id.pager);
		id_indicator = (ViewPagerIndicator) view
				.findViewById(R.id.id_indicator);
		tvTop = (TextView) view.findViewById(R.id.tvTop);
		tvTop.setText("小美圈子");
		tvRight = (TextView) view.findViewById(R.id.tvRight);
		tvRight.setText("发表");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// A user who is not logged in is sent to the login screen, and no post screen
				// opens.
				if (!SharedPreferenceUtil.isLogin(context))
				{
					Intent intent = new Intent(context,
							CheckCodeLoginActivity.class);
					startActivity(intent);
					return;
				}
				// label_id becomes the group_id of the label on the visible page, which works
				// because pages are built in list order; if no labels loaded, the fixed id
				// "100002" is stored instead.
				if (labelOfTopicResp != null && labelOfTopicResp.success == 1
						&& labelOfTopicResp.list != null
						&& labelOfTopicResp.list.size() > 0)
				{
					SharedPreferenceUtil.putInfoString(context,
							"label_id", labelOfTopicResp.list.get(
									pager.getCurrentItem()).group_id
									+ "");
				}
				else
				{
					SharedPreferenceUtil.putInfoString(context,
							"label_id", "100002");
				}
				Intent intent = new Intent(context,
						PostTopicActivity.class);
				startActivity(intent);
				mCache.remove("postList");
			}
		});
		// A cached response that is unsuccessful or has an empty list builds no pages and sends no
		// request; only a missing entry triggers the network call.
		labelOfTopicResp = (LabelOfTopicResp) mCache.getAsObject("topiclist_label");
		if (labelOfTopicResp != null)
		{
			if (labelOfTopicResp.success == 1
					&& labelOfTopicResp.list != null
					&& labelOfTopicResp.list.size() > 0)
			{
				setView();
			}
		}
		else
		{
			CommonController.getInstance().postNoProgressDialog(
					"http://api.example/User/getCircleList", map,
					context, leftMenuHandler, LabelOfTopicResp.class);
		}
	}

	/**
	 * Receives a LabelOfTopicResp in msg.obj; only success == 1 with a non-empty list is cached,
	 * for 86400 seconds (one day), before the pages are built.
	 */
	private Handler leftMenuHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			labelOfTopicResp = (LabelOfTopicResp) msg.obj;
			if (labelOfTopicResp.success == 1
					&& labelOfTopicResp.list != null
					&& labelOfTopicResp.list.size() > 0)
			{
				mCache.put("topiclist_label",
						labelOfTopicResp, 86400);
				setView();
			}
		}
	};
	private LabelOfTopicResp labelOfTopicResp;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any request that returns RESULT_OK is treated as the camera capture, reading path, which
		// the camera button set before launching.
		if (resultCode == Activity.RESULT_OK)
		{
			ImageItem item = new ImageItem();
			item.imagePath = path;
			saveImageToGallery(context, path);
			Intent intent = new Intent(context, PostTopicActivity.class);
			intent.putExtra("photo", item);
			startActivity(intent);
		}
	}

	private String path = "";

	/**
	 * Inserts the file into MediaStore with the title "image.jpg", then broadcasts a media scan
	 * for its file URI; a FileNotFoundException is only printed, and the broadcast is still sent.
	 */
	public static void saveImageToGallery(Context context, String path)
	{
		// 把文件插入到系统图库
		try
		{
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					path, "image.jpg", null);
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		context.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + path)));
	}

	@Override
	public void onResume()
	{
		Log.e("aab",
				"ArgsKeyList.IS_REFRESH_TOPIC_LIST  =  "
						+ SharedPreferenceUtil.getInfoBoolean(
								context,
								"is_refresh_topic_list", false));
		// The flag is set elsewhere after a topic is viewed; the cached TopicDetailData carries
		// currentPosition, the row on the current page to delete or replace.
		if (SharedPreferenceUtil.getInfoBoolean(context,
				"is_refresh_topic_list", false))
		{
			// cleared once applied, so a later resume does not copy the row again
			SharedPreferenceUtil.putInfoBoolean(context, "is_refresh_topic_list", false);
			TopicListItem dataItem = (TopicListItem) mCache
					.getAsObject("TopicDetailData");
			if (dataItem != null)
			{
				if (dataItem.isDel)
				{
					viewItems.get(pager.getCurrentItem()).delete(
							dataItem.currentPosition);
					// The flag is reset and written back so a later resume does not delete another
					// row at the same position.
					dataItem.isDel = false;
					mCache.put("TopicDetailData", dataItem);
				}
				else
				{
					viewItems.get(pager.getCurrentItem()).refreshItem(
							dataItem.currentPosition, dataItem);
				}
			}
		}

		// isTopicListNeedRefresh triggers a full reload of only the visible page; the emptiness
		// check covers the case where labels have not loaded and no pages exist.
		Boolean isNeedRefreshing = SharedPreferenceUtil.getInfoBoolean(context, "isTopicListNeedRefresh", false);
		String labelIdStr = SharedPreferenceUtil.getInfoString(context, "label_id");
		Log.e("aab", "ArgsKeyList.IS_TOPIC_NEED_REFRESH = " + isNeedRefreshing);
		Log.e("aab", "pager.getCurrentItem() = " + pager.getCurrentItem());
		if (isNeedRefreshing)
		{
			SharedPreferenceUtil.putInfoBoolean(context, "isTopicListNeedRefresh", false);
			if (!viewItems.isEmpty())
			{
				viewItems.get(pager.getCurrentItem()).refresh();
			}
			if (!TextUtils.isEmpty(labelIdStr))
			{
				int labelId = Integer.parseInt(labelIdStr);
			}
		}
		super.onResume();
	}

	/**
	 * @Description:设置适配器
	 */
	private void setView()
	{
		// Creates one page per label, appending to views and viewItems in list order; only index 0
		// loads data now. Example: with 3 labels, pages 0 to 2 are created, page 0 loads at once,
		// and page 2 loads when first selected.
		for (int i = 0; i < labelOfTopicResp.list.size(); i++)
		{
			HomeFragmentViewItem viewItem1 = new HomeFragmentViewItem();
			View v1 = viewItem1.getView(inflater);
			if (i < 1)
			{
				viewItem1.initData(context, activity, map, imageLoader,
						mCache, labelOfTopicResp.list.get(i).group_id);
			}
			views.add(v1);
			viewItems.add(viewItem1);
		}
		myPagerAdapter = new MyPagerAdapter(views);
		ArrayList<String> datas = new ArrayList<String>();
		for (int i = 0; i < labelOfTopicResp.list.size(); i++)
		{
			datas.add(labelOfTopicResp.list.get(i).title);
		}
		// Titles are set and the adapter attached before the indicator binds the pager, starting
		// at page 0.
		id_indicator.setTabItemTitles(datas);
		pager.setAdapter(myPagerAdapter);
		id_indicator.setViewPager(pager, 0);
		id_indicator.setOnPageChangeListener(new ViewPagerIndicator.PageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// The isInit check means a page loads its data once, not on every selection.
				if (!viewItems.get(position).isInit())
				{
					viewItems.get(position).initData(
							context,
							activity,
							map,
							imageLoader,
							mCache,
							labelOfTopicResp.list.get(position).group_id);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}

	/**
	 * Serves a fixed list of prebuilt views: pages are never recreated, and instantiateItem
	 * re-adds the same view that destroyItem removed.
	 */
	public class MyPagerAdapter extends PagerAdapter
	{
		private ArrayList<View> views;

		public MyPagerAdapter(ArrayList<View> views)
		{
			this.views = views;
		}

		@Override
		public int getCount()
		{
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// Identity comparison holds because instantiateItem returns the page view itself as
			// the key object.
			return (View) object == view;
		}

		@Override
		public Object instantiateItem(View container, int position)
		{
			((ViewPager) container).addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(View container, int position,
				Object object)
		{
			((ViewPager) container).removeView(views.get(position));
		}

	}

	/**
	 * Builds a full-width dialog from photo_choose_dialog with cancel, album and camera buttons, a
	 * window animation, and a y offset equal to the display height; touching outside dismisses it.
	 */
	private void showDialog()
	{

		View layout = ((Activity) context).getLayoutInflater().inflate(
				R.layout.photo_choose_dialog, null);
		final Dialog dialog = new Dialog(context,
				R.style.transparentFrameWindowStylePhoto);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getHeight();
		// 设置显示宽高
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layout.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.cancel();
					}
				});
		layout.findViewById(R.id.btnAlbum).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The album choice just opens the post screen with no image attached.
						Intent intent = new Intent(context,
								PostTopicActivity.class);
						startActivity(intent);
						dialog.cancel();
					}
				});
		layout.findViewById(R.id.btnCamera).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The camera writes to image.jpg at the root of external storage; path is
						// saved before launch so onActivityResult knows which file to use, and the
						// request code is TAKE_PICTURE (0).
						Intent openCameraIntent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						File file = new File(Environment
								.getExternalStorageDirectory(), "image.jpg");
						path = file.getPath();
						Uri imageUri = Uri.fromFile(file);
						openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
								imageUri);
						startActivityForResult(openCameraIntent, TAKE_PICTURE);
						dialog.cancel();
					}
				});
		// The edited window attributes are applied before show so the dialog opens with the set
		// width and offset.
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
}

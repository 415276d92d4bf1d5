/*
 * Shows the job-finding page for the city saved in shared preferences. It takes a job index
 * response from the cache or posts a request that is handed jobHandler, then binds it with
 * showJobResp. That method picks a closed-city layout or an open layout; the open one builds an
 * auto-scrolling ad pager, defers binding of recommended items and fills a near-job list.
 * addIconItems and addCompanyItems lay items out in grid rows, padding the last row with invisible
 * views. The many static accessors let the listener, handler and adapter classes read and write
 * this fragment's private state, including the touch and restart flags that pause and resume ad
 * scrolling.
 */
package com.zenroro.xiaomei.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.R;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.FindJobCompanyItem;
import com.zenroro.xiaomei.bean.FindJobIconItem;
import com.zenroro.xiaomei.bean.FindJobResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.WorkIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ArgsKeyList;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.CurrentBottomState;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyScroller;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.JobResponseHandler;
import unnamed.AdImageTouchListener;
import unnamed.AdPageChangeListener;
import unnamed.AdPagerTouchListener;
import unnamed.DelayedResumeTask;
import unnamed.TitleRightClickListener;
import unnamed.TitleLeftClickListener;
import unnamed.JobCityClickListener;
import unnamed.BottomImageClickListener;
import unnamed.FirstShortcutClickListener;
import unnamed.SecondShortcutClickListener;
import unnamed.AdScrollHandler;
import unnamed.PublishClickListener;
import unnamed.NearJobItemClickListener;
import unnamed.CompanyHandler;
import unnamed.TopImageLoadListener;
import unnamed.DelayedJobBind;
import unnamed.DelayedLoadFlag;
import unnamed.IconItemClickListener;
import unnamed.CompanyLogoLoadListener;
import unnamed.CompanyItemClickListener;
import unnamed.NearJobAdapter;
import unnamed.AdPagerAdapter;

/**
 * 打工页面
 */
public class FindJobFragmentOld extends SuperFragment {

	//打工页顶部布局
	private LinearLayout topLayout;
	//打工页顶部标题
	private TextView titleView;
	//打工页顶部城市标题
	private TextView cityView;
	//打工页顶部右侧标题
	private TextView titleRightView;
	//打工页顶部图片
	private ImageView topImage;
	//打工页广告圆点布局
	private LinearLayout dotContainer;
	//打工页进度动画布局
	private View loadingView;
	//Job种类数据实体类
	private FindJobResp jobResp;
	//推荐职位列表
	private LinearLayout iconLayout;
	//规模公司列表
	private LinearLayout companyLayout;
	//分隔线布局
	private View contentDivider;
	//招聘职位名
	private TextView hintNameText;
	//未开城宣传图
	private ImageView bottomImage;
	//城市
	private TextView cityText;
	//立即发布按钮
	private BootstrapButton publishButton;
	/**
	 * Filled from button_title1, only in the closed-city layout.
	 */
	private TextView buttonTitleText;
	//expect_num text
	private TextView expectNumText;
	//open_city text
	private TextView openCityText;
	/**
	 * Made visible only when a response has at least one ad image; hidden otherwise and in the
	 * closed-city layout.
	 */
	private RelativeLayout adContainer;
	private ViewPager adPager;
	private RelativeLayout companyContainer;
	/**
	 * Loaded from the cache key "jobListItems" in onResume, which replaces a null result with an
	 * empty list.
	 */
	private List<JobListItem> jobListItems;
	private ListView nearJobListView;
	private NearJobAdapter nearJobAdapter;
	private DisplayImageOptions adOptions;
	private DisplayImageOptions logoOptions;
	private DisplayImageOptions iconOptions;
	// 推荐职位列表
	private List<JobListItem> nearJobList;
	//加载中对话框
	protected MyDialog myDialog;
	/**
	 * Only read or written through the static getBaseBean and setBaseBean accessors.
	 */
	private BaseBean baseBean;
	//获取保存的cityName和cityId
	private String cityId;
	/**
	 * Falls back to "北京" wherever the saved name is empty, paired with the default id "10000".
	 */
	private String cityName;
	/**
	 * Index of the current ad page; reset to 0 before every reload, and used by setupAdPager as
	 * both the starting page and the highlighted dot.
	 */
	private int adIndex = 0;
	private List<AdimageListItem> adImageList;
	/**
	 * Set by markTouching and cleared by resumeAdScroll; other classes read it through isTouching.
	 */
	private boolean touching;
	/**
	 * Set by requestAdRestart and consumed by resumeAdScroll, which posts a new scroll message
	 * only while this flag is true.
	 */
	private boolean adRestart;
	/**
	 * One ImageView per ad, in ad order; showJobResp clears it before setupAdPager refills it, so
	 * views from an earlier response do not pile up.
	 */
	private List<ImageView> adViews = new ArrayList<ImageView>();
	/**
	 * Bound lazily to the dotContainer view by updateDotIndicator and rebuilt whenever its child
	 * count differs from the ad count.
	 */
	private LinearLayout dotsLayout;
	private TextView nearJobTitle;
	private LinearLayout openLayout;
	private LinearLayout closedLayout;
	private int designWidth = 640;
	/**
	 * Guards the 400 ms delayed tasks posted by onResume and showJobResp so that only the first to
	 * run posts one; a city change in onActivityResult sets it back to false.
	 */
	private boolean hasLoaded = false;
	/**
	 * The three handlers are created at field initialisation, so they bind to the looper of the
	 * thread that constructs the fragment.
	 */
	private Handler jobHandler = new JobResponseHandler(this);
	private Handler adHandler = new AdScrollHandler(this);
	private Handler companyHandler = new CompanyHandler(this);

	/**
	 * Each static accessor takes the fragment as an explicit argument and reads or writes one
	 * field with no checks; the lists are raw types, so callers must put JobListItem elements in
	 * them.
	 */
	public static void setJobListItems(FindJobFragmentOld o, List list) {
		o.jobListItems = list;
	}

	public static List getJobListItems(FindJobFragmentOld o) {
		return o.jobListItems;
	}

	public static ImageView getTopImage(FindJobFragmentOld o) {
		return o.topImage;
	}

	public static ViewPager getAdPager(FindJobFragmentOld o) {
		return o.adPager;
	}

	public static DisplayImageOptions getAdOptions(FindJobFragmentOld o) {
		return o.adOptions;
	}

	public static List getNearJobList(FindJobFragmentOld o) {
		return o.nearJobList;
	}

	public static List getAdImageList(FindJobFragmentOld o) {
		return o.adImageList;
	}

	public static boolean isTouching(FindJobFragmentOld o) {
		return o.touching;
	}

	public static void setAdIndex(FindJobFragmentOld o, int index) {
		o.adIndex = index;
	}

	public static int getAdIndex(FindJobFragmentOld o) {
		return o.adIndex;
	}

	public static void requestAdRestart(FindJobFragmentOld o) {
		o.adRestart = true;
	}

	public static LinearLayout getCompanyLayout(FindJobFragmentOld o) {
		return o.companyLayout;
	}

	public static List getAdViews(FindJobFragmentOld o) {
		return o.adViews;
	}

	public static RelativeLayout getCompanyContainer(FindJobFragmentOld fragment) {
		return fragment.companyContainer;
	}

	public static FindJobResp getJobResp(FindJobFragmentOld fragment) {
		return fragment.jobResp;
	}

	public static void setJobResp(FindJobFragmentOld fragment, FindJobResp resp) {
		fragment.jobResp = resp;
	}

	public static void setHasLoaded(FindJobFragmentOld fragment, boolean loaded) {
		fragment.hasLoaded = loaded;
	}

	public static String getCityName(FindJobFragmentOld fragment) {
		return fragment.cityName;
	}

	public static String getCityId(FindJobFragmentOld fragment) {
		return fragment.cityId;
	}

	public static void setBaseBean(FindJobFragmentOld fragment, BaseBean bean) {
		fragment.baseBean = bean;
	}

	public static BaseBean getBaseBean(FindJobFragmentOld fragment) {
		return fragment.baseBean;
	}

	public static View getLoadingView(FindJobFragmentOld fragment) {
		return fragment.loadingView;
	}

	public static Handler getJobHandler(FindJobFragmentOld fragment) {
		return fragment.jobHandler;
	}

	public static Handler getAdHandler(FindJobFragmentOld fragment) {
		return fragment.adHandler;
	}

	public static Handler getCompanyHandler(FindJobFragmentOld fragment) {
		return fragment.companyHandler;
	}

	public static void bindJobResp(FindJobFragmentOld fragment, FindJobResp resp) {
		fragment.showJobResp(resp);
	}

	/**
	 * Returns silently when the response, its list or its item is null, so a partial response
	 * leaves the page as it was.
	 */
	private void showJobResp(FindJobResp resp) {
		if (resp == null)
			return;
		if (resp.list == null)
			return;
		if (resp.list.item == null)
			return;
		// 0 1 开关状态
		if (resp.list.item.is_open == 0) {
			closedLayout.setVisibility(View.VISIBLE);
			topImage.setVisibility(View.GONE);
			//设置顶部图片
			imageLoader.displayImage(resp.list.item.img_url, topImage,
					new TopImageLoadListener(this));

			// Commas in hint_name become line breaks, so "A,B" is shown on two lines as "A" and
			// "B".
			String name = jobResp.list.item.hint_name.replaceAll(",", "\n");
			hintNameText.setText(name);

			buttonTitleText.setText(jobResp.list.item.button_title1);

			expectNumText.setText(jobResp.list.item.expect_num);

			openCityText.setText(jobResp.list.item.open_city);

			cityText.setText(cityName);

			openLayout.setVisibility(View.GONE);

			adContainer.setVisibility(View.GONE);

			adPager.setVisibility(View.GONE);

			contentDivider.setVisibility(View.GONE);

			companyLayout.setVisibility(View.GONE);

			iconLayout.setVisibility(View.GONE);

		} else {
			// Open city: the closed layout is hidden and the divider, company and icon sections
			// are shown before their content arrives.
			closedLayout.setVisibility(View.GONE);
			openLayout.setVisibility(View.VISIBLE);
			topImage.setVisibility(View.GONE);
			contentDivider.setVisibility(View.VISIBLE);
			companyLayout.setVisibility(View.VISIBLE);
			iconLayout.setVisibility(View.VISIBLE);
			//设置推荐职位
			new Handler().postDelayed(new DelayedJobBind(this, resp), 600);
			//设置广告
			adImageList = resp.list.adimageList;

			if (adImageList != null && adImageList.size() > 0) {

				// Cleared first because setupAdPager only appends to adViews.
				adViews.clear();

				setupAdPager();

				adContainer.setVisibility(View.VISIBLE);

				adPager.setVisibility(View.VISIBLE);

				adPager.requestFocus();

			} else {

				adContainer.setVisibility(View.GONE);

				adPager.setVisibility(View.GONE);

			}

			// Only the first caller to find hasLoaded false posts DelayedLoadFlag; later responses
			// skip it until the flag is reset.
			if (!hasLoaded) {

				hasLoaded = true;

				new Handler().postDelayed(new DelayedLoadFlag(this), 400);
			}

			// After this line nearJobList is never null, even when the response carries no near
			// jobs.
			if (nearJobList == null) nearJobList = new ArrayList<JobListItem>();

			// When near jobs exist they replace nearJobList and get a new adapter; otherwise the
			// list and its title are hidden and the old list object stays in the field.
			if (resp.list != null && resp.list.NearJobList != null && resp.list.NearJobList.size() > 0) {

				nearJobList = resp.list.NearJobList;

				// The adapter and the measured list height are set up again for every response
				// that has near jobs.
				nearJobAdapter = new NearJobAdapter(this, activity, nearJobList);

				nearJobListView.setAdapter(nearJobAdapter);

				// Utility sizes the ListView from the heights of its children, so this must run
				// after setAdapter.
				Utility.setListViewHeightBasedOnChildren(nearJobListView);

				nearJobListView.setVisibility(View.VISIBLE);

				nearJobTitle.setVisibility(View.VISIBLE);

			} else {

				nearJobListView.setVisibility(View.GONE);

				nearJobTitle.setVisibility(View.GONE);

			}
		}
	}

	/**
	 * Builds rows of four weight-1 cells. A new horizontal row is added whenever i is a multiple
	 * of four, and rows after the first get a 10 dp top margin. An empty list only clears
	 * iconLayout.
	 */
	public static void addIconItems(FindJobFragmentOld o, List list) {
		o.iconLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			if (i % 4 == 0) {
				LinearLayout mLayout = new LinearLayout(o.activity);
				mLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams reParams = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				if (i != 0) {
					reParams.topMargin = Common.dip2px(o.context, 10);
				}
				mLayout.setLayoutParams(reParams);
				o.iconLayout.addView(mLayout);
			}

			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params01.weight = 1.0f;
			View view = o.activity.getLayoutInflater().inflate(
					R.layout.item_job_recommend, null);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			ImageView imageView = (ImageView) view.findViewById(R.id.iconImage);
			textView.setText(((FindJobIconItem) list.get(i)).position_title);

			o.imageLoader.displayImage(((FindJobIconItem) list.get(i)).url,
					imageView, o.iconOptions);
			view.setLayoutParams(params01);
			// The last child is always the row being filled, because a new row was appended
			// whenever i % 4 == 0.
			LinearLayout linearLayout = (LinearLayout) o.iconLayout
					.getChildAt(o.iconLayout.getChildCount() - 1);
			linearLayout.addView(view);

			// 最后一行不足四个时，用不可见的占位补齐
			if (list.size() == (i + 1)) {

				// Pads the last row with 4 - size % 4 invisible cells so every row splits its
				// width into four equal parts; for example 6 items leave two in the second row, so
				// two placeholders are added. A size that is a multiple of four adds none.
				if (list.size() % 4 == 1) {
					TextView ii = new TextView(o.activity);//更多
					ii.setLayoutParams(params01);
					ii.setTag("more");
					ii.setVisibility(View.INVISIBLE);
					TextView ii2 = new TextView(o.activity);//更多
					ii2.setLayoutParams(params01);
					ii2.setTag("more");
					ii2.setVisibility(View.INVISIBLE);
					TextView ii3 = new TextView(o.activity);//更多
					ii3.setLayoutParams(params01);
					ii3.setTag("more");
					ii3.setVisibility(View.INVISIBLE);

					LinearLayout linearLayout2 = (LinearLayout) o.iconLayout.getChildAt(o.iconLayout.getChildCount() - 1);
					linearLayout2.addView(ii);
					linearLayout2.addView(ii2);
					linearLayout2.addView(ii3);
				} else if (list.size() % 4 == 2) {
					TextView ii2 = new TextView(o.activity);//更多
					ii2.setLayoutParams(params01);
					ii2.setTag("more");
					ii2.setVisibility(View.INVISIBLE);
					TextView ii3 = new TextView(o.activity);//更多
					ii3.setLayoutParams(params01);
					ii3.setTag("more");
					ii3.setVisibility(View.INVISIBLE);
					LinearLayout linearLayout2 = (LinearLayout) o.iconLayout.getChildAt(o.iconLayout.getChildCount() - 1);
					linearLayout2.addView(ii2);
					linearLayout2.addView(ii3);
				} else if (list.size() % 4 == 3) {
					TextView ii3 = new TextView(o.activity);//更多
					ii3.setLayoutParams(params01);
					ii3.setTag("more");
					ii3.setVisibility(View.INVISIBLE);
					LinearLayout linearLayout2 = (LinearLayout) o.iconLayout.getChildAt(o.iconLayout.getChildCount() - 1);
					linearLayout2.addView(ii3);
				}

			}

			// 跳转action详情
			FindJobIconItem item = (FindJobIconItem) list.get(i);
			// Attached to the real cell only; the placeholders never get a listener.
			view.setOnClickListener(new IconItemClickListener(o, item));
		}
	}

	/**
	 * Builds rows of two weight-1 cards. The left card gets a 3 dp right margin and the right card
	 * a 3 dp left margin, giving a 6 dp gap between them.
	 */
	public static void addCompanyItems(FindJobFragmentOld o, List list) {
		o.companyLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			if ((i % 2) == 0) {
				LinearLayout mLayout = new LinearLayout(o.activity);
				mLayout.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams reParams = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mLayout.setLayoutParams(reParams);
				o.companyLayout.addView(mLayout);
			}
			LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params01.weight = 1.0f;
			if ((i % 2) == 0) {
				params01.rightMargin = Utility.dip2px(o.activity, 3);
			} else {
				params01.leftMargin = Utility.dip2px(o.activity, 3);
			}

			View view = o.activity.getLayoutInflater().inflate(R.layout.item_job_company, null);
			TextView titleText = (TextView) view.findViewById(R.id.titleText);
			TextView descText = (TextView) view.findViewById(R.id.descText);
			ImageView imageView = (ImageView) view.findViewById(R.id.image);
			ImageView imageView02 = (ImageView) view.findViewById(R.id.image02);
			View shadowView = view.findViewById(R.id.shadowView);
			// setLayerType exists only from API level 11, so the call is guarded by the SDK
			// version.
			if (android.os.Build.VERSION.SDK_INT >= 11)
				shadowView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

			view.setLayoutParams(params01);
			titleText.setText(((FindJobCompanyItem) list.get(i)).brand_title);
			descText.setText(((FindJobCompanyItem) list.get(i)).description);
			// The type is matched against four badge constants; any other value hides the badge
			// but keeps its space, because the view is INVISIBLE, not GONE.
			if (((FindJobCompanyItem) list.get(i)).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_HOT)) {
				imageView02.setImageResource(R.drawable.ic_hot);
			} else if (((FindJobCompanyItem) list.get(i)).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_NEW)) {
				imageView02.setImageResource(R.drawable.ic_new);
			} else if (((FindJobCompanyItem) list.get(i)).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_NICE)) {
				imageView02.setImageResource(R.drawable.ic_nice);
			} else if (((FindJobCompanyItem) list.get(i)).type.equals(ArgsKeyList.COMPANY_JOB_RECUIT_TYPE_HURRY)) {
				imageView02.setImageResource(R.drawable.ic_hurry);
			} else {
				imageView02.setVisibility(View.INVISIBLE);
			}

			o.imageLoader.displayImage(((FindJobCompanyItem) list.get(i)).logo, imageView, o.logoOptions,
					new CompanyLogoLoadListener(o, imageView));

			LinearLayout linearLayout = (LinearLayout) o.companyLayout
					.getChildAt(o.companyLayout.getChildCount() - 1);
			linearLayout.addView(view);

			// 如果只有单个的时候，添加空布局
			if (list.size() == (i + 1) && list.size() % 2 == 1) {
				View viewUn = o.activity.getLayoutInflater().inflate(
						R.layout.item_job_company, null);
				viewUn.setLayoutParams(params01);
				viewUn.setVisibility(View.INVISIBLE);
				LinearLayout linearLayout2 = (LinearLayout) o.companyLayout.getChildAt(o.companyLayout.getChildCount() - 1);
				linearLayout2.addView(viewUn);
			}
			FindJobCompanyItem item = (FindJobCompanyItem) list.get(i);
			// 点击事件
			view.setOnClickListener(new CompanyItemClickListener(o, item));
		}
		// Shown even when the list was empty and the layout was only cleared.
		o.companyContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Appends one FIT_XY ImageView per ad to adViews, draws the dots for adIndex, queues message 0
	 * on adHandler for 3000 ms, then installs the adapter and listeners. It finishes with
	 * resumeAdScroll, which clears the touch flag and queues another message only if a restart was
	 * requested.
	 */
	private void setupAdPager() {
		//添加广告
		for (int i = 0; i < adImageList.size(); i++) {
			ImageView imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(adImageList.get(i).ad_image, imageView, adOptions);
			imageView.setOnTouchListener(new AdImageTouchListener(this));
			adViews.add(imageView);
		}
		updateDotIndicator(adIndex);
		adHandler.sendEmptyMessageDelayed(0, 3000);
		AdPagerAdapter adpater01 = new AdPagerAdapter(this, (byte) 0);
		adPager.setAdapter(adpater01);
		adPager.setOnPageChangeListener(new AdPageChangeListener(this));
		adPager.setCurrentItem(adIndex);
		adPager.setOnTouchListener(new AdPagerTouchListener(this));
		resumeAdScroll();
	}

	/**
	 * Marks the fragment as visible to the user and adds a non-empty entry to the bundle before
	 * the superclass saves its state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		setUserVisibleHint(true);
		outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
				"WORKAROUND_FOR_BUG_19917_VALUE");
		super.onSaveInstanceState(outState);
	}

	/**
	 * Builds three image option sets that differ only in their placeholder drawable, with a 4 dp
	 * rounded-corner displayer for company logos; all three cache in memory and on disk.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentBottomState.changeBottomButtonsState(activity, 2);

		adOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub).cacheInMemory(true)
				.cacheOnDisc(true).build();

		logoOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_empty)
				.showImageForEmptyUri(R.drawable.ic_empty)
				.showImageOnFail(R.drawable.ic_empty).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(Common.dip2px(context, 4)))
				.build();

		iconOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.add_default_stub)
				.showImageForEmptyUri(R.drawable.add_default_stub)
				.showImageOnFail(R.drawable.add_default_stub).cacheInMemory(true)
				.cacheOnDisc(true).build();

	}

	/**
	 * Acts only when the fragment becomes visible: it restores the bottom-bar state and, if the
	 * network is available, resets adIndex. It refetches only when no response with a non-empty
	 * icon list is held, so an already loaded page is not requested again.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		if (hidden)
			return;

		CurrentBottomState.changeBottomButtonsState(activity, 2);

		if (Common.isNetAvailable(activity)) {
			adIndex = 0;
			if (jobResp == null || jobResp.list == null || jobResp.list.iconList == null || jobResp.list.iconList.size() == 0) {

				//获取保存的cityName和cityId

				cityId = SharedPreferenceUtil.getInfoString(context,
						"selectCityId");

				cityName = SharedPreferenceUtil.getInfoString(context,
						"selectCityName");

				if (TextUtils.isEmpty(cityId))
					cityId = "10000";

				if (TextUtils.isEmpty(cityName))
					cityName = "北京";
				map.put("city_id", cityId);
				map.put("city_name", cityName);
				loadingView.setVisibility(View.VISIBLE);
				CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV5",
						map, context, jobHandler, FindJobResp.class);
			}

		}

	}

	/**
	 * Reads the saved city and writes the defaults back to preferences when they are missing, so
	 * later reads of the preferences see the same pair. It then binds the views, attaches the
	 * click listeners and sizes the ad pager and bottom image from the screen width.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_find_job_old, container, false);

		cityId = SharedPreferenceUtil.getInfoString(context,
				"selectCityId");

		cityName = SharedPreferenceUtil.getInfoString(context,
				"selectCityName");

		if (TextUtils.isEmpty(cityId)) {
			cityId = "10000";
			SharedPreferenceUtil.putInfoString(context,
					"selectCityId", cityId);
		}

		if (TextUtils.isEmpty(cityName)) {
			cityName = "北京";
			SharedPreferenceUtil.putInfoString(context,
					"selectCityName", cityName);
		}
		dotContainer = (LinearLayout) view.findViewById(R.id.dotContainer);
		topLayout = (LinearLayout) view.findViewById(R.id.topLayout);
		loadingView = view.findViewById(R.id.loadingView);
		titleView = (TextView) view.findViewById(R.id.titleView);
		//打工页顶部城市标题
		cityView = (TextView) view.findViewById(R.id.cityView);
		//打工页顶部右侧标题
		titleRightView = (TextView) view.findViewById(R.id.titleRightView);
		titleView.setText("快聘工作");
		titleRightView.setVisibility(View.VISIBLE);
		titleRightView.setOnClickListener(new TitleRightClickListener(this));
		view.findViewById(R.id.leftLayout).setOnClickListener(new TitleLeftClickListener(this));
		topImage = (ImageView) view.findViewById(R.id.topImage);
		bottomImage = (ImageView) view.findViewById(R.id.bottomImage);
		contentDivider = view.findViewById(R.id.viewLine);
		companyLayout = (LinearLayout) view.findViewById(R.id.companyLayout);
		iconLayout = (LinearLayout) view.findViewById(R.id.iconLayout);
		cityText = (TextView) view.findViewById(R.id.cityText);
		publishButton = (BootstrapButton) view.findViewById(R.id.publishButton);
		buttonTitleText = (TextView) view.findViewById(R.id.buttonTitleText);
		expectNumText = (TextView) view.findViewById(R.id.expectNumText);
		hintNameText = (TextView) view.findViewById(R.id.hintNameText);
		openCityText = (TextView) view.findViewById(R.id.openCityText);
		closedLayout = (LinearLayout) view.findViewById(R.id.closedLayout);
		openLayout = (LinearLayout) view.findViewById(R.id.openLayout);

		// 初始化
		cityName = SharedPreferenceUtil.getInfoString(context,
				"selectCityName");
		cityText.setText(cityName);

		cityView.setVisibility(View.VISIBLE);

		// The name is read again here after the defaults were stored, and this branch repeats the
		// fallback if the read still comes back empty.
		if (TextUtils.isEmpty(cityName)) {
			cityView.setText("北京");
			cityName = "北京";
		} else {
			cityView.setText(cityName);
		}

		Drawable drawble = activity.getResources().getDrawable(R.drawable.jobs_rarrow);

		cityView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawble, null);

		cityView.setOnClickListener(new JobCityClickListener(this));

		bottomImage.setOnClickListener(new BottomImageClickListener(this));
		view.findViewById(R.id.topLayout1).setOnClickListener(new FirstShortcutClickListener(this));
		view.findViewById(R.id.topLayout2).setOnClickListener(new SecondShortcutClickListener(this));
		publishButton.setOnClickListener(new PublishClickListener(this));
		adContainer = (RelativeLayout) view.findViewById(R.id.adContainer);
		companyContainer = (RelativeLayout) view
				.findViewById(R.id.companyContainer);
		adPager = (ViewPager) view.findViewById(R.id.adPager);
		// Replaces ViewPager's private mScroller field through reflection so page changes use
		// MyScroller with an accelerating interpolator; on any failure the stack trace is printed
		// and the pager keeps its own scroller.
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			MyScroller mViewPagerScroller = new MyScroller(activity,
					new AccelerateInterpolator());
			mScroller.set(adPager, mViewPagerScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		nearJobListView = (ListView) view.findViewById(R.id.jobListView);
		nearJobListView.setOnItemClickListener(new NearJobItemClickListener(this));
		nearJobTitle = (TextView) view.findViewById(R.id.nearJobTitle);

		//顶部图片修改(广告图片)
		int height1 = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1.0 / 3.0);
		adPager.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height1));
		int height2 = (int) (ScreenInfo.getScreenInfo(activity).widthPixels * 1.0 / 2.0);
		bottomImage.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, height2));

		return view;

	}

	/**
	 * Restores jobListItems from the cache and, unless showJobResp has already set hasLoaded,
	 * posts DelayedResumeTask 400 ms later.
	 */
	@Override
	public void onResume() {
		super.onResume();
		jobListItems = (List<JobListItem>) mCache
				.getAsObject("jobListItems");
		if (jobListItems == null) {

			jobListItems = new ArrayList<JobListItem>();

		}

		if (!hasLoaded) {

			hasLoaded = true;

			//启动

			new Handler().postDelayed(new DelayedResumeTask(this), 400);
		}

	}

	/**
	 * Binds the cached "findjobresp" response when one exists. Otherwise it posts a request for
	 * the current city, sending "0.0" for any saved latitude or longitude that is empty.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//缓存中读取数据
		jobResp = (FindJobResp) mCache.getAsObject("findjobresp");
		if (jobResp != null) {
			showJobResp(jobResp);
		} else {
			adIndex = 0;
			map.put("city_id", cityId);
			map.put("city_name", cityName);
			String lat = SharedPreferenceUtil.getInfoString(context,
					"curLat");

			if (TextUtils.isEmpty(lat))
				lat = "0.0";

			String lng = SharedPreferenceUtil.getInfoString(context,
					"curLng");
			if (TextUtils.isEmpty(lng))
				lng = "0.0";
			map.put("user_lat", lat);
			map.put("user_lng", lng);
			loadingView.setVisibility(View.VISIBLE);
			CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV5",
					map, context, jobHandler, FindJobResp.class);
		}
	}

	/**
	 * 刷新广告圆点
	 */
	public static void refreshDotIndicator(FindJobFragmentOld o, int position) {
		o.updateDotIndicator(position);

	}

	/**
	 * 选中pos 改变相应的图片src
	 */
	private void updateDotIndicator(int positon) {
		//如果是空的
		if (dotsLayout == null || dotsLayout.getChildCount() != adImageList.size()) {
			dotsLayout = (LinearLayout) view.findViewById(R.id.dotContainer);
			dotsLayout.removeAllViews();
			for (int i = 0; i < adImageList.size(); i++) {
				ImageView imageView = new ImageView(activity);
				if (i == positon) {
					imageView.setImageResource(R.drawable.lzh_dot002);
				} else {
					imageView.setImageResource(R.drawable.lzh_dot001);
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.leftMargin = Common.dip2px(activity, 2);
				params.rightMargin = Common.dip2px(activity, 2);
				imageView.setLayoutParams(params);

				dotsLayout.addView(imageView);

			}
		} else {
			for (int k = 0; k < adImageList.size(); k++) {
				if (k == positon) {
					((ImageView) dotsLayout.getChildAt(k)).setImageResource(R.drawable.lzh_dot002);
				} else {
					((ImageView) dotsLayout.getChildAt(k)).setImageResource(R.drawable.lzh_dot001);
				}
			}
		}

	}

	public static void markTouching(FindJobFragmentOld o) {
		o.touching = true;

	}

	public static void restartAdScroll(FindJobFragmentOld o) {
		o.resumeAdScroll();

	}

	/**
	 * Always clears the touch flag, but queues a scroll message on adHandler only once per
	 * requestAdRestart call, because it resets adRestart as soon as it acts.
	 */
	private void resumeAdScroll() {
		touching = false;
		if (adRestart) {
			adRestart = false;
			adHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	/**
	 * Each result code starts different follow-up work. 21 posts a workIndex request parsed as
	 * WorkIndexResp to the same jobHandler. 22 applies a city chosen on another screen, and 100
	 * re-reads the cached response into jobResp.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 21) {
			CommonController.getInstance().post("http://api.jobapp.example/User/workIndex",
					map, context, jobHandler,
					WorkIndexResp.class);
		} else if (resultCode == 22) {
			adIndex = 0;
			// Removes pending auto-scroll messages before the new city's ads are loaded.
			adHandler.removeMessages(0);
			/** 选择好城市了 */
			cityName = data.getStringExtra("selectCityName");
			cityId = data.getStringExtra("selectCityId");

			if (!TextUtils.isEmpty(cityName)) {
				// Strips every "市" from the name, so "广州市" is stored and shown as "广州"; the city
				// is applied only when the returned name is non-empty.
				cityName = cityName.replace("市", "");

				/** 存储当前选择的城市名称和id */
				SharedPreferenceUtil.putInfoString(context,
						"selectCityName", cityName);

				SharedPreferenceUtil.putInfoString(context,
						"selectCityId", cityId);

				cityView.setText(cityName);

				map.put("city_id", cityId);
				map.put("city_name", cityName);

				if (companyLayout != null) {

					// Resetting hasLoaded lets the delayed start-up tasks run again for the new
					// city's response.
					hasLoaded = false;
					companyLayout.removeAllViews();
					view.findViewById(R.id.dotsScrollLayout).setVisibility(View.GONE);
				}

				/** 请求当前城市的工作信息 */
				CommonController.getInstance().post("http://api.jobapp.example/User/findJobIndexV5",
						map, context, jobHandler, FindJobResp.class);

			}
		} else if (resultCode == 100) {
			jobResp = (FindJobResp) mCache.getAsObject("findjobresp");
			if (jobResp != null) {
				mCache.put("findjobresp", jobResp);
			}
		}
	}

}

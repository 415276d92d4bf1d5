/*
 * Shows one job posting. onCreate posts two requests: the job details go to jobHandler and the
 * user's admin check goes to checkAdminHandler. The handlers and listeners are all built with this
 * activity, and the public static accessors at the bottom expose its private fields and steps to
 * that outside code. initJobData turns jobDetail into a banner of up to three logo images, the
 * text fields, the collect and apply button states, and a list of responsibility rows.
 * autoScrollHandler drives the banner, and pageLocked and pendingScroll let touch handling pause
 * it and resume it later. When dataChanged is set, saveResult returns result code 21 with the
 * positionid extra.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.JobDetailResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyScroller;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApplyResultHandler;
import unnamed.ImagePagerAdapter;
import unnamed.ScrollTouchListener;
import unnamed.JobApplyClickListener;
import unnamed.JobBannerHandler;
import unnamed.BackClickListener;
import unnamed.CollectStateHandler;
import unnamed.JobCollectClickListener;
import unnamed.CollectToggleHandler;
import unnamed.JobDetailDeliverResumeClickListener;
import unnamed.JobDetailHandler;
import unnamed.SpecialChannelClickListener;
import unnamed.PageChangeListener;
import unnamed.PreviewResumeClickListener;
import unnamed.JobDetailShareListener;
import unnamed.JobDetailShareHandler;

/**
 * Implements PlatformActionListener so the share SDK reports the outcome of a share to onCancel,
 * onComplete and onError.
 */
public class JobDetailActivityNew extends BaseActivity implements PlatformActionListener {
	/**
	 * initJobData dereferences jobDetail.list throughout, so this field must be set, through
	 * setJobDetail or setJobDetailResp, before that method runs.
	 */
	private JobDetailResp jobDetail;
	private TextView jobTitleView,salaryView,companyView,headCountView,addressView,welfareView,requireView,remarkView,titleView,extraView;
	private String jobId,merchantTitle,merchantId,extraId;
	private Button applyButton;
	private ImageView collectButton,backView;
	private RelativeLayout emptyLayout;
	private DisplayImageOptions imageOptions;
	private LinearLayout contentLayout;
	private String collectId;
	private ScrollView scrollView;
	private LinearLayout responsibilityLayout,responsibilityContainer;
	/**
	 * Read from the "positionid" intent extra with a default of 0 and sent back unchanged in the
	 * result intent, so the caller can match the result to its own row.
	 */
	private int positionId;
	private ImageView logoView;
	private ViewPager viewPager;
	//正在显示的页
	private int currentPage = 0;
	//滚动的Item
	private List<AdimageListItem> adItems = new ArrayList();
	//滚动的View
	private List<ImageView> adViews = new ArrayList();
	
	/**
	 * Stays null until the first updateIndicator call, which finds the layout and builds the dots.
	 * Every later call only re-tints the existing dots.
	 */
	private LinearLayout indicatorLayout;
	//是否锁定滚动
	private boolean pageLocked;
	//是否延后提交滚动
	private boolean pendingScroll;
	/**
	 * Nothing in this class reads this flag; outside code reads and writes it through
	 * isPendingRefresh and setPendingRefresh.
	 */
	private boolean pendingRefresh = false;
	
	/**
	 * Set by markDataChanged or handleApplySuccess. It is the only condition under which
	 * saveResult sets a result.
	 */
	private boolean dataChanged = false;
	
	private TextView offlineTipView;
	private BootstrapButton reportButton;
	
	//自动轮播工具
	private Handler autoScrollHandler = new JobBannerHandler(this);

	private Handler collectHandler = new CollectToggleHandler(this);
	
	private Handler jobHandler = new JobDetailHandler(this);
	
	/**
	 * Receives the checkAdmin response posted in onCreate. The admin result reaches isAdmin
	 * through setCollectState.
	 */
	private Handler checkAdminHandler = new CollectStateHandler(this);
	
	private Handler shareHandler = new JobDetailShareHandler(this);
	
	private Handler applyHandler = new ApplyResultHandler(this);
	
	private String companyId;
	//checkAdmin 的结果
	private boolean isAdmin = false;
	
	
	/**
	 * Can run more than once because adItems is cleared first. adViews is rebuilt only when at
	 * least one logo qualifies.
	 */
	@SuppressWarnings("deprecation")
	public void initJobData()
	{
		adItems.clear();
		// A logo counts only if it is non-empty and longer than 10 characters. For example, if
		// only logo2 qualifies, the banner gets one page.
		if (!TextUtils.isEmpty(jobDetail.list.logo1)&&jobDetail.list.logo1.length()>10)
		{
			AdimageListItem adItem = new AdimageListItem();
			adItem.ad_image = jobDetail.list.logo1;
			adItems.add(adItem);
		}
		if (!TextUtils.isEmpty(jobDetail.list.logo2)&&jobDetail.list.logo2.length()>10)
		{
			AdimageListItem adItem = new AdimageListItem();
            adItem.ad_image = jobDetail.list.logo2;
            adItems.add(adItem);
		}
		if (!TextUtils.isEmpty(jobDetail.list.logo3)&&jobDetail.list.logo3.length()>10)
		{
			AdimageListItem adItem = new AdimageListItem();
            adItem.ad_image = jobDetail.list.logo3;
            adItems.add(adItem);
		}
		if (adItems.size()>0)
		{
			adViews.clear();
			for (int i = 0; i < adItems.size(); i++) {
	            ImageView imageView = new ImageView(this);
	            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	            imageLoader.displayImage(adItems.get(i).ad_image, imageView,imageOptions);
	            // Every banner page gets its own ScrollTouchListener bound to this activity.
	            imageView.setOnTouchListener(new ScrollTouchListener(this));
	            adViews.add(imageView);
	        }
			// The dots are created from adItems.size() on the first call only, so they exist
			// before the adapter and page listener are attached.
			updateIndicator(currentPage);
	        // Any queued tick is removed before the new one is sent, so calling initJobData again
	        // does not stack two auto-scroll timers.
	        autoScrollHandler.removeMessages(0);
	        autoScrollHandler.sendEmptyMessageDelayed(0, 3000);
	        viewPager.setAdapter(new ImagePagerAdapter(this, (byte) 0));
	        viewPager.setOnPageChangeListener(new PageChangeListener(this));
	        viewPager.setCurrentItem(currentPage);
	        // Clears pageLocked. A 1000 ms tick is added only if pendingScroll was set.
	        resumeAutoScroll();
		} else {
			// With no qualifying logos, these two views are hidden and no adapter or timer is set
			// up.
			findViewById(2131165245).setVisibility(View.GONE);
			findViewById(2131165551).setVisibility(View.GONE);
		}
        merchantTitle = jobDetail.list.merchant_title;
		companyView.setText(jobDetail.list.company_title);
		jobTitleView.setText(jobDetail.list.job_title);
		// Appends the people counter, so a head_count of 5 shows "5名".
		headCountView.setText(jobDetail.list.head_count+"名");
		// Shows the salary range as "min~max", for example 3000 and 5000 give "3000~5000".
		salaryView.setText(jobDetail.list.base_treatment_min+"~"+jobDetail.list.base_treatment_max);
		welfareView.setText(jobDetail.list.welfareBenefit);
		requireView.setText(jobDetail.list.require);
		remarkView.setText(jobDetail.list.aword);
		titleView.setText(jobDetail.list.title);
		addressView.setText(jobDetail.list.address);
		// Kept in its own field so the collect toggle can read and replace it through getCollectId
		// and setCollectId.
		collectId = jobDetail.list.collect_id;
		if (jobDetail.list.is_collect > 0) 	{
			collectButton.setImageResource(R.drawable.collect_job);
		} else {
			collectButton.setImageResource(R.drawable.uncollect_job);
		}
		// is_apply > 0 switches the button to the phone-contact label and icon. Otherwise only the
		// label is set to "申请职位", and the icon and enabled state are left as they were.
		if (jobDetail.list.is_apply > 0) {
			applyButton.setText("电话联系");
			final Drawable drawable = getResources().getDrawable(R.drawable.icon_job_telephone);
			applyButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			applyButton.setEnabled(true);
			try{
				// If all_action or action equals 1, the phone-contact state stays. Otherwise the
				// label becomes " 已投递 " and the button stops taking clicks. Any exception in this
				// block is swallowed, which leaves the phone-contact state in place.
				if (jobDetail.list.all_action == 1 || jobDetail.list.action == 1)
				{

				} else {
					applyButton.setText(" 已投递 ");
					Drawable appliedDrawable = getResources().getDrawable(R.drawable.icon_job_telephone);
					// Zero bounds mean the icon takes no space, even though setCompoundDrawables
					// still holds the drawable.
					appliedDrawable.setBounds(0, 0, 0, 0);
					applyButton.setCompoundDrawables(appliedDrawable, null, null, null);
					applyButton.setClickable(false);
				}
			}catch(Exception e){}
		} else {
			applyButton.setText("申请职位");
		}
		// 加载列表
		final int padding = Utility.dip2px(this, 10);
		if (!TextUtils.isEmpty(jobDetail.list.responsibility_text)) {
			responsibilityLayout.setVisibility(View.VISIBLE);
			responsibilityContainer.removeAllViews();
			// Splits on "/", so "A/B/C" gives three rows. Only the first two get a separator,
			// because the last index is skipped. String.split drops trailing empty pieces, so "A/"
			// gives a single row.
			String[] alist = jobDetail.list.responsibility_text.split("/");
			for (int i = 0; i < alist.length; i++) {
				LinearLayout rowLayout = new LinearLayout(this);
				rowLayout.setOrientation(LinearLayout.VERTICAL);
				
				rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				TextView textView = new TextView(JobDetailActivityNew.this);
				textView.setText(alist[i]);
				textView.setPadding(padding, padding, padding, padding);
				textView.setTextColor(getResources().getColor(R.color.job_text_content));
				textView.setTextSize(16);
				rowLayout.addView(textView);
				if (i!= alist.length-1) {
					View lineView = new View(JobDetailActivityNew.this);
					// The separator is 1 pixel high at full width.
					lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
					lineView.setBackgroundColor(getResources().getColor(R.color.line_separator));
					rowLayout.addView(lineView);
				}
				responsibilityContainer.addView(rowLayout);
			}
		} else {
			// With no text, the container and its heading are both hidden.
			responsibilityLayout.setVisibility(View.GONE);
			findViewById(R.id.responsibility_name).setVisibility(View.GONE);
		}
		// responsibility is a plain-text field checked separately from responsibility_text. When
		// it is empty, both of its views are hidden.
		if (TextUtils.isEmpty(jobDetail.list.responsibility)) {
			findViewById(R.id.duty).setVisibility(View.GONE);
			findViewById(R.id.station_duty).setVisibility(View.GONE);
		} else {
			TextView textView = (TextView) findViewById(2131165795);
			textView.setText(jobDetail.list.responsibility);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
		imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_poster) // 设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.loading_poster) // 设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.loading_poster) // 设置图片加载或解码过程中发生错误显示的图片
		.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
		.cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
		.build(); // 创建配置过的DisplayImageOption对象
		
		// map is inherited and not declared in this class. The job request sends these two keys.
		map.put("job_id", jobId);
		map.put("merchant_id", merchantId);
		CommonController.getInstance().post("http://api.jobs.example/User/getJobInfo", map, this, jobHandler, JobDetailResp.class);
		
		// A separate map, so the checkAdmin request carries only the stored phone number. It is
		// posted without a progress dialog.
		LinkedHashMap<String, String> map2 = new LinkedHashMap<String, String>();
		map2.put("mobile", SharedPreferenceUtil.getInfoString(this, "user_phone"));
		CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/checkAdmin", map2, this, checkAdminHandler, JobDetailResp.class);
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {

	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.jobs.example/User/ShareApp", map, this, new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}
	
	@Override
	public void init() {
		jobId = getIntent().getStringExtra("jobId");
		merchantId = getIntent().getStringExtra("merchant_id");
		positionId = getIntent().getIntExtra("positionid", 0);
		jobTitleView = (TextView) findViewById(R.id.job_title);
		salaryView = (TextView) findViewById(R.id.salary);
		headCountView = (TextView) findViewById(R.id.head_count);
		logoView = (ImageView) findViewById(R.id.logo);
		companyView = (TextView) findViewById(R.id.job_title_1);
		companyView.setText("");
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		contentLayout = (LinearLayout) findViewById(R.id.job_header);
		extraView = (TextView) findViewById(R.id.act_name);
		welfareView = (TextView) findViewById(R.id.welfare);
		requireView = (TextView) findViewById(R.id.require);
		remarkView = (TextView) findViewById(R.id.remark);
		addressView = (TextView) findViewById(R.id.address);
		titleView = (TextView) findViewById(R.id.title);
		responsibilityLayout = (LinearLayout) findViewById(R.id.duty_layout);
		responsibilityContainer = (LinearLayout) findViewById(R.id.duty_container);
		backView = (ImageView) findViewById(R.id.title_bar_left_menu);
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new BackClickListener(this));
		applyButton = (Button) findViewById(R.id.btn_apply);
		collectButton = (ImageView) findViewById(R.id.collect);
		collectButton.setOnClickListener(new JobCollectClickListener(this));
		
		findViewById(R.id.share).setOnClickListener(new JobDetailShareListener(this));
		applyButton.setOnClickListener(new JobApplyClickListener(this));
		findViewById(R.id.ll_deliver_resume).setOnClickListener(new JobDetailDeliverResumeClickListener(this));
		viewPager = (ViewPager) findViewById(R.id.vPage);
		// Reflection replaces ViewPager's private mScroller field with a MyScroller that uses an
		// AccelerateInterpolator. If the field cannot be found or set, the stack trace is printed
		// and the default scroller stays.
		try {
	        Field mField ;
	        mField = ViewPager.class.getDeclaredField("mScroller");
	        mField.setAccessible(true);
	        MyScroller mScroller = new MyScroller(this, new AccelerateInterpolator());
	        mField.set(viewPager , mScroller);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		//这里需要自适应屏幕宽度 广告是 宽:高 = 3:2
		double statusBarHeight = ((double) ScreenInfo.getScreenInfo(this).widthPixels) * 2 /3;
		viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, (int) statusBarHeight));
		
		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		offlineTipView = (TextView) findViewById(R.id.empty_text);
		reportButton = (BootstrapButton) findViewById(R.id.report);
		// The empty layout is prepared with the "招聘已下架" text and its report button hidden. Outside
		// code reaches the layout through getEmptyLayout or getInvalidView.
		offlineTipView.setText("招聘已下架");
		reportButton.setVisibility(View.GONE);
		
		findViewById(R.id.main).setOnClickListener(new SpecialChannelClickListener(this));
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.job_detail_activity_new);
	}
	
	@Override
	protected void onDestroy() {
		// Drops every queued tick and callback so the banner timer does not run after the activity
		// is destroyed.
		autoScrollHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// The result has to be set before super.onBackPressed finishes the activity, or the caller
		// would not receive it.
		saveResult();
		super.onBackPressed();
			// 将此Activity移出堆栈
		ScreenManager.getScreenManager().popActivity(this);
	}
	
	/**
	 * When dataChanged is false, nothing is set here.
	 */
	private void saveResult() {
		if (dataChanged) {
			Intent intent = new Intent();
			intent.putExtra("positionid", positionId);
			setResult(21, intent);
		}
	}
	
	/**
	 * On the first call, one dot is built per ad item with 2 dp margins on each side. With 3 items
	 * and selectedIndex 1, the dots are unchecked, checked, unchecked. Later calls re-tint the
	 * existing children by index.
	 */
	private void updateIndicator(int selectedIndex) {
		if (indicatorLayout == null) {
			indicatorLayout = (LinearLayout) findViewById(R.id.ll_point);
			for(int i = 0; i < adItems.size(); i++) {
				ImageView indicator = new ImageView(this);
				if (i == selectedIndex) {
					indicator.setImageResource(R.drawable.point_check);
				} else {
					indicator.setImageResource(R.drawable.point_uncheck);
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin = Common.dip2px(this, 2);
				params.rightMargin = Common.dip2px(this, 2);
				indicator.setLayoutParams(params);
				indicatorLayout.addView(indicator);
			}
		} else {
			for(int i = 0; i < adItems.size(); i++) {
				if (i == selectedIndex) {
					((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.point_check);
				} else {
					((ImageView) indicatorLayout.getChildAt(i)).setImageResource(R.drawable.point_uncheck);
				}
			}
		}
	}
	
	/**
	 * Unlocks the banner. If a tick was deferred while it was locked, which enablePendingScroll
	 * marks, one new tick is scheduled 1000 ms later.
	 */
	private void resumeAutoScroll() {
		pageLocked = false;
		if (pendingScroll) {
			pendingScroll = false;
			autoScrollHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}
	
	/**
	 * These static accessors give code outside this class access to its private fields and
	 * methods. Several are aliases of the same field or step, such as getJobDetail and
	 * getJobDetailResp, lockPage and pauseAutoScroll, or getCollectButton and getCollectImage.
	 */
	public static String getJobId(JobDetailActivityNew a) {
		return a.jobId;
	}
	
	public static String getMerchantId(JobDetailActivityNew a) {
		return a.merchantId;
	}
	
	public static void setExtraId(JobDetailActivityNew a, String extraId) {
		a.extraId = extraId;
	}
	
	public static String getExtraId(JobDetailActivityNew a) {
		return a.extraId;
	}
	public static String getMerchantTitle(JobDetailActivityNew a) {
		return a.merchantTitle;
	}
	public static Button getApplyButton(JobDetailActivityNew a) {
		return a.applyButton;
	}
	public static ImageView getCollectButton(JobDetailActivityNew a) {
		return a.collectButton;
	}
	public static RelativeLayout getEmptyLayout(JobDetailActivityNew a) {
		return a.emptyLayout;
	}
	public static void setJobDetail(JobDetailActivityNew a, JobDetailResp jobDetail) {
		a.jobDetail = jobDetail;
	}
	public static JobDetailResp getJobDetail(JobDetailActivityNew a) {
		return a.jobDetail;
	}
	
	public static void setCollectId(JobDetailActivityNew a, String colletId) {
		a.collectId = colletId;
	}
	public static String getCollectId(JobDetailActivityNew a) {
		return a.collectId;
	}
	
	public static ScrollView getScrollView(JobDetailActivityNew a) {
		return a.scrollView;
	}
	
	public static LinearLayout getContentLayout(JobDetailActivityNew a) {
		return a.contentLayout;
	}
	
	public static ViewPager getViewPager(JobDetailActivityNew a) {
		return a.viewPager;
	}
	
	public static boolean isPageLocked(JobDetailActivityNew a) {
		return a.pageLocked;
	}
	
	public static void setCurrentPage(JobDetailActivityNew a, int currentPage) {
		a.currentPage = currentPage;
	}
	
	public static int getCurrentPage(JobDetailActivityNew a) {
		return a.currentPage;
	}
	
	public static void enablePendingScroll(JobDetailActivityNew a) {
		a.pendingScroll = true;
	}
	
	public static List getAdItems(JobDetailActivityNew a) {
		return a.adItems;
	}
	
	public static List getAdViews(JobDetailActivityNew a) {
		return a.adViews;
	}
	
	public static boolean isPendingRefresh(JobDetailActivityNew a) {
		return a.pendingRefresh;
	}
	
	public static void setPendingRefresh(JobDetailActivityNew a, boolean pendingRefresh) {
		a.pendingRefresh = pendingRefresh;
	}
	
	/**
	 * markDataChanged and handleApplySuccess have the same effect: the next saveResult will return
	 * code 21.
	 */
	public static void markDataChanged(JobDetailActivityNew a) {
		a.dataChanged = true;
	}
	
	public static void triggerSaveResult(JobDetailActivityNew a) {
		a.saveResult();
	}
	
	public static void lockPage(JobDetailActivityNew a) {
		a.pageLocked = true;
	}
	
	public static void callResumeAutoScroll(JobDetailActivityNew a) {
		a.resumeAutoScroll();
	}
	
	public static Handler getAutoScrollHandler(JobDetailActivityNew a) {
		return a.autoScrollHandler;
	}
	
	public static Handler getCollectHandler(JobDetailActivityNew a) {
		return a.collectHandler;
	}
	/**
	 * Asks whether to complete the resume. The dialog is kept in myDialog, and
	 * PreviewResumeClickListener handles the answer.
	 */
	public static void showResumeDialog(JobDetailActivityNew a) {
		TextView content = new TextView(a);
		content.setText("您的简历尚未完善，是否完善简历？");
		content.setTextColor(a.getResources().getColor(2131296338));
		MyDialog dialog = new MyDialog(a, "提示", "您的简历尚未完善，是否完善简历？", new PreviewResumeClickListener(a));
		a.myDialog = dialog;
		dialog.show();
	}
	public static Handler getJobHandler(JobDetailActivityNew a) {
		return a.jobHandler;
	}
	
	public static Handler getShareHandler(JobDetailActivityNew a) {
		return a.shareHandler;
	}
	
	public static void refreshIndicator(JobDetailActivityNew a, int selectedIndex) {
		a.updateIndicator(selectedIndex);
	}
	
	public static JobDetailResp getJobDetailResp(JobDetailActivityNew a) {
		return a.jobDetail;
	}
	
	public static void setJobDetailResp(JobDetailActivityNew a, JobDetailResp jobDetail) {
		a.jobDetail = jobDetail;
	}
	
	public static Handler getJobInfoHandler(JobDetailActivityNew a) {
		return a.jobHandler;
	}
	
	public static Handler getApplyHandler(JobDetailActivityNew a) {
		return a.applyHandler;
	}
	
	public static String getCompanyId(JobDetailActivityNew a) {
		return a.companyId;
	}
	
	public static void setCompanyId(JobDetailActivityNew a, String companyId) {
		a.companyId = companyId;
	}
	
	/**
	 * Despite the different names, setCollectState and isSpecialChannel both work on isAdmin, the
	 * stored checkAdmin result.
	 */
	public static void setCollectState(JobDetailActivityNew a, boolean isAdmin) {
		a.isAdmin = isAdmin;
	}
	
	public static boolean isSpecialChannel(JobDetailActivityNew a) {
		return a.isAdmin;
	}
	
	public static ImageView getCollectImage(JobDetailActivityNew a) {
		return a.collectButton;
	}
	
	/**
	 * Looks the view up again on every call instead of caching it.
	 */
	public static View getBottomLayout(JobDetailActivityNew a) {
		return a.findViewById(R.id.ll_deliver_resume);
	}
	
	public static RelativeLayout getInvalidView(JobDetailActivityNew a) {
		return a.emptyLayout;
	}
	
	public static List getPagerViews(JobDetailActivityNew a) {
		return a.adViews;
	}
	
	public static List getImageList(JobDetailActivityNew a) {
		return a.adItems;
	}
	
	public static void updateIndicator(JobDetailActivityNew a, int selectedIndex) {
		a.updateIndicator(selectedIndex);
	}
	
	public static void pauseAutoScroll(JobDetailActivityNew a) {
		a.pageLocked = true;
	}
	
	public static void resumeAutoScroll(JobDetailActivityNew a) {
		a.resumeAutoScroll();
	}
	
	public static void handleApplySuccess(JobDetailActivityNew a) {
		a.dataChanged = true;
	}
	
	public static void beforeFinish(JobDetailActivityNew a) {
		a.saveResult();
	}
}

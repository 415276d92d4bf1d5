/*
 * Shows one job posting loaded from the server, with an auto-advancing image banner, a split list
 * of duties, a review summary and two lists of related jobs that open other detail screens.
 * onCreate posts the job request. The handler stores the reply in jobDetailResp, and on success
 * initJobData fills the views from it. Click handlers that read jobDetailResp therefore depend on
 * that reply having arrived. Favourite, apply, share and photo-upload actions post through
 * CommonController, and their handlers update jobDetailResp and the bottom button. The banner runs
 * on timerHandler, paced by the isOnTouch and isNeedRestartRecycle flags that the banner's touch
 * listener sets.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.AdimageListItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.JobDetailResp;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.bean.ShareList;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ImageDispose;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenInfo;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyScroller;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements PlatformActionListener so each share started from the share dialog reports back here;
 * only onComplete acts, by posting a share record.
 */
public class JobDetailActivityNewSecond extends BaseActivity implements PlatformActionListener {

	private TextView tvJobTitle,tvJobPrice,tvJobCount,tvTop;
	private TextView tvGoodEvaluateCount, tvTotalEvaluateCount;
	private TextView tvRequire,tvAword,tvMerchantTitle,tvAddress,tvMerchantInfo;
	private LinearLayout llResponsibility,llPreviewRoot,llBottom;
	private ImageView ivApplication_resume,ivMerchantLogo;
	private TextView tvSubmitResume;
	/**
	 * Index of the banner page shown. timerHandler advances it modulo the image count, and
	 * onPageSelected overwrites it after a manual swipe.
	 */
	private int currentItem = 0;
	private String merchantId;
	private String jobId;
	/**
	 * Id of this job's favourite record, which the delCollect request needs. It comes from the job
	 * reply and is replaced by the id returned when a favourite is added.
	 */
	private String collect_id;
	/**
	 * Banner images built from logo1 to logo3 of the reply, so it holds at most three entries;
	 * imageViews holds one ImageView per entry in the same order, and MyPageAdapter pages over
	 * imageViews.
	 */
	private List<AdimageListItem> adimageListItems = new ArrayList<AdimageListItem>();
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private ScrollView sv;
	private String companyId;
	/**
	 * tempPathString is the file-name prefix of the camera photo; onActivityResult rebuilds the
	 * same path from it, so it must not change between starting the camera and receiving the
	 * result.
	 */
	private String pathString,tempPathString,isResumeSaved,Success,Failure;
	private Bitmap uploadPhoto;	
	private JobDetailResp jobDetailResp;
	
	private DisplayImageOptions options;		
	/**
	 * Set by handlerCheck from the checkAdmin reply; only the rlUserLogoTemp click reads it.
	 */
	private boolean isAdmin = false;
	private boolean isApply = false;
	private TextView tvDefaultMention;
	private BootstrapButton btnDefaultMention;
	private DataAdapter otherMerchantAdapter;
	private DataAdapterNear nearByMerchantAdapter;
	private ListView lvNearbyMerchant,lvOtherMerchant;
	private int jobPosition;
	private RelativeLayout rlMerchant,rlOtherMechant,rlEvaluate;
	private List<JobListItem> allOtherMerchantItems,allNearbyMerchantItems;
	private TextView tvNearbyMerchant,tvOtherMerchant;
	/**
	 * True from a banner touch down or move until up or cancel; while true, timerHandler stops
	 * rescheduling itself.
	 */
	private boolean isOnTouch;
	private ImageView ivBack,ivRight,ivEnshrine;
	private RelativeLayout btnSubmitResume,rlDefaultJob;
	/**
	 * Set by a timer tick that arrives during a touch, so startGallery knows the tick chain was
	 * broken and must be restarted.
	 */
	private boolean isNeedRestartRecycle;
	private ViewPager vPagerImage;
	private TextView tvPositionName,tvWelfareBenefit;
	private Dialog dialog;
	private String merchantTitle;
	/**
	 * Stays null until the first showCurrentFlag call builds the indicator dots; later calls only
	 * recolour the existing dots.
	 */
	private LinearLayout flagLinearLayout;
	/**
	 * Browsing history of opened jobs. onResume loads it from mCache, and the adapters' row clicks
	 * append to it and write it back.
	 */
	private List<JobListItem> jobListItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with ScreenManager; onBackPressed pops it again.
		ScreenManager.getScreenManager().pushActivity(this);
		// One placeholder image serves for loading, empty URI and failure, cached in memory and on
		// disc; the banner and both list adapters use these options.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_600_400)
		.showImageForEmptyUri(R.drawable.default_600_400)
		.showImageOnFail(R.drawable.default_600_400).cacheInMemory(true)
		.cacheOnDisc(true).build();
		// jobId and merchantId are assigned in init from the intent extras; the request carries
		// whatever they hold when this runs, and the reply goes to handler as a JobDetailResp.
		map.put("job_id", jobId);
		map.put("merchant_id", merchantId);
		CommonController.getInstance().post("http://api.jobsite.example/User/getJobInfo", map, this,
				handler, JobDetailResp.class);
		// Asks whether the stored phone number belongs to an admin, without a progress dialog;
		// handlerCheck turns the reply into isAdmin.
		LinkedHashMap< String, String > linkedHashMap = new LinkedHashMap<String, String>();
		linkedHashMap.put("mobile", SharedPreferenceUtil.getInfoString(this, "user_phone"));
		CommonController.getInstance().postNoProgressDialog("http://api.jobsite.example/User/checkAdmin", linkedHashMap, this, handlerCheck, JobDetailResp.class);
	}
	
	/**
	 * Called from handler only after a reply with success 1. It clears the banner list first, so a
	 * repeated reply replaces the images instead of appending to them.
	 */
	protected void initJobData() {
		adimageListItems.clear();
		// A logo counts only if its length is over 10 characters. For example, if only logo2
		// passes, the banner has one page.
		if (!TextUtils.isEmpty(jobDetailResp.list.logo1) && jobDetailResp.list.logo1.length() > 10){
			AdimageListItem adimageListItem= new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo1;
			adimageListItems.add(adimageListItem);
		}
		if (!TextUtils.isEmpty(jobDetailResp.list.logo2) && jobDetailResp.list.logo2.length() > 10){
			AdimageListItem adimageListItem= new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo2;
			adimageListItems.add(adimageListItem);
		}
		if (!TextUtils.isEmpty(jobDetailResp.list.logo3) && jobDetailResp.list.logo3.length() > 10){
			AdimageListItem adimageListItem= new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo3;
			adimageListItems.add(adimageListItem);
		}
		// With no usable image the banner area and its divider are hidden and initData is skipped,
		// so the banner timer never starts.
		if (adimageListItems.size() > 0){
			initData();
		}else{
			findViewById(R.id.rltop).setVisibility(View.GONE);
			findViewById(R.id.viewLine).setVisibility(View.GONE);
		}

		// merchantcount is parsed as an integer. A value of "3" shows the more-merchants row with
		// merchantcount_title, while "1", "0" or an empty value hides it.
		if (!TextUtils.isEmpty(jobDetailResp.list.merchantcount)){
			if (Integer.valueOf(jobDetailResp.list.merchantcount) > 1){
				rlMerchant.setVisibility(View.VISIBLE);
				tvMerchantInfo.setText(jobDetailResp.list.merchantcount_title);
			}else
				rlMerchant.setVisibility(View.GONE);
		}else {
			rlMerchant.setVisibility(View.GONE);
		}
		merchantTitle = jobDetailResp.list.merchant_title;
		tvTop.setText(jobDetailResp.list.company_title);
		tvJobTitle.setText(jobDetailResp.list.job_title);
		tvJobCount.setText(String.valueOf(jobDetailResp.list.head_count) + "名");
		// Shown as min~max, for example 3000~5000 when the two treatment bounds are 3000 and 5000.
		tvJobPrice.setText(String.valueOf(jobDetailResp.list.base_treatment_min) + "~" + String.valueOf(jobDetailResp.list.base_treatment_max));
		tvWelfareBenefit.setText(jobDetailResp.list.welfareBenefit);
		tvRequire.setText(jobDetailResp.list.require);
		tvAword.setText(jobDetailResp.list.aword);
		tvMerchantTitle.setText(jobDetailResp.list.title);
		tvAddress.setText(jobDetailResp.list.address);

		collect_id = jobDetailResp.list.collect_id;
		// A count of "0" hides the review block and any other number shows both counts. An empty
		// count leaves the block as the layout sets it.
		if (!TextUtils.isEmpty(jobDetailResp.list.commentAllCount)){
			if (Integer.valueOf(jobDetailResp.list.commentAllCount) == 0){
				rlEvaluate.setVisibility(View.GONE);
			}else {
				tvGoodEvaluateCount.setText(String.valueOf(jobDetailResp.list.commentNiceCount)+"个好评");
				tvTotalEvaluateCount.setText("共"+jobDetailResp.list.commentAllCount+"条评论");
				rlEvaluate.setVisibility(View.VISIBLE);
			}
		}
		
		// is_collect above zero shows the filled favourite icon; handlerLink flips both the flag
		// and the icon after each toggle request.
		if (jobDetailResp.list.is_collect > 0){
			ivEnshrine.setImageResource(R.drawable.enshrine_ok);
		}else{
			ivEnshrine.setImageResource(R.drawable.enshrine_no);
		}
		
		// is_apply above zero means the user has already applied: the button reads phone contact
		// with a phone icon, and its click then dials company_mobile instead of applying;
		// otherwise it reads apply for job.
		if (jobDetailResp.list.is_apply > 0){
			tvSubmitResume.setText("电话联系");
			ivApplication_resume.setImageResource(R.drawable.application_phone);
			ivApplication_resume.setVisibility(View.VISIBLE);
			btnSubmitResume.setEnabled(true);
			try{
				// When neither all_action nor action equals 1, the same phone state is set again
				// and the button is made clickable; any exception here is swallowed so the rest of
				// the page still fills.
				if (jobDetailResp.list.all_action != 1 && jobDetailResp.list.action != 1){
					tvSubmitResume.setText("电话联系");
					ivApplication_resume.setImageResource(R.drawable.application_phone);
					ivApplication_resume.setVisibility(View.VISIBLE);
					btnSubmitResume.setClickable(true);
				}
			}catch (Exception e){
				
			}
		}else {
			tvSubmitResume.setText("申请职位");

		}
		// 岗位详情
		int pading10 = Utility.dip2px(this, 10);
		// responsibility_text is split on "/" into one row each, and "0" is treated as no text.
		// For example, "A/B/C" gives three rows with dividers under A and B.
		if (!TextUtils.isEmpty(jobDetailResp.list.responsibility_text) && !"0".equals(jobDetailResp.list.responsibility_text)){
			llResponsibility.setVisibility(View.VISIBLE);
			llPreviewRoot.removeAllViews();
			String[] ResponsiblityStrings = jobDetailResp.list.responsibility_text.split("/");
			for (int i = 0; i < ResponsiblityStrings.length; i++) {
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

				TextView textView = new TextView(this);
				textView.setText(ResponsiblityStrings[i]);
				textView.setPadding(pading10, pading10, pading10, pading10);
				textView.setTextColor(getResources().getColor(
						com.litesuits.http.R.color.default_content_font_color));
				textView.setTextSize(16);
				linearLayout.addView(textView);

				// Adds a 1 px divider under every row except the last.
				if (i != ResponsiblityStrings.length - 1) {
					View view = new View(this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
					view.setLayoutParams(params);
					view.setBackgroundColor(getResources().getColor(
							com.litesuits.http.R.color.table_inner_border_color));
					linearLayout.addView(view);
				}

				llPreviewRoot.addView(linearLayout);
			}
		}else{
			llResponsibility.setVisibility(View.GONE);
			findViewById(R.id.tvResponsibility).setVisibility(View.GONE);
		}
		// The longer responsibility text follows the same rule, where empty or "0" hides its
		// section and heading.
		if (!TextUtils.isEmpty(jobDetailResp.list.responsibility) && !"0".equals(jobDetailResp.list.responsibility)) {
			((TextView) findViewById(R.id.tvMoreResponsibility)).setText(jobDetailResp.list.responsibility);
		}else{
			findViewById(R.id.llMoreResponsibility).setVisibility(View.GONE);
			findViewById(R.id.tvTempResponsibility).setVisibility(View.GONE);
		}
		// The adapter is built only on the first reply that has nearby jobs; a later reply
		// reassigns this field, but the existing adapter keeps the list it was built with.
		if (allNearbyMerchantItems == null) {
			this.allNearbyMerchantItems = new ArrayList<JobListItem>();
		}
		if (jobDetailResp.NearJobList != null && jobDetailResp.NearJobList.size() > 0){
			allNearbyMerchantItems = jobDetailResp.NearJobList;
			if (nearByMerchantAdapter == null){
				nearByMerchantAdapter = new DataAdapterNear(this, R.layout.job_list_item_fragment_more,
						allNearbyMerchantItems);
				lvNearbyMerchant.setAdapter(nearByMerchantAdapter);
				// Sets the ListView's height to fit all rows, since it sits inside the ScrollView.
				// It is disabled, and rows respond through the click listeners set in
				// DataAdapterNear.
				Utility.setListViewHeightBasedOnChildren(lvNearbyMerchant);
				lvNearbyMerchant.setEnabled(false);
			}
				tvNearbyMerchant.setVisibility(View.VISIBLE);
				// Section heading comes from the reply's title2; the other-jobs heading uses
				// title1.
				tvNearbyMerchant.setText(jobDetailResp.title2);
			lvNearbyMerchant.setVisibility(View.VISIBLE);
		}else{
			tvNearbyMerchant.setVisibility(View.GONE);
			lvNearbyMerchant.setVisibility(View.GONE);
		}
		if (allOtherMerchantItems == null) {
			this.allOtherMerchantItems = new ArrayList<JobListItem>();
		}
		if (jobDetailResp.OtherJobList != null && jobDetailResp.OtherJobList.size() > 0) {
			allOtherMerchantItems = jobDetailResp.OtherJobList;
			if (otherMerchantAdapter == null){
				otherMerchantAdapter = new DataAdapter(this, R.layout.job_list_item_fragment,
						allOtherMerchantItems);
				lvOtherMerchant.setAdapter(otherMerchantAdapter);
				Utility.setListViewHeightBasedOnChildren(lvOtherMerchant);
				lvOtherMerchant.setEnabled(false);
			}
			tvOtherMerchant.setVisibility(View.VISIBLE);
			tvOtherMerchant.setText(jobDetailResp.title1);
			lvOtherMerchant.setVisibility(View.VISIBLE);
		}else{
			tvOtherMerchant.setVisibility(View.GONE);
			lvOtherMerchant.setVisibility(View.GONE);
			// Hiding the other-jobs section also hides its container row, which the nearby section
			// does not do.
			rlOtherMechant.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shown by handlerApply when an apply reply has success 3. Confirming reads the stored
	 * isResumeSaved flag: "0" opens blank resume entry, any other value opens editing of
	 * jobDetailResp.resume_id with request code 20.
	 */
	private void mention() {
		String message = "您的简历尚未完善，是否完善简历？";
		TextView tv = new TextView(this);
		tv.setText(message);
		tv.setTextColor(getResources().getColor(R.color.black));
		myDialog = new MyDialog(this, "提示", message, new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				isResumeSaved = SharedPreferenceUtil.getInfoString(
						JobDetailActivityNewSecond.this, "isResumeSaved");
				if (isResumeSaved.equals("0")) {
					openActivity(InputPersonalInfoActivity.class);
				} else {
                    Bundle bundle = new Bundle();
                    bundle.putString("resumeid", jobDetailResp.resume_id);
                    bundle.putString("from", "resumeList");
                    openActivity(InputPersonalInfoFromHomeActivity.class, bundle, 20);
			}
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/**
	 * Builds one ImageView per banner item, then sets the indicator dots, the pager adapter and
	 * the page listener, and schedules the first automatic advance.
	 */
	private void initData() {
		imageViews.clear();
		for (int i = 0; i < adimageListItems.size(); i++) {
			ImageView bannerItemView = new ImageView(this);
			bannerItemView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Touch down or move pauses the banner and up or cancel resumes it; returning true
			// consumes the event in the image view.
			bannerItemView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					if (action == MotionEvent.ACTION_DOWN
							|| action == MotionEvent.ACTION_MOVE) {
						stopGallery();
					} else if (action == MotionEvent.ACTION_UP
							|| action == MotionEvent.ACTION_CANCEL) {
						startGallery();
					}
					return true;
				}
			});
			imageLoader.displayImage(adimageListItems.get(i).ad_image, bannerItemView,
					options);
			imageViews.add(bannerItemView);
		}

		showCurrentFlag(currentItem);

		// Removing a pending tick first keeps a single tick chain when a second reply rebuilds the
		// banner. The first advance comes after 3 s, later ones every 2 s.
		timerHandler.removeMessages(0);
		timerHandler.sendEmptyMessageDelayed(0, 3000);
		vPagerImage.setAdapter(new MyPageAdapter());
		vPagerImage
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					public void onPageSelected(int position) {
						// The page count equals the image count, so the modulo only guards the dot
						// index; the raw position becomes currentItem for the timer to continue
						// from.
						showCurrentFlag(position % adimageListItems.size());
						currentItem = position;
					}

					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					public void onPageScrollStateChanged(int state) {
					}
				});
		vPagerImage.setCurrentItem(currentItem);
		startGallery();
	}
	
	/**
	 * index is the page to mark. On the first call it creates one dot per banner image with the
	 * current dot highlighted; later calls set each existing dot's drawable by comparing it to
	 * index.
	 */
	private void showCurrentFlag(int index) {
		if (flagLinearLayout == null) {
			this.flagLinearLayout = (LinearLayout) this
					.findViewById(R.id.bannerIndexLayout);
			for (int i = 0; i < adimageListItems.size(); i++) {
				ImageView imageView = new ImageView(this);
				if (i == index) {
					imageView
							.setImageResource(R.drawable.focus_slider_current);
				} else {
					imageView
							.setImageResource(R.drawable.focus_slider_white_default);
				}
				LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
						-2, -2);
				sp_params.leftMargin = Common.dip2px(this, 2);
				sp_params.rightMargin = Common.dip2px(this, 2);
				imageView.setLayoutParams(sp_params);
				flagLinearLayout.addView(imageView);
			}
		} else {
			for (int i = 0; i < adimageListItems.size(); i++) {
				if (i == index) {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_current);
				} else {
					((ImageView) flagLinearLayout.getChildAt(i))
							.setImageResource(R.drawable.focus_slider_white_default);
				}
			}
		}
	}

	
	/**
	 * Each tick advances one page, wrapping to 0, and reposts itself 2 s later. For example, with
	 * 3 images, page 2 goes to 0. During a touch it does not repost but sets isNeedRestartRecycle.
	 * An empty image list makes the modulo throw ArithmeticException, which the catch absorbs.
	 */
	private Handler timerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try{
				if (!isOnTouch) {
					currentItem = (currentItem + 1) % adimageListItems.size();
					vPagerImage.setCurrentItem(currentItem);
					timerHandler.sendEmptyMessageDelayed(0, 2000);
				} else if (isOnTouch) {
					isNeedRestartRecycle = true;
				}
			}catch (Exception e){
				
			}

		}
	};
	
	
	@Override
	public void init() {

		// positionid defaults to 0 when the extra is absent.
		jobId = this.getIntent().getStringExtra("jobId");
		merchantId = this.getIntent().getStringExtra("merchant_id");
		jobPosition = getIntent().getIntExtra("positionid", 0);
		
		tvJobTitle = (TextView) findViewById(R.id.tvJobTitle);//岗位名称
		tvJobPrice = (TextView)findViewById(R.id.tvJobPrice);//岗位价格
		tvJobCount = (TextView)findViewById(R.id.tvJobCount);//需求人数
		lvNearbyMerchant = (ListView) findViewById(R.id.lvNearbyMerchant);
		lvOtherMerchant = (ListView) findViewById(R.id.lvOtherMerchant);
		rlOtherMechant = (RelativeLayout) findViewById(R.id.rlOtherMechant);
		tvNearbyMerchant = (TextView) findViewById(R.id.tvNearbyMerchant);
		tvOtherMerchant = (TextView) findViewById(R.id.tvOtherMerchant);
		rlMerchant = (RelativeLayout) findViewById(R.id.rlMerchant);
		tvMerchantInfo = (TextView) findViewById(R.id.tvMerchantInfo);
		tvGoodEvaluateCount = (TextView) findViewById(R.id.tvGoodEvaluateCount);
		tvTotalEvaluateCount = (TextView) findViewById(R.id.tvTotalEvaluateCount);
		rlEvaluate = (RelativeLayout) findViewById(R.id.rlEvaluate);

		rlEvaluate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JobDetailActivityNewSecond.this, EvaluateListActivity.class);
				intent.putExtra("jobId", jobId);
				intent.putExtra("company_title", jobDetailResp.list.company_title);
				intent.putExtra("job_title", jobDetailResp.list.job_title);
				startActivity(intent);
			}
		});
		// Opens the list of other merchants for this position and finishes this screen, so back
		// does not return here.
		rlMerchant.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(JobDetailActivityNewSecond.this,
						MoreMechantListActtivity.class);
				intent.putExtra("merchant_id", jobDetailResp.list.merchant_id);
				intent.putExtra("positionid", jobDetailResp.list.position_id);
				startActivity(intent);
				finish();
			}
		});
		ivRight = (ImageView) findViewById(R.id.ivRight);
		ivRight.setImageResource(R.drawable.icon_evaluate);
		ivRight.setVisibility(View.VISIBLE);
		ivRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Writing a review needs a login; otherwise the code-login screen opens instead.
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewSecond.this)) {
					   try {
						   Intent intent = new Intent(JobDetailActivityNewSecond.this, EvaluateActivity.class);
							intent.putExtra("jobId", jobId);
							intent.putExtra("company_title", jobDetailResp.list.company_title);
							intent.putExtra("job_title", jobDetailResp.list.job_title);
							startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					Intent intent = new Intent(JobDetailActivityNewSecond.this,
							CheckCodeLoginActivity.class);
					startActivity(intent);
				}
			}
		});
		ivMerchantLogo = (ImageView)findViewById(R.id.ivMerchantLogo);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("");
		sv = (ScrollView)findViewById(R.id.sv);
		llBottom = (LinearLayout)findViewById(R.id.llBottom);
		tvPositionName = (TextView) findViewById(R.id.tvPositionName);
		tvWelfareBenefit = (TextView) findViewById(R.id.tvWelfareBenefit);
		tvRequire = (TextView)findViewById(R.id.tvRequire);
		tvAword = (TextView)findViewById(R.id.tvAword);
		tvAddress = (TextView)findViewById(R.id.tvAddress);
		tvMerchantTitle = (TextView)findViewById(R.id.tvMerchantTitle);
		llResponsibility = (LinearLayout) findViewById(R.id.llResponsibility);
		llPreviewRoot = (LinearLayout) findViewById(R.id.llPreviewRoot);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResultData();
				finish();
			}
		});
		btnSubmitResume = (RelativeLayout) findViewById(R.id.btnSubmitResume);
		tvSubmitResume = (TextView) findViewById(R.id.tvSubmitResume);
		ivApplication_resume = (ImageView)findViewById(R.id.ivApplication_resume);
		ivEnshrine = (ImageView)findViewById(R.id.ivEnshrine);
		// Favourite toggle: it needs a login and a loaded reply. success 3 means the posting was
		// withdrawn, so only a toast shows. Otherwise is_collect picks delCollect, sent with
		// collect_id as id, or addJobCollect, and handlerLink applies the result.
		ivEnshrine.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewSecond.this)){
					if (jobDetailResp != null && jobDetailResp.list != null) {
						if (jobDetailResp.success == 3){
							MentionUtil.showToast(JobDetailActivityNewSecond.this, "该招聘已下架");
						}else{
							map.put("link_id", jobId);
							map.put("merchant_id", merchantId);
							if (jobDetailResp.list.is_collect > 0){
								map.put("id", collect_id);
								CommonController.getInstance().post("http://api.jobsite.example/User/delCollect", map, JobDetailActivityNewSecond.this, handlerLink, BaseBean.class);
							}else{
								CommonController.getInstance().post("http://api.jobsite.example/User/addJobCollect", map, JobDetailActivityNewSecond.this, handlerLink, BaseBean.class);
							}
						}
					}
				}else{
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		// Works only after a reply that carries shareList. It copies the title, URL and text, adds
		// a fixed logo image, and builds the plain content as title, space, URL, space for the QQ
		// option.
		findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (jobDetailResp != null && jobDetailResp.list != null && jobDetailResp.list.shareList != null){
					ShareList shareList1 = new ShareList();
					shareList1.title = jobDetailResp.list.shareList.title;
					shareList1.url = jobDetailResp.list.shareList.url;
					shareList1.content_text = jobDetailResp.list.shareList.content;
					shareList1.imgUrl = "http://img.jobsite.example/img/main/index/fxlogo.png";
					shareList1.content = jobDetailResp.list.shareList.title + " "
							+ jobDetailResp.list.shareList.url + " ";
					showDialog(shareList1);
				}
			}
		});
		// Needs a login. With a resume id, an earlier application means dialling company_mobile,
		// otherwise the application is posted with companyId taken from the job reply. Without a
		// resume id or a loaded reply, the job info is requested again to refresh jobDetailResp.
		btnSubmitResume.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewSecond.this)){
					if (jobDetailResp != null && jobDetailResp.list != null) {
						if (!TextUtils.isEmpty(jobDetailResp.resume_id)) {
							if (jobDetailResp.list.is_apply > 0) {// 电话联系
								Intent intent = new Intent(Intent.ACTION_DIAL,
										Uri.parse("tel:"
												+ jobDetailResp.list.company_mobile));
								startActivity(intent);
							} else {
								map.put("company_id", companyId);
								map.put("resume_id", jobDetailResp.resume_id);
								map.put("job_title", jobDetailResp.list.title);
								// The company title is sent with the merchant title in brackets,
								// for example Company(Store).
								map.put("company_title", jobDetailResp.list.company_title+"("+merchantTitle+")");
								btnSubmitResume.setEnabled(true);
								CommonController.getInstance().post(
										"http://api.jobsite.example/User/applyResumeV2", map,
										JobDetailActivityNewSecond.this,
										handlerApply, BaseBean.class);
							}
						} else {
							CommonController.getInstance().post("http://api.jobsite.example/User/getJobInfo", map, JobDetailActivityNewSecond.this,
									handler, JobDetailResp.class);
						}
					}else{
						CommonController.getInstance().post("http://api.jobsite.example/User/getJobInfo", map, JobDetailActivityNewSecond.this,
								handler, JobDetailResp.class);
					}
				}else{
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		// Configures the shared ImageLoader singleton, then opens the map screen with the
		// merchant's map location, name, ids and street; any exception, such as no reply loaded
		// yet, is printed instead of crashing.
		findViewById(R.id.rlLocation).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				initImageLoader(getApplicationContext());
				try {
					Bundle cityBundle = new Bundle();
					cityBundle.putString("merchantAddress", jobDetailResp.list.baidu_map);
					cityBundle.putString("merchantName", jobDetailResp.list.title);
					cityBundle.putString("merchant_id", merchantId);
					cityBundle.putString("industry_id", jobDetailResp.list.industry_id);
					cityBundle.putString("merchantStreet", jobDetailResp.list.address);
					openActivity(MerchantLocation.class, cityBundle);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		vPagerImage = (ViewPager) findViewById(R.id.vPagerImage);
        // Swaps ViewPager's private mScroller field for a MyScroller with an accelerating
        // interpolator to change how pages slide; if reflection fails the stack trace is printed
        // and the default scroller stays.
        try {  
            Field mField;  
            mField = ViewPager.class.getDeclaredField("mScroller");  
             mField.setAccessible(true);  
             MyScroller mScroller = new MyScroller(JobDetailActivityNewSecond.this, new AccelerateInterpolator());  
            mField.set(vPagerImage, mScroller);  
      } catch (Exception e) {  
          e.printStackTrace();  
      }  
        // Banner height is two thirds of the screen width, for example 720 px on a 1080 px wide
        // screen.
        int height = (int)(ScreenInfo.getScreenInfo(this).widthPixels * 2.0 / 3.0);
        vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        rlDefaultJob = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// Text for the withdrawn-posting overlay that handler shows on success 3; its button is
		// not needed and stays hidden.
		tvDefaultMention.setText("招聘已下架");
		btnDefaultMention.setVisibility(View.GONE);
		// A tap here only reacts for admins, with a toast.
		findViewById(R.id.rlUserLogoTemp).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (isAdmin){
					MentionUtil.showToast(JobDetailActivityNewSecond.this, "这是特殊通道");
				}
			}
		});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.job_detail_activity_new);
	}
	
	@Override
	public void onBackPressed() {
		setResultData();
		super.onBackPressed();
		// Removes this screen from ScreenManager after the default back handling finishes it.
		ScreenManager.getScreenManager().popActivity(this);
	}
	private void setResultData(){
	}
	
	/**
	 * Only sets the flag; the tick chain stops by itself at the next tick that sees it.
	 */
	private void stopGallery() {
		isOnTouch = true;
	}

	/**
	 * If a tick was skipped during the touch, the chain restarts after 1 s. If the touch ended
	 * before the next tick, the pending tick carries on and nothing is posted here.
	 */
	private void startGallery() {
		isOnTouch = false;
		if (isNeedRestartRecycle) {
			isNeedRestartRecycle = false;
			// 恢复滚动默认1s
			timerHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void onCancel(Platform plat, int action) {

	}

	/**
	 * Reports a finished share to the server. A fresh Handler with no handleMessage receives the
	 * reply, so the result is not used.
	 */
	@Override
	public void onComplete(Platform arg0, int arg1,
			HashMap<String, Object> hashMap) {
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.jobsite.example/User/ShareApp", map, this,
				new  android.os.Handler(),  BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {

	}

	/**
	 * Bottom sheet with album and camera choices. The window is positioned at the screen height
	 * and set to full width, so it sits at the bottom edge.
	 */
	private void showDialog() {
		View viewD = getLayoutInflater().inflate(R.layout.photo_choose_dialog,
				null);
		final Dialog dialog = new Dialog(this,
				R.style.transparentFrameWindowStylePhoto);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		viewD.findViewById(R.id.btnAlbum).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						Intent intent = null;
						// Below API 19 a GET_CONTENT intent is used, otherwise ACTION_PICK.
						// setDataAndType then sets the same media URI and image type on either,
						// and the result returns with request code 1.
						if (Build.VERSION.SDK_INT < 19) {
							intent = new Intent(Intent.ACTION_GET_CONTENT,
									null);

						} else {
							intent = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
						}
						if (intent != null) {
							intent.setDataAndType(
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
									"image/*");
							startActivityForResult(intent, 1);
							dialog.cancel();
						}
					}
				});
		viewD.findViewById(R.id.btnCamera).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// Each capture gets a new name from getOutTradeNo so earlier photos are
						// not overwritten; the camera writes the full-size image to that file on
						// external storage and returns with request code 2.
						tempPathString = getOutTradeNo();
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(new File(Environment
										.getExternalStorageDirectory(),
								"" + tempPathString
										+ "xiaoma.jpg")));
						startActivityForResult(intent, 2);
						dialog.cancel();
					}
				});
		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}

	/**
	 * Request codes chain: 1, an album pick, and 2, a camera shot, both go to the cropper, and 3,
	 * the cropped bitmap, is uploaded by setPicToView.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		// 如果是直接从相册获取
		case 1:
			if (data != null && data.getData() != null) {
				startPhotoZoom(data.getData());
			}
			break;
		// 如果是调用相机拍照时
		case 2:
			// A cancelled camera leaves no file, so cropping is skipped unless the result is
			// RESULT_OK.
			if (resultCode != RESULT_OK) {
				break;
			}
			File temp = new File(Environment.getExternalStorageDirectory()
					+ "/" + tempPathString + "xiaoma.jpg");
			startPhotoZoom(Uri.fromFile(temp));
			break;
		// 取得裁剪后的图片
		case 3:
			if (data != null) {
				setPicToView(data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds X, then ten digits of month, day, hour, minute and second, then a random number.
	 * Math.random()*89+10 truncates to 10 through 98, so the suffix is always two digits.
	 */
	private String getOutTradeNo() {
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = "X" + format.format(date);
		String rendomString = String.valueOf((int) (Math.random() * 89 + 10));
		return key+rendomString;
	}
	
	@Override
	protected void onDestroy() {
		// Drops any pending banner tick so the handler does not touch the pager after the screen
		// is gone.
		timerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the history each time the screen shows, so entries written by other detail
		// screens are included; a missing cache entry becomes an empty list.
		jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
		if(jobListItems == null){
			jobListItems = new ArrayList<JobListItem>();
		}
	}

	/**
	 * Asks the system cropper for a 3:2 crop scaled to 750x500 with return-data set, so the bitmap
	 * comes back in the result extras under "data" with request code 3.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 3);
		intent.putExtra("aspectY", 2);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 750);
		intent.putExtra("outputY", 500);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Saves the cropped bitmap as photo.jpg, then uploads it under the field name companyLogo
	 * together with merchant_id; handlerPic reports the outcome, and any failure is printed.
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			uploadPhoto = extras.getParcelable("data");
			try {
				pathString = ImageDispose.saveMyBitmap(uploadPhoto,
						"photo.jpg");
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
				UploadImageInfo uploadImageInfo = new UploadImageInfo();
				uploadImageInfo.imageName = "companyLogo";
				uploadImageInfo.imagePath = pathString;
				uploadImageInfos.add(uploadImageInfo);
				map.put("merchant_id", merchantId);
				CommonController.getInstance().postTopic(
						"http://api.jobsite.example/User/uploadMerchantPhotoAlbum", this, handlerPic,
						uploadImageInfos, map, BaseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * success 1 shows the upload-received notice; any other value shows the server's error text.
	 */
	private Handler handlerPic = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(JobDetailActivityNewSecond.this,
						"图片上传成功,等待工作人员审核完成后显示");
			} else {
				MentionUtil.showToast(JobDetailActivityNewSecond.this, result.error);
			}
		}
	};
	
	/**
	 * Share sheet with four targets. The first two send a web-page share, type 4, with title,
	 * text, URL and image. QZone adds a title link and comment, while QQ sends only a fixed title
	 * and the plain content. Only the QQ option closes the sheet.
	 */
	private void showDialog(final ShareList shareList) {
		View viewD = getLayoutInflater().inflate(R.layout.share_choose_dialog,
				null);
		dialog = new Dialog(this,
				R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 以下这两句是为了保证按钮可以水平满屏
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(
			new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				final Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				// web page share
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewSecond.this, WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewSecond.this);
				shortMesssage.share(sp); 
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(
				new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        final Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				// web page share
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewSecond.this, Wechat.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewSecond.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(
				new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setTitleUrl(shareList.url); // 标题的超链接
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewSecond.this, QZone.NAME);
	            shortMesssage.setPlatformActionListener(JobDetailActivityNewSecond.this);
	            shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(
				new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("邀请");
                sp.setText(shareList.content);
                Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewSecond.this, QQ.NAME);
                shortMesssage.setPlatformActionListener(JobDetailActivityNewSecond.this);
                shortMesssage.share(sp);
                
                dialog.cancel();
			}
		});
		// 设置显示位置
		dialog.onWindowAttributesChanged(wl);
		// 设置点击外围解散
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}
	
	/**
	 * Row adapter for the other-jobs list. Tapping a row records the job in the history, skipping
	 * it if a stored entry has the same job_id, saves the history to mCache, then opens
	 * JobDetailActivityNewFrist and finishes this screen.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {

		LayoutInflater inflater;
		int resourceId;

		public DataAdapter(Context context, int resourceId,
				List<JobListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvSalaryUnit = ViewHolder.get(convertView,
					R.id.tvSalaryUnit);
			TextView tvSalary = ViewHolder.get(convertView,
					R.id.tvSalary);
			TextView tvSubtitle = ViewHolder.get(convertView,
					R.id.tvSubtitle);
			TextView tvtitle = ViewHolder.get(convertView,
					R.id.tvtitle);
			TextView tvPositionName = ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView,
					R.id.tvHeadCount);
			TextView tvDist = ViewHolder.get(convertView,
					R.id.tvDist);
			ImageView ivPositionPhoto = ViewHolder
					.get(convertView, R.id.ivPositionPhoto);
			TextView tvFlag = ViewHolder.get(convertView,
					R.id.tvFlag);
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
			tvPositionName.setText(bean.job_title);
			tvtitle.setText(bean.title);
			tvSubtitle.setText(bean.sub_title);
			tvSalaryUnit.setText(bean.base_treatment_unit);
			tvSalary.setText(bean.base_treatment);
			tvHeadCount.setText(String.valueOf(bean.head_count) + "名");
			tvDist.setText(String.valueOf(bean.dist) + bean.dist_unit);
			if (bean.is_apply == 1){
				tvFlag.setVisibility(View.VISIBLE);
			}else{
				tvFlag.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						boolean history = false;
						// An empty history is replaced with a fresh list before the duplicate
						// check.
						if (jobListItems == null || jobListItems.isEmpty()) {
							jobListItems = new ArrayList<JobListItem>();
						}
						// For example, with a stored entry whose job_id is "12", tapping job 12
						// leaves the history unchanged, but it is still saved and the job still
						// opens.
						for (int i = 0; i < jobListItems.size(); i++) {
							if (jobListItems.get(i) != null && !TextUtils.isEmpty(jobListItems.get(i).job_id)
									&& jobListItems.get(i).job_id.equals(bean.job_id)) {
								history = true;
								break;
							}
						}
						if (!history){
							jobListItems.add(bean);	
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					mCache.put("jobListItems", (Serializable)jobListItems);
					Intent intent = new Intent(JobDetailActivityNewSecond.this, JobDetailActivityNewFrist.class);
					Bundle bundle = new Bundle();
					bundle.putString("jobId", bean.job_id);
					bundle.putString("merchant_id", bean.merchant_id);
					bundle.putString("merchantTitle", bean.merchant_title);
					bundle.putInt("positionid", position);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			});
			return convertView;
		}
	}
	
	/**
	 * Row adapter for the nearby-jobs list. It works like DataAdapter, but also offers a row that
	 * opens more nearby merchants for the position, and a tap reopens this same screen for the
	 * chosen job.
	 */
	class DataAdapterNear extends ArrayAdapter<JobListItem> {

		LayoutInflater inflater;
		int resourceId;

		public DataAdapterNear(Context context, int resourceId,
				List<JobListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			inflater = getLayoutInflater();
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);

			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvSalaryUnit = ViewHolder.get(convertView,
					R.id.tvSalaryUnit);
			TextView tvSalary = ViewHolder.get(convertView,
					R.id.tvSalary);
			TextView tvSubtitle = ViewHolder.get(convertView,
					R.id.tvSubtitle);
			TextView tvtitle = ViewHolder.get(convertView,
					R.id.tvtitle);
			TextView tvPositionName = ViewHolder.get(convertView,
					R.id.tvPositionName);
			TextView tvHeadCount = ViewHolder.get(convertView,
					R.id.tvHeadCount);
			TextView tvDist = ViewHolder.get(convertView,
					R.id.tvDist);
			ImageView ivPositionPhoto = ViewHolder
					.get(convertView, R.id.ivPositionPhoto);
			TextView tvFlag = ViewHolder.get(convertView,
					R.id.tvFlag);
			TextView tvNearByMore = ViewHolder.get(convertView,
					R.id.tvNearByMore);
			RelativeLayout rl_more = ViewHolder.get(convertView,
					R.id.rl_more);
			// The more row shows only when position_count is neither empty, "0" nor "1"; for
			// example "4" shows it with position_count_title.
			if(!TextUtils.isEmpty(bean.position_count) && !TextUtils.equals(bean.position_count, "0") && !TextUtils.equals(bean.position_count, "1")){
				rl_more.setVisibility(View.VISIBLE);
				tvNearByMore.setText(bean.position_count_title);
			}else
				rl_more.setVisibility(View.GONE);
			rl_more.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(JobDetailActivityNewSecond.this,
							MoreNearMechantListActtivity.class);
					intent.putExtra("positionid", bean.position_id);
					intent.putExtra("currentlng", bean.lng);
					intent.putExtra("currentlat", bean.lat);
					startActivity(intent);
					finish();
				}
			});
				imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
			tvPositionName.setText(bean.job_title);
			tvtitle.setText(bean.title);
			tvSubtitle.setText(bean.sub_title);
			tvSalaryUnit.setText(bean.base_treatment_unit);
			tvSalary.setText(bean.base_treatment);
			tvHeadCount.setText(String.valueOf(bean.head_count) + "名");
			tvDist.setText(String.valueOf(bean.dist) + bean.dist_unit);
			if (bean.is_apply == 1){
				tvFlag.setVisibility(View.VISIBLE);
			}else{
				tvFlag.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						boolean history = false;
						if (jobListItems == null || jobListItems.isEmpty()) {
							jobListItems = new ArrayList<JobListItem>();
						}
						for (int i = 0; i < jobListItems.size(); i++) {
							if (jobListItems.get(i) != null && !TextUtils.isEmpty(jobListItems.get(i).job_id)
									&& jobListItems.get(i).job_id.equals(bean.job_id)) {
								history = true;
								break;
							}
						}
						if (!history){
							jobListItems.add(bean);	
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					mCache.put("jobListItems", (Serializable)jobListItems);
					// Starts a new instance of this screen for the tapped job and finishes the
					// current one, so the back stack does not grow with each hop.
					Intent intent = new Intent(JobDetailActivityNewSecond.this, JobDetailActivityNewSecond.class);
					Bundle bundle = new Bundle();
					bundle.putString("jobId", bean.job_id);
					bundle.putString("merchant_id", bean.merchant_id);
					bundle.putString("merchantTitle", bean.merchant_title);
					bundle.putInt("positionid", position);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				}
			});
			return convertView;
		}
	}
	/**
	 * Global ImageLoader setup: thread priority 4, last-in-first-out task order so the newest
	 * requests load first, MD5-named disc files, a disc cache of 15 * 1024 * 1024 = 15728640
	 * bytes, and only one size per image kept in memory.
	 */
	public static void initImageLoader(Context context) {  
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)  
	            .threadPriority(4)  
	            .denyCacheImageMultipleSizesInMemory()  
	            .discCacheFileNameGenerator(new Md5FileNameGenerator())  
	            .tasksProcessingOrder(QueueProcessingType.LIFO)  
	            .discCacheSize(15 * 1024 * 1024)  
	            .build();  
	    ImageLoader.getInstance().init(config);
	}
	/**
	 * Handles the apply reply. success 1 switches the button to phone contact and sets is_apply to
	 * 1, so the next tap dials. success 3 opens the resume prompt. Any other value shows the
	 * server error, and in every branch the button ends enabled.
	 */
	private Handler handlerApply = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				tvSubmitResume.setText("电话联系");
				ivApplication_resume.setImageResource(R.drawable.application_phone);

				ivApplication_resume.setVisibility(View.VISIBLE);
				try{

					if (jobDetailResp.list.all_action != 1 && jobDetailResp.list.action != 1){
						tvSubmitResume.setText("电话联系");
						ivApplication_resume.setImageResource(R.drawable.application_phone);
						ivApplication_resume.setVisibility(View.VISIBLE);
						btnSubmitResume.setClickable(true);
					}
				}catch (Exception e){
					
				}
				if (btnSubmitResume != null)
					btnSubmitResume.setEnabled(true);
				jobDetailResp.list.is_apply = 1;
				MentionUtil.showToast(JobDetailActivityNewSecond.this, "申请成功");
				isApply  = true;
			} else if (result.success == 3) {
				if (btnSubmitResume != null)
					btnSubmitResume.setEnabled(true);
				mention();
			} else {
				if (btnSubmitResume != null)
					btnSubmitResume.setEnabled(true);
				MentionUtil.showToast(JobDetailActivityNewSecond.this, result.error);
			}
		}
	};

	/**
	 * Stores the reply before checking it, so other handlers and clicks see it even when it
	 * failed. success 1 reveals the content and fills it, success 3 shows the withdrawn overlay,
	 * and any other value shows the error text.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			jobDetailResp = (JobDetailResp) msg.obj;
			if (jobDetailResp.success == 1) {
				// companyId is kept for the later apply request.
				companyId = jobDetailResp.list.company_id;
				llBottom.setVisibility(View.VISIBLE);
				sv.setVisibility(View.VISIBLE);
				initJobData();
			}else if (jobDetailResp.success == 3){
				llBottom.setVisibility(View.GONE);
				sv.setVisibility(View.GONE);
				rlDefaultJob.setVisibility(View.VISIBLE);
			} else {
				MentionUtil.showToast(JobDetailActivityNewSecond.this, jobDetailResp.error);
			}
		}
	};

	private Handler handlerCheck = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				isAdmin = true;
			} else {
				isAdmin = false;
			}
		}
	};	
	/**
	 * Handles both favourite requests. On success it flips the current is_collect state. After an
	 * add it keeps the returned data as collect_id, so the next tap can delete that record.
	 */
	private Handler handlerLink = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			BaseBean linkListResp = (BaseBean) msg.obj;
			if (linkListResp.success == 1) {
				
				if (jobDetailResp.list.is_collect > 0){
					jobDetailResp.list.is_collect = 0;
					ivEnshrine.setImageResource(R.drawable.enshrine_no);
					MentionUtil.showToast(JobDetailActivityNewSecond.this, "取消收藏");
				}else{
					collect_id = linkListResp.data;
					jobDetailResp.list.is_collect = 1;
					ivEnshrine.setImageResource(R.drawable.enshrine_ok);
					MentionUtil.showToast(JobDetailActivityNewSecond.this, "收藏成功");
				}

			} else {
				MentionUtil.showToast(JobDetailActivityNewSecond.this,
						linkListResp.error);
			}
		}
	};	
	

	/**
	 * Pages are the prebuilt banner ImageViews. instantiateItem adds the view for a position and
	 * returns it as the page key, destroyItem removes it, and isViewFromObject compares by
	 * identity for that reason.
	 */
	private class MyPageAdapter extends PagerAdapter {
		public int getCount() {
			return imageViews.size();
		}

		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No page state is saved, so the pager does not restore a page position across
			// recreation.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void finishUpdate(View container) {
		}
	}
	/**
	 * Opens the dialler with company_mobile filled in; ACTION_DIAL does not place the call itself.
	 */
	public void telephone(){
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:"
						+ jobDetailResp.list.company_mobile));
		startActivity(intent);
	}
    
}

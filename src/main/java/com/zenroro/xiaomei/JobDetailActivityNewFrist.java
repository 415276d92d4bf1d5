/*
 * Shows one job posting: onCreate posts a job-info request, and its reply reaches `handler`, which
 * either fills the whole screen through initJobData or shows the taken-down view. initJobData
 * feeds up to three logos into a banner ViewPager, which a self-rescheduling timerHandler advances
 * while no finger is on it. Taps then drive more posts whose replies land in their own handlers:
 * favourites in handlerLink, applications in handlerApply, uploads in handlerPic and the admin
 * check in handlerCheck. Each of these posts writes its keys into the shared map, and this class
 * never clears it. A photo flows through request codes 1 or 2, then 3 for cropping, then an
 * upload. Taps on the other-jobs and nearby-jobs rows add the job to a history list kept in
 * mCache, then replace this screen with JobDetailActivityNewSecond.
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
 * Implements PlatformActionListener so the share platforms chosen in the share dialog report back
 * through onComplete, onCancel and onError here.
 */
public class JobDetailActivityNewFrist extends BaseActivity implements PlatformActionListener {
	/**
	 * 职位
	 */
	private TextView tvJobTitle, tvJobPrice, tvJobCount, tvNearbyMerchant, tvOtherMerchant, tvMerchantInfo, tvGoodEvaluateCount, tvTotalEvaluateCount, tvWelfareBenefit,
			tvRequire, tvAword, tvMerchantTitle, tvAddress;

	/**
	 * Rows used as buttons: btnSubmitResume either applies or dials, rlOtherMechant is hidden when
	 * the other-jobs list is empty, rlMerchant opens the list of more merchants, and rlEvaluate
	 * opens the reviews.
	 */
	private RelativeLayout btnSubmitResume, rlOtherMechant,rlMerchant, rlEvaluate;
	/**
	 * 商家
	 */
	private TextView tvTop, tvPositionName;
	private LinearLayout llBottom, llResponsibility, llPreviewRoot;
	private ScrollView sv;
	private TextView tvSubmitResume,tvDefaultMention;
	private ImageView ivApplication_resume,ivMerchantLogo,ivBack;
	private BootstrapButton btnDefaultMention;
	private ImageView ivEnshrine, ivRight;
	private ViewPager vPagerImage;

	/**
	 * Banner page index. The timer moves it on modulo the image count, and the page listener
	 * overwrites it with the selected page index.
	 */
	private int currentItem = 0;
	private Bitmap uploadPhoto;
	/**
	 * tempPathString is the file-name prefix made when the camera button is tapped. It is read
	 * again when request 2 returns, so both places build the same path under external storage.
	 */
	private String pathString,tempPathString; // 拍照返回后存储的地址
	private List<AdimageListItem> adimageListItems = new ArrayList<AdimageListItem>();
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private LinearLayout flagLinearLayout;
	/**
	 * Browsing history of tapped job rows. It is reloaded from mCache on every onResume and
	 * written back by the row click listeners in both adapters.
	 */
	private List<JobListItem> allNearbyMerchantItems, allOtherMerchantItems,jobListItems;
	private ListView lvNearbyMerchant, lvOtherMerchant;
	/**
	 * isOnTouch is true while a finger is on a banner image; the timer then stops its chain and
	 * sets isNeedRestartRecycle, so lifting the finger restarts it once.
	 */
	private boolean isOnTouch, isNeedRestartRecycle; // 是否需要恢复轮播效果标志
	private DataAdapter otherMerchantAdapter;
	private DataAdapterNear nearByMerchantAdapter;
	private Dialog dialog;
	private String isResumeSaved;
	private String Failure;
	private String Success;
	private DisplayImageOptions options;
	/**
	 * collect_id starts from the job info, is replaced by the data of a successful add-favourite
	 * reply, and is sent as "id" when removing the favourite.
	 */
	private String jobId, merchantId, merchantTitle, companyId, collect_id;
	private JobDetailResp jobDetailResp;
	private RelativeLayout rlDefaultJob;
	private int jobPosition;
	/**
	 * Set only by handlerCheck from the checkAdmin reply; read only by the rlUserLogoTemp click
	 * listener.
	 */
	private boolean isAdmin = false;
	private boolean isApply = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered with ScreenManager here; the back icon and onBackPressed pop it again.
		ScreenManager.getScreenManager().pushActivity(this);
		// UIL有两种缓存类型：内存缓存和磁盘缓存
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_600_400).showImageForEmptyUri(R.drawable.default_600_400)
				.showImageOnFail(R.drawable.default_600_400).cacheInMemory(true).cacheOnDisc(true).build();
		// jobId and merchantId are read from the intent in init() and must be set before this
		// post. Because the map is never cleared here, these two keys also ride along with every
		// later request from this screen.
		map.put("job_id", jobId);
		map.put("merchant_id", merchantId);
		// The reply is a JobDetailResp handled by `handler`, which decides between full content,
		// the taken-down view and an error toast.
		CommonController.getInstance().post("http://api.recruit.example/User/getJobInfo", map, JobDetailActivityNewFrist.this, handler, JobDetailResp.class);
		LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<String, String>();
		linkedHashMap.put("mobile", SharedPreferenceUtil.getInfoString(JobDetailActivityNewFrist.this, "user_phone"));
		// This check runs independently of the job request; its reply only sets isAdmin, so the
		// two replies may arrive in either order.
		CommonController.getInstance().postNoProgressDialog("http://api.recruit.example/User/checkAdmin", linkedHashMap, JobDetailActivityNewFrist.this, handlerCheck, JobDetailResp.class);

	}

	/**
	 * 赋值
	 */
	protected void initJobData() {
		// Cleared first because the submit button can request job info again, and a second reply
		// must not add the logos twice.
		adimageListItems.clear();
		
		// A logo counts only if it is longer than 10 characters, so shorter non-empty values are
		// dropped; the kept logos stay in the order 1, 2, 3.
		if (!TextUtils.isEmpty(jobDetailResp.list.logo1) && jobDetailResp.list.logo1.length() > 10) {
			AdimageListItem adimageListItem = new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo1;
			adimageListItems.add(adimageListItem);

		}
		if (!TextUtils.isEmpty(jobDetailResp.list.logo2) && jobDetailResp.list.logo2.length() > 10) {
			AdimageListItem adimageListItem = new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo2;
			adimageListItems.add(adimageListItem);
		}

		if (!TextUtils.isEmpty(jobDetailResp.list.logo3) && jobDetailResp.list.logo3.length() > 10) {
			AdimageListItem adimageListItem = new AdimageListItem();
			adimageListItem.ad_image = jobDetailResp.list.logo3;
			adimageListItems.add(adimageListItem);

		}
		// With no usable logo the banner block and its divider are hidden. initData is the only
		// place that first schedules the timer, so the carousel never starts in that case.
		if(adimageListItems.size()>0){
			initData();
		}else{
			findViewById(R.id.rltop).setVisibility(View.GONE);
			findViewById(R.id.viewLine).setVisibility(View.GONE);
		}
		
		// merchantcount is a numeric string: "2" or more shows the more-merchants row with its
		// title, while "1", "0" or empty hides it. Non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		if(!TextUtils.isEmpty(jobDetailResp.list.merchantcount)){
			
			if (Integer.valueOf(jobDetailResp.list.merchantcount)>1) {
				rlMerchant.setVisibility(View.VISIBLE);
				tvMerchantInfo.setText(jobDetailResp.list.merchantcount_title);
			}else {
				rlMerchant.setVisibility(View.GONE);
			}
		}else{
			rlMerchant.setVisibility(View.GONE);
		}
		
		// Kept for the apply request, which sends it in parentheses after the company title.
		this.merchantTitle = jobDetailResp.list.merchant_title;
		tvTop.setText(jobDetailResp.list.company_title);
		tvJobTitle.setText(jobDetailResp.list.job_title);
		tvJobCount.setText(jobDetailResp.list.head_count + "名");
		// Shown as "min~max"; for example 3000 and 5000 display as "3000~5000".
		tvJobPrice.setText(jobDetailResp.list.base_treatment_min + "~" + jobDetailResp.list.base_treatment_max);
		tvWelfareBenefit.setText(jobDetailResp.list.welfareBenefit);
		tvRequire.setText(jobDetailResp.list.require);
		tvAword.setText(jobDetailResp.list.aword);
		tvMerchantTitle.setText(jobDetailResp.list.title);
		tvAddress.setText(jobDetailResp.list.address);
		collect_id = jobDetailResp.list.collect_id;
		// An empty count leaves the review row as the layout set it, "0" hides it, and any other
		// number fills both counts and shows it.
		if(!TextUtils.isEmpty(jobDetailResp.list.commentAllCount)){
			if (Integer.valueOf(jobDetailResp.list.commentAllCount)==0) {
				rlEvaluate.setVisibility(View.GONE);
			}else {
				tvGoodEvaluateCount.setText(jobDetailResp.list.commentNiceCount + "个好评");
				tvTotalEvaluateCount.setText("共" + jobDetailResp.list.commentAllCount + "条评论");
				rlEvaluate.setVisibility(View.VISIBLE);
			}
		}
 
		// handlerLink flips is_collect after each successful toggle, which keeps this icon and the
		// favourite click's choice between add and delete in step.
		if (jobDetailResp.list.is_collect > 0) {
			ivEnshrine.setImageResource(R.drawable.enshrine_ok);
		} else {
			ivEnshrine.setImageResource(R.drawable.enshrine_no);
		}

		// Already applied: the button turns into phone contact, and the submit listener then dials
		// instead of applying.
		if (jobDetailResp.list.is_apply > 0) {
			tvSubmitResume.setText("电话联系");
			ivApplication_resume.setVisibility(View.VISIBLE);
			ivApplication_resume.setImageResource(R.drawable.application_phone);
			btnSubmitResume.setEnabled(true);
			try {
				// When either action flag is 1 the label set just above stays. Otherwise the label
				// is rewritten with padding and the row is made clickable. Any exception here is
				// swallowed.
				if(jobDetailResp.list.all_action==1||jobDetailResp.list.action==1){
					
				}else {
					tvSubmitResume.setText(" 电话联系 ");
					ivApplication_resume.setImageResource(R.drawable.application_phone);
					ivApplication_resume.setVisibility(View.VISIBLE);
					btnSubmitResume.setClickable(true);
				}
			} catch (Exception e) {
			}
		} else {
			tvSubmitResume.setText("申请职位");
		}
		// 10dp is converted to pixels once and used as padding on every responsibility row.
		int pading10 = Utility.dip2px(this, 10);
		// The value "0" is treated the same as an empty string: the block and its heading are
		// hidden.
		if (!TextUtils.isEmpty(jobDetailResp.list.responsibility_text)&&!"0".equals(jobDetailResp.list.responsibility_text)) {
			llResponsibility.setVisibility(View.VISIBLE);
			llPreviewRoot.removeAllViews();
			// Splitting on "/" makes one row per part. For example "A/B/C" gives three rows with
			// dividers after A and B and none after C. removeAllViews above keeps a repeat reply
			// from stacking rows.
			String[] responsiblityStrings = jobDetailResp.list.responsibility_text.split("/");
			for (int i = 0; i < responsiblityStrings.length; i++) {
				LinearLayout linearLayout = new LinearLayout(this);
				linearLayout.setOrientation(LinearLayout.VERTICAL);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				TextView textView = new TextView(this);
				textView.setText(responsiblityStrings[i]);
				textView.setPadding(pading10, pading10, pading10, pading10);
				textView.setTextColor(getResources().getColor(com.litesuits.http.R.color.default_content_font_color));
				textView.setTextSize(16);
				linearLayout.addView(textView);
				// A 1px divider goes only between rows, never after the last one.
				if (i != responsiblityStrings.length - 1) {
					View view = new View(this);
					view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
					view.setBackgroundColor(getResources().getColor(com.litesuits.http.R.color.table_inner_border_color));
					linearLayout.addView(view);
				}
				llPreviewRoot.addView(linearLayout);
			}
		}else {
			 llResponsibility.setVisibility(View.GONE);
			 findViewById(R.id.tvResponsibility).setVisibility(View.GONE);
		}
		
		
		// The longer responsibility text follows the same rule: empty or "0" hides the block and
		// its heading.
		if (!TextUtils.isEmpty(jobDetailResp.list.responsibility)&&!"0".equals(jobDetailResp.list.responsibility)) {
			((TextView)findViewById(R.id.tvMoreResponsibility)).setText(jobDetailResp.list.responsibility);;
		}else {
			findViewById(R.id.llMoreResponsibility).setVisibility(View.GONE);
			findViewById(R.id.tvTempResponsibility).setVisibility(View.GONE);
			
		}
		
		
		if (allNearbyMerchantItems == null) {
			allNearbyMerchantItems = new ArrayList<JobListItem>();
		}
		// The adapter is created only on the first non-empty list. Utility sets the ListView
		// height from its children so all rows show inside the ScrollView. The list's own item
		// clicks are disabled; rows react through listeners set in getView.
		if (jobDetailResp.NearJobList != null && jobDetailResp.NearJobList.size() > 0) {
			allNearbyMerchantItems = jobDetailResp.NearJobList;
			if (nearByMerchantAdapter == null) {
				nearByMerchantAdapter = new DataAdapterNear(JobDetailActivityNewFrist.this, R.layout.job_list_item_fragment_more, allNearbyMerchantItems);
				lvNearbyMerchant.setAdapter(nearByMerchantAdapter);
				Utility.setListViewHeightBasedOnChildren(lvNearbyMerchant);
				lvNearbyMerchant.setEnabled(false);
			}
			tvNearbyMerchant.setVisibility(View.VISIBLE);
			// title2 labels the nearby list, and title1 labels the other-jobs list below.
			tvNearbyMerchant.setText(jobDetailResp.title2);
			lvNearbyMerchant.setVisibility(View.VISIBLE);
		} else {
			tvNearbyMerchant.setVisibility(View.GONE);
			lvNearbyMerchant.setVisibility(View.GONE);
		}
		if (allOtherMerchantItems == null) {
			allOtherMerchantItems = new ArrayList<JobListItem>();
		}
		if ( jobDetailResp.OtherJobList != null && jobDetailResp.OtherJobList.size() > 0) {
			allOtherMerchantItems = jobDetailResp.OtherJobList;
			if (otherMerchantAdapter == null) {
				otherMerchantAdapter = new DataAdapter(JobDetailActivityNewFrist.this, R.layout.job_list_item_fragment, allOtherMerchantItems);
				lvOtherMerchant.setAdapter(otherMerchantAdapter);
				Utility.setListViewHeightBasedOnChildren(lvOtherMerchant);
				lvOtherMerchant.setEnabled(false);
			}
			tvOtherMerchant.setVisibility(View.VISIBLE);
			tvOtherMerchant.setText(jobDetailResp.title1);
			lvOtherMerchant.setVisibility(View.VISIBLE);
		} else {
			tvOtherMerchant.setVisibility(View.GONE);
			lvOtherMerchant.setVisibility(View.GONE);
			// The other-jobs list also hides its surrounding row when empty, which the nearby
			// branch does not do.
			rlOtherMechant.setVisibility(View.GONE);
		}
	}

	@Override
	public void init() {
		// positionid defaults to 0 when the extra is absent.
		jobId = getIntent().getStringExtra("jobId");
		merchantId = getIntent().getStringExtra("merchant_id");
		jobPosition = getIntent().getIntExtra("positionid", 0);
		tvJobTitle = (TextView) findViewById(R.id.tvJobTitle);
		tvJobPrice = (TextView) findViewById(R.id.tvJobPrice);
		tvJobCount = (TextView) findViewById(R.id.tvJobCount);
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
			public void onClick(View arg0) {
				Intent intent = new Intent(JobDetailActivityNewFrist.this, EvaluateListActivity.class);
				intent.putExtra("jobId", jobId);
				// Reads jobDetailResp, so the row only works once the job reply has arrived.
				intent.putExtra("company_title", jobDetailResp.list.company_title);
				intent.putExtra("job_title", jobDetailResp.list.job_title);
				startActivity(intent);
			}
		});
		rlMerchant.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the more-merchants list and finishes this screen, so going back from that
				// list does not return here.
				Intent intent = new Intent(JobDetailActivityNewFrist.this, MoreMechantListActtivity.class);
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

			public void onClick(View arg0) {
				// Logged-in users open the review editor. Others go to the code-login screen.
				// Before the reply arrives, jobDetailResp is null and the NullPointerException is
				// caught and printed.
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewFrist.this)) {
					try {
						Intent intent = new Intent(JobDetailActivityNewFrist.this, EvaluateActivity.class);
						intent.putExtra("jobId", jobId);
						intent.putExtra("company_title", jobDetailResp.list.company_title);
						intent.putExtra("job_title", jobDetailResp.list.job_title);
						JobDetailActivityNewFrist.this.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Intent intent = new Intent(JobDetailActivityNewFrist.this, CheckCodeLoginActivity.class);
					startActivity(intent);
				}
			}
		});
		ivMerchantLogo = (ImageView) findViewById(R.id.ivMerchantLogo);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("");
		sv = (ScrollView) findViewById(R.id.sv);
		llBottom = (LinearLayout) findViewById(R.id.llBottom);
		tvPositionName = (TextView) findViewById(R.id.tvPositionName);
		tvWelfareBenefit = (TextView) findViewById(R.id.tvWelfareBenefit);
		tvRequire = (TextView) findViewById(R.id.tvRequire);
		tvAword = (TextView) findViewById(R.id.tvAword);
		tvAddress = (TextView) findViewById(R.id.tvAddress);
		tvMerchantTitle = (TextView) findViewById(R.id.tvMerchantTitle);
		llResponsibility = (LinearLayout) findViewById(R.id.llResponsibility);
		llPreviewRoot = (LinearLayout) findViewById(R.id.llPreviewRoot);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// The back icon runs the same steps as onBackPressed: setResultData, finish, then pop from
		// ScreenManager.
		ivBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				setResultData();
				JobDetailActivityNewFrist.this.finish();
				ScreenManager.getScreenManager().popActivity(JobDetailActivityNewFrist.this);
			}
		});
		btnSubmitResume = (RelativeLayout) findViewById(R.id.btnSubmitResume);
		tvSubmitResume = (TextView) findViewById(R.id.tvSubmitResume);
		ivApplication_resume = (ImageView) findViewById(R.id.ivApplication_resume);
		ivEnshrine = (ImageView) findViewById(R.id.ivEnshrine);
		ivEnshrine.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Needs a login and a loaded reply. success 3 is the same code `handler` uses for
				// a taken-down job, so only a toast is shown.
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewFrist.this)) {
					if (jobDetailResp != null && jobDetailResp.list != null) {
						if(jobDetailResp.success==3){
							MentionUtil.showToast(JobDetailActivityNewFrist.this, "该招聘已下架");
						}else {
							map.put("link_id", jobId);
							map.put("merchant_id", merchantId);
							// The current is_collect picks the call: delete the favourite with id
							// collect_id, or add it. Both replies go to handlerLink, which flips
							// the flag.
							if (jobDetailResp.list.is_collect > 0) {
								map.put("id", collect_id);
								CommonController.getInstance().post("http://api.recruit.example/User/delCollect", map, JobDetailActivityNewFrist.this, handlerLink, BaseBean.class);
							} else {
								CommonController.getInstance().post("http://api.recruit.example/User/addJobCollect", map, JobDetailActivityNewFrist.this, handlerLink, BaseBean.class);
							}
						}
					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		findViewById(R.id.ivShare).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Sharing works only after a reply that carries shareList. The combined "title url
				// " content is used only by the QQ option, and the image URL is fixed.
				if (jobDetailResp != null && jobDetailResp.list != null && jobDetailResp.list.shareList != null) {
					ShareList shareList = new ShareList();
					shareList.title = jobDetailResp.list.shareList.title;
					shareList.url = jobDetailResp.list.shareList.url;
					shareList.content_text = jobDetailResp.list.shareList.content;
					shareList.imgUrl = "http://img.recruit.example/img/main/index/fxlogo.png";
					shareList.content = jobDetailResp.list.shareList.title + " " + jobDetailResp.list.shareList.url + " ";
					showDialog(shareList);
				}
			}
		});
		btnSubmitResume.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				if (SharedPreferenceUtil.isLogin(JobDetailActivityNewFrist.this)) {
					if (jobDetailResp != null && jobDetailResp.list != null) {
						// An empty resume_id makes the tap fetch the job info again instead of
						// applying; the reply replaces jobDetailResp and with it resume_id.
						if (TextUtils.isEmpty(jobDetailResp.resume_id)) {
							CommonController.getInstance().post("http://api.recruit.example/User/getJobInfo", map, JobDetailActivityNewFrist.this, handler, JobDetailResp.class);
						} else {
							if (jobDetailResp.list.is_apply > 0) {
								// ACTION_DIAL opens the dialer with company_mobile filled in but
								// does not place the call.
								Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + jobDetailResp.list.company_mobile));
								startActivity(intent);
							} else {
								map.put("company_id", companyId);
								map.put("resume_id", jobDetailResp.resume_id);
								map.put("job_title", jobDetailResp.list.title);
								// For example, company "Acme" and merchant "North" give
								// "Acme(North)".
								map.put("company_title", jobDetailResp.list.company_title + "(" + merchantTitle + ")");
								btnSubmitResume.setEnabled(true);
								// The reply goes to handlerApply, which relabels the button on
								// success or prompts to complete the resume on code 3.
								CommonController.getInstance().post("http://api.recruit.example/User/applyResumeV2", map, JobDetailActivityNewFrist.this, handlerApply, BaseBean.class);
							}
						}
					} else {
						CommonController.getInstance().post("http://api.recruit.example/User/getJobInfo", map, JobDetailActivityNewFrist.this, handler, JobDetailResp.class);
					}
				} else {
					openActivity(CheckCodeLoginActivity.class);
				}
			}
		});
		findViewById(R.id.rlLocation).setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// The global ImageLoader is configured before the map screen opens. Fields read
				// from jobDetailResp throw before the reply arrives, and the catch prints that.
				initImageLoader(getApplicationContext());
				try {
					Bundle bundle = new Bundle();
					bundle.putString("merchantAddress", jobDetailResp.list.baidu_map);
					bundle.putString("merchantName", jobDetailResp.list.title);
					bundle.putString("merchant_id", merchantId);
					bundle.putString("industry_id", jobDetailResp.list.industry_id);
					bundle.putString("merchantStreet", jobDetailResp.list.address);
					openActivity(MerchantLocation.class, bundle);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// 轮播效果
		vPagerImage = (ViewPager) findViewById(R.id.vPagerImage);
		try {
			// The ViewPager's private mScroller is swapped by reflection for MyScroller with an
			// AccelerateInterpolator, which changes how page switches animate. If the field lookup
			// or set fails, the exception is printed and the pager keeps its own scroller.
			Field mField = ViewPager.class.getDeclaredField("mScroller");

			mField.setAccessible(true);

			MyScroller mScroller = new MyScroller(this, new AccelerateInterpolator());

			mField.set(vPagerImage, mScroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The banner is two thirds of the screen width tall, for example 1080px wide gives 720px.
		// That is the same 3:2 shape the crop step produces.
		int height = (int) (ScreenInfo.getScreenInfo(this).widthPixels * 2 / 3.0);
		vPagerImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));

		rlDefaultJob = (RelativeLayout) findViewById(R.id.rlDefault);
		tvDefaultMention = (TextView) findViewById(R.id.tvDefaultMention);
		btnDefaultMention = (BootstrapButton) findViewById(R.id.btnDefaultMention);
		// This placeholder appears when the job reply has success 3; its button is hidden, so it
		// only shows the message.
		tvDefaultMention.setText("招聘已下架");
		btnDefaultMention.setVisibility(View.GONE);
		findViewById(R.id.rlUserLogoTemp).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Does something only for admins; for other users the tap does nothing.
				if (isAdmin) {
					MentionUtil.showToast(JobDetailActivityNewFrist.this, "这是特殊通道");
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
		// setResultData runs before super.onBackPressed, so any result would be set before the
		// activity finishes.
		super.onBackPressed();
		ScreenManager.getScreenManager().popActivity(this);
	}

	private void setResultData() {
	}

	private void stopGallery() {
		// Only sets the flag. Pending timer messages still arrive, and the next one ends the chain
		// and asks for a restart.
		isOnTouch = true;
	}

	/**
	 * 恢复轮播事件
	 */
	private void startGallery() {
		isOnTouch = false;
		// A new message is scheduled only if the timer saw the touch and stopped. Otherwise a
		// chain is still running, and sending again would make two chains advance the banner twice
		// as often.
		if (isNeedRestartRecycle) {
			isNeedRestartRecycle = false;
			timerHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	/**
	 * Each message advances one page and schedules the next 2 seconds later, so a single message
	 * chain runs the carousel. For example, with 3 images and currentItem 2, the next value is
	 * (2+1)%3 = 0 and the banner wraps to the first page.
	 */
	private Handler timerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				if (!isOnTouch) {
					// With an empty image list the modulo throws ArithmeticException. The empty
					// catch swallows it and the chain ends without rescheduling.
					currentItem = (currentItem + 1) % adimageListItems.size();
					vPagerImage.setCurrentItem(currentItem);
					timerHandler.sendEmptyMessageDelayed(0, 2000);
				} else if (isOnTouch) {
					// The chain stops here; startGallery restarts it after the finger lifts.
					isNeedRestartRecycle = true;
				}

			} catch (Exception e) {

			}

		}

	};
	private Handler handlerPic = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Handles the reply to the photo upload from setPicToView: success 1 says the photo
			// awaits staff review, and anything else shows the server's error text.
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(JobDetailActivityNewFrist.this, "图片上传成功,等待工作人员审核完成后显示");
			} else {
				MentionUtil.showToast(JobDetailActivityNewFrist.this, result.error);
			}
		};
	};

	@Override
	public void onCancel(Platform arg0, int arg1) {
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// After a completed share on any platform this posts ShareApp with the shared map plus
		// "uid". The reply goes to a new Handler that does nothing with it.
		map.put("uid", "uid");
		CommonController.getInstance().post("http://api.recruit.example/User/ShareApp", map, JobDetailActivityNewFrist.this, new Handler(), BaseBean.class);
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
	}

	/**
	 * 上传照片
	 */
	private void showDialog() {
		// 获取LayoutInflater
		View viewD = this.getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
		// 创建窗口并显示
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStylePhoto);
		// Full width and content height; the window attributes below then place the dialog at the
		// bottom.
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
		// 指定Dialog View显示的表面积
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 设置Dialog View 的显示位置
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// Setting y to the display height pushes the dialog to the bottom edge. With MATCH_PARENT
		// width it spans the screen like a bottom sheet.
		wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// 单击“取消”按钮关闭窗口
		viewD.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.cancel();

			}
		});
		viewD.findViewById(R.id.btnAlbum).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = null;
				// Below API 19 an ACTION_GET_CONTENT intent is used, otherwise ACTION_PICK on the
				// external image store. Both then get the same data and image type, and request
				// code 1.
				if (Build.VERSION.SDK_INT < 19) {

					intent = new Intent(Intent.ACTION_GET_CONTENT,
							null);

				} else {
					intent = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				}
				if(intent != null){
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
					startActivityForResult(intent, 1);
					
					dialog.cancel();
				}

			}
		});

		viewD.findViewById(R.id.btnCamera).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh prefix on each tap. The camera writes the full image to this file, and
				// request 2 rebuilds the same path from the field.
				tempPathString = getOutTradeNo();
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), tempPathString + "xiaoma.jpg")));
				startActivityForResult(intent, 2);
				dialog.cancel();
			}
		});
		// Applies the bottom placement computed above before showing.
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
		dialog.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Photo chain: 1 (album) and 2 (camera) both lead to startPhotoZoom, which returns as 3,
		// and 3 uploads the cropped bitmap.
		switch (requestCode) {
		case 1:
			// 相册
			if(data != null){
				// The album case ignores resultCode; a cancelled pick comes back with null data
				// and stops here.
				if(data.getData() != null){
					startPhotoZoom(data.getData());
				}
			}
			break;
		case 2:
			// 照相机
			if (resultCode != RESULT_OK) {
				break;
			}
			// The same path the camera intent was given: external storage, "/", prefix and
			// "xiaoma.jpg".
			File temp = new File(Environment.getExternalStorageDirectory() + "/" + tempPathString + "xiaoma.jpg");
			startPhotoZoom(Uri.fromFile(temp));
			break;
		case 3:
			// 裁剪图片后上传
			if (data != null) {
				// A crop that returns no intent uploads nothing.
				setPicToView(data);
			}
		}
		// super is called after every request code, including ones this switch does not handle.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 获取随机字符串作为保存照片时的文件名
	 */
	private String getOutTradeNo() {
		// MMddHHmmss gives ten digits: month, day, hour, minute and second.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = "X" + format.format(date);

		// Math.random() is in [0,1), so the value lies in [10,99) and truncates to 10..98: always
		// two digits. The key is therefore always 13 characters: "X", ten date digits, then two
		// random digits.
		String rendomString = String.valueOf((int) (Math.random() * 89 + 10));
		key += rendomString;
		return key;
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// The history is reloaded on every resume so that changes made by other screens show up.
		// When nothing is cached the null result becomes an empty list.
		jobListItems = (List<JobListItem>) mCache.getAsObject("jobListItems");
		
		if (jobListItems == null) {
			jobListItems = new ArrayList<JobListItem>();
		}
	}

	@Override
	protected void onDestroy() {
		// Drops pending carousel messages so the timer no longer touches the pager after
		// destruction.
		timerHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 
	 * 裁剪图片方法实现
	 * 
	 * @param uri
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		// Hands the picture to the system crop action; its result comes back with request code 3.
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 3);
		// With a 3:2 ratio the crop matches the banner's width-to-height shape.
		intent.putExtra("aspectY", 2);
		// outputX.outputY 是裁剪图片宽高
		intent.putExtra("outputX", 750);
		// 750x500 is also 3:2, so the output is not stretched.
		intent.putExtra("outputY", 500);
		// With return-data the cropped bitmap comes back in the result extras under "data", which
		// setPicToView reads.
		intent.putExtra("return-data", true); // 最后返回的值
		startActivityForResult(intent, 3);
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// The crop reply carries the bitmap in its extras. Without extras nothing is saved or
		// uploaded.
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			uploadPhoto = extras.getParcelable("data");
			try {
				// The bitmap is written to a file, and the upload sends that path as "companyLogo"
				// together with merchant_id in the shared map. Any exception is printed and
				// nothing is sent.
				pathString = ImageDispose.saveMyBitmap(uploadPhoto, "photo.jpg");
				List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
				UploadImageInfo uploadImageInfo = new UploadImageInfo();
				uploadImageInfo.imageName = "companyLogo";
				uploadImageInfo.imagePath = pathString;
				uploadImageInfos.add(uploadImageInfo);
				map.put("merchant_id", merchantId);
				CommonController.getInstance().postTopic("http://api.recruit.example/User/uploadMerchantPhotoAlbum", JobDetailActivityNewFrist.this, handlerPic,
						uploadImageInfos, map, BaseBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Bottom share sheet with four options. The first three share title, text, URL and image. The
	 * fourth sends a fixed title with the combined text. Every choice reports back through this
	 * activity's PlatformActionListener methods.
	 */
	private void showDialog(final ShareList shareList) {
		// 获取LayoutInflater
		View viewD = this.getLayoutInflater().inflate(R.layout.share_choose_dialog, null);
		// 创建窗口并显示
		dialog = new Dialog(this, R.style.transparentFrameWindowStyleSharePhoto);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(
		// 指定Dialog View显示的表面积
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 设置Dialog View 的显示位置
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		// The same bottom placement as the photo dialog: y at the display height.
		wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

		// 分享到朋友圈
		viewD.findViewById(R.id.bottomItemCurrentBg1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewFrist.this, WechatMoments.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewFrist.this);
				shortMesssage.share(sp);
			}
		});

		// 分享到微信
		viewD.findViewById(R.id.bottomItemCurrentBg2).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				sp.setImageUrl(shareList.imgUrl);
				sp.setShareType(4);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewFrist.this, Wechat.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewFrist.this);
				shortMesssage.share(sp);
			}
		});
		// 分享到QQ空间
		viewD.findViewById(R.id.bottomItemCurrentBg3).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle(shareList.title);
				sp.setText(shareList.content_text);
				sp.setUrl(shareList.url);
				// The QZone share also gets a title URL and a fixed comment, and no share type.
				sp.setTitleUrl(shareList.url);
				sp.setComment("推荐");
				sp.setImageUrl(shareList.imgUrl);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewFrist.this, QZone.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewFrist.this);
				shortMesssage.share(sp);
			}
		});
		viewD.findViewById(R.id.bottomItemCurrentBg4).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The QQ option sends only a fixed title and the combined "title url " text, with
				// no URL or image. It is the only option that closes the dialog after sharing.
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setTitle("邀请");
				sp.setText(shareList.content);
				Platform shortMesssage = ShareSDK.getPlatform(JobDetailActivityNewFrist.this, QQ.NAME);
				shortMesssage.setPlatformActionListener(JobDetailActivityNewFrist.this);
				shortMesssage.share(sp);
				dialog.cancel();
			}
		});

		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
		dialog.show();
	}

	/**
	 * Binds rows of the other-jobs list with layout job_list_item_fragment. A tapped row is
	 * recorded in the history and opens its job.
	 */
	class DataAdapter extends ArrayAdapter<JobListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapter(Context context, int textViewResourceId, List<JobListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			// Uses the activity's inflater, so rows inflate with this screen's theme.
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvSalaryUnit = (TextView) ViewHolder.get(convertView, R.id.tvSalaryUnit);
			TextView tvSalary = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvSubtitle = (TextView) ViewHolder.get(convertView, R.id.tvSubtitle);
			TextView tvtitle = (TextView) ViewHolder.get(convertView, R.id.tvtitle);
			TextView tvPositionName = (TextView) ViewHolder.get(convertView, R.id.tvPositionName);
			TextView tvHeadCount = (TextView) ViewHolder.get(convertView, R.id.tvHeadCount);
			TextView tvDist = (TextView) ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
			TextView tvFlag = (TextView) ViewHolder.get(convertView, R.id.tvFlag);
			// Uses the same placeholder and cache options built in onCreate.
			imageLoader.displayImage(bean.logo, ivPositionPhoto, options);
			tvPositionName.setText(bean.job_title);
			tvtitle.setText(bean.title);
			tvSubtitle.setText(bean.sub_title);
			tvSalaryUnit.setText(bean.base_treatment_unit);
			tvSalary.setText(bean.base_treatment);
			tvHeadCount.setText(bean.head_count + "名");
			tvDist.setText(bean.dist + bean.dist_unit);
			// The applied flag shows only when is_apply is exactly 1.
			if (bean.is_apply == 1) {
				tvFlag.setVisibility(View.VISIBLE);
			} else {
				tvFlag.setVisibility(View.GONE);
			}
			// The listener is set again on every bind because convert views are recycled, so a tap
			// always uses the bean of the row now shown.
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					try {
						boolean history = false;
						if (jobListItems == null
								|| jobListItems.isEmpty()) {
							jobListItems = new ArrayList<JobListItem>();
						}
						// Deduplicates by job_id. For example, with history [A, B], tapping B
						// leaves it unchanged and tapping C gives [A, B, C]. Entries with an empty
						// job_id never match.
						for (int i = 0; i < jobListItems.size(); i++) {
							if (jobListItems.get(i) != null) {
								if (!TextUtils.isEmpty(jobListItems.get(i).job_id))
									if (jobListItems.get(i).job_id.equals(bean.job_id)) {
										history = true;
										break;
									}
							}
						}
						if (!history) {
							jobListItems.add(bean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Written even when the loop above threw, so the cache always gets the current
					// list.
					mCache.put("jobListItems", (Serializable) jobListItems);
					Intent intent = new Intent(JobDetailActivityNewFrist.this, JobDetailActivityNewSecond.class);
					Bundle bundle = new Bundle();
					bundle.putString("jobId", bean.job_id);
					bundle.putString("merchant_id", bean.merchant_id);
					bundle.putString("merchantTitle", bean.merchant_title);
					// positionid is the row's index in this list, not the bean's position_id.
					bundle.putInt("positionid", position);
					intent.putExtras(bundle);
					startActivity(intent);
					// Finishing makes the next detail screen replace this one instead of stacking
					// on it.
					finish();
				}

			});
			return convertView;
		}
	}

	/**
	 * Same as DataAdapter for nearby jobs, plus a "more" row. Its layout is
	 * job_list_item_fragment_more.
	 */
	class DataAdapterNear extends ArrayAdapter<JobListItem> {
		int resourceId;
		LayoutInflater inflater;

		public DataAdapterNear(Context context, int textViewResourceId, List<JobListItem> objects) {
			super(context, textViewResourceId, objects);
			resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final JobListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			TextView tvSalaryUnit = (TextView) ViewHolder.get(convertView, R.id.tvSalaryUnit);
			TextView tvSalary = (TextView) ViewHolder.get(convertView, R.id.tvSalary);
			TextView tvSubtitle = (TextView) ViewHolder.get(convertView, R.id.tvSubtitle);
			TextView tvtitle = (TextView) ViewHolder.get(convertView, R.id.tvtitle);
			TextView tvPositionName = (TextView) ViewHolder.get(convertView, R.id.tvPositionName);
			TextView tvHeadCount = (TextView) ViewHolder.get(convertView, R.id.tvHeadCount);
			TextView tvDist = (TextView) ViewHolder.get(convertView, R.id.tvDist);
			ImageView ivPositionPhoto = (ImageView) ViewHolder.get(convertView, R.id.ivPositionPhoto);
			TextView tvFlag = (TextView) ViewHolder.get(convertView, R.id.tvFlag);
			TextView tvNearByMore=(TextView) ViewHolder.get(convertView, R.id.tvNearByMore);
			RelativeLayout rl_more=(RelativeLayout) ViewHolder.get(convertView, R.id.rl_more);
			// Any non-empty count other than "0" or "1" shows the more row. For example, "2" shows
			// it with position_count_title, while "1" hides it.
			if(!TextUtils.isEmpty(bean.position_count)&&!TextUtils.equals(bean.position_count, "0")&&!TextUtils.equals(bean.position_count, "1")){
				rl_more.setVisibility(View.VISIBLE);
				tvNearByMore.setText(bean.position_count_title);
			}else {
				rl_more.setVisibility(View.GONE);
			}
			rl_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Opens the nearby list for this row's position with its coordinates and
					// finishes this screen.
					Intent intent = new Intent(JobDetailActivityNewFrist.this, MoreNearMechantListActtivity.class);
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
			tvHeadCount.setText(bean.head_count + "名");
			tvDist.setText(bean.dist + bean.dist_unit);
			if (bean.is_apply == 1) {
				tvFlag.setVisibility(View.VISIBLE);
			} else {
				tvFlag.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					try {
						boolean history = false;
						if (jobListItems == null
								|| jobListItems.isEmpty()) {
							jobListItems = new ArrayList<JobListItem>();
						}
						for (int i = 0; i < jobListItems.size(); i++) {
							if (jobListItems.get(i) != null) {
								if (!TextUtils.isEmpty(jobListItems.get(i).job_id))
									if (jobListItems.get(i).job_id.equals(bean.job_id)) {
										history = true;
										break;
									}
							}
						}
						if (!history) {
							jobListItems.add(bean);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					mCache.put("jobListItems", (Serializable) jobListItems);

					Intent intent = new Intent(JobDetailActivityNewFrist.this, JobDetailActivityNewSecond.class);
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
	 * 职位详情
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every reply replaces jobDetailResp, including failures, and the click listeners
			// always read the latest one.
			jobDetailResp = (JobDetailResp) msg.obj;
			if (jobDetailResp.success == 1) {
				// Kept for the apply request, which sends it as company_id.
				companyId = jobDetailResp.list.company_id;
				llBottom.setVisibility(View.VISIBLE);
				sv.setVisibility(View.VISIBLE);
				initJobData();
			}else if (jobDetailResp.success == 3) {
				llBottom.setVisibility(View.GONE);
				sv.setVisibility(View.GONE);
				rlDefaultJob.setVisibility(View.VISIBLE);
			} else {
				MentionUtil.showToast(JobDetailActivityNewFrist.this, jobDetailResp.error);
			}
		}
	};

	private Handler handlerCheck = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean result = (BaseBean) msg.obj;
			// Any code other than 1 clears the flag, so a later failing check also revokes it.
			if (result.success == 1) {
				isAdmin = true;
			} else {
				isAdmin = false;
			}
		}
	};
	private Handler handlerLink = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The branch depends on is_collect before the flip, which tells whether the request
			// was a delete or an add.
			BaseBean linkListResp = (BaseBean) msg.obj;
			if (linkListResp.success == 1) {
				if (jobDetailResp.list.is_collect > 0) {
					jobDetailResp.list.is_collect = 0;
					ivEnshrine.setImageResource(R.drawable.enshrine_no);
					MentionUtil.showToast(JobDetailActivityNewFrist.this, "取消收藏");
				} else {
					// The reply data is the new favourite's id; a later tap needs it to delete the
					// favourite.
					collect_id = linkListResp.data;
					jobDetailResp.list.is_collect = 1;
					ivEnshrine.setImageResource(R.drawable.enshrine_ok);
					MentionUtil.showToast(JobDetailActivityNewFrist.this, "收藏成功");
				}
			} else {
				MentionUtil.showToast(JobDetailActivityNewFrist.this, linkListResp.error);
			}
		}
	};

	private Handler handlerApply = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				tvSubmitResume.setText("电话联系");
				ivApplication_resume.setVisibility(View.VISIBLE);
				ivApplication_resume.setImageResource(R.drawable.application_phone);
				try {
					if(jobDetailResp.list.all_action==1||jobDetailResp.list.action==1){
					}else {
						tvSubmitResume.setText(" 电话联系 ");
						ivApplication_resume.setImageResource(R.drawable.application_phone);
						ivApplication_resume.setVisibility(View.VISIBLE);
						btnSubmitResume.setClickable(true);
					}
				} catch (Exception e) {
				}
				if (btnSubmitResume != null) {
					btnSubmitResume.setEnabled(true);
				}
				// Setting is_apply makes the next tap on the submit row dial instead of applying
				// again.
				jobDetailResp.list.is_apply = 1;
				MentionUtil.showToast(JobDetailActivityNewFrist.this, "申请成功");
				isApply = true;
			} else if (result.success == 3) {
				if (btnSubmitResume != null) {
					btnSubmitResume.setEnabled(true);
				}
				mention();
			} else {
				if (btnSubmitResume != null) {
					btnSubmitResume.setEnabled(true);
				}
				MentionUtil.showToast(JobDetailActivityNewFrist.this, result.error);
				
			}
		};
	};

	/**
	 * Asks whether to complete the resume. Confirming opens either the first-time info form or the
	 * existing resume, depending on the saved preference.
	 */
	private void mention() {
		String message = "您的简历尚未完善，是否完善简历？";
		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setTextColor(getResources().getColor(R.color.black));
		myDialog = new MyDialog(JobDetailActivityNewFrist.this, "提示", message, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				isResumeSaved = SharedPreferenceUtil.getInfoString(JobDetailActivityNewFrist.this, "isResumeSaved");
				// "0" opens the first-time personal info form. Any other value edits the existing
				// resume by id, started with request code 20.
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
	 * Configures the global ImageLoader: thread priority 4, one cached size per image in memory,
	 * MD5 file names, and newest requests served first (LIFO). The disc cache is 15*1024*1024 =
	 * 15,728,640 bytes.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(4).denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).discCacheSize(15 * 1024 * 1024)// 缓存到文件的最大数据
				.build();
		ImageLoader.getInstance().init(config);
	}

	/**
	 * One page per element of imageViews. The pages are the ImageViews built in initData, added
	 * and removed as the pager asks.
	 */
	private class MyPageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(imageViews.get(position));
			// The returned key is the page view itself, which is why isViewFromObject compares by
			// identity.
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it is given.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void finishUpdate(View arg0) {

		}

	}

	/**
	 * Rebuilds the banner from adimageListItems: one ImageView and one dot per image, then a new
	 * adapter and timer. initJobData calls it only when at least one image exists.
	 */
	private void initData() {
		// Cancels any pending advance so a rebuild does not leave two message chains running.
		timerHandler.removeMessages(0);
		isNeedRestartRecycle = false;
		imageViews.clear();
		// Drops the old dots so showCurrentFlag rebuilds them for the new image count.
		if (flagLinearLayout != null) {
			flagLinearLayout.removeAllViews();
			flagLinearLayout = null;
		}
		for (int i = 0; i < adimageListItems.size(); i++) {
			// 默认轮播图片
			ImageView bannerItemView = new ImageView(this);
			bannerItemView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLoader.displayImage(adimageListItems.get(i).ad_image, bannerItemView, options);
			// Returns true so the up or cancel event also comes here; the ViewPager still takes a
			// swipe by intercepting it, which sends ACTION_CANCEL. The listener only pauses
			// auto-advance on down or move and resumes it on up or cancel.
			bannerItemView.setOnTouchListener(new View.OnTouchListener() {

				public boolean onTouch(View arg0, MotionEvent arg1) {
					int action = arg1.getAction();
					if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
						stopGallery();
					} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
						startGallery();
					}
					return true;
				}
			});
			imageViews.add(bannerItemView);
		}

		showCurrentFlag(currentItem);

		// The first automatic advance comes 3 seconds after a rebuild; later ones follow every 2
		// seconds.
		timerHandler.sendEmptyMessageDelayed(0, 3000);
		vPagerImage.setAdapter(new MyPageAdapter());
		vPagerImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				// Highlights the dot for the page just selected.
				showCurrentFlag(arg0 % adimageListItems.size());
				currentItem = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		vPagerImage.setCurrentItem(currentItem);
		// isNeedRestartRecycle was cleared above, so this only clears isOnTouch and does not
		// schedule a second message.
		startGallery();

	}

	/**
	 * The first call creates the dots and later calls only recolour them. For example, with 3
	 * images and index 1 the dots read normal, current, normal.
	 */
	private void showCurrentFlag(int index) {
		if (flagLinearLayout == null) {
			flagLinearLayout = (LinearLayout) this.findViewById(R.id.bannerIndexLayout);
			for (int i = 0; i < adimageListItems.size(); i++) {
				ImageView imageView = new ImageView(this);
				if (i == index) {
					imageView.setImageResource(R.drawable.focus_slider_current);
				} else {
					imageView.setImageResource(R.drawable.focus_slider_white_default);
				}
				LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// 2dp on each side gives 4dp between neighbouring dots.
				sp_params.leftMargin = Common.dip2px(this, 2);
				sp_params.rightMargin = Common.dip2px(this, 2);
				imageView.setLayoutParams(sp_params);
				flagLinearLayout.addView(imageView);
			}
		} else {
			// Relies on the child count matching the image count, which holds because initData
			// clears the dots before each rebuild.
			for (int i = 0; i < adimageListItems.size(); i++) {
				if (i == index) {
					((ImageView) flagLinearLayout.getChildAt(i)).setImageResource(R.drawable.focus_slider_current);
				} else {
					((ImageView) flagLinearLayout.getChildAt(i)).setImageResource(R.drawable.focus_slider_white_default);
				}
			}
		}
	}

}

/*
 * An Android activity that shows one resume's personal details, prefilled from shared preferences,
 * and lets the user edit each field. Fields are edited through full-screen popup dialogs (category
 * lists, a number wheel, a birthday wheel, a two-level province and city picker) or through other
 * activities whose results return in onActivityResult. Many static accessors expose private fields
 * to separate listener and handler classes, each built with this activity, so they all read and
 * write the same state: personalDetail, the address names, imageKey and the photo URIs. A photo
 * travels through showImagePicker, onActivityResult, cropImage, decodeUri and uploadResumePhoto,
 * and saveResume then posts the inherited map with resume_id and an optional logo_1.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.PersonalDetail;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ImageDispose;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.WheelMain;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import unnamed.ProfileUploadHandler;
import unnamed.ClickBackListener;
import unnamed.ClickPhoneListener;
import unnamed.ClickGenderListener;
import unnamed.ClickAgeListener;
import unnamed.ClickEducationListener;
import unnamed.ClickWorkYearsListener;
import unnamed.ClickSalaryListener;
import unnamed.ClickMaritalListener;
import unnamed.ClickHometownListener;
import unnamed.ClickHeightListener;
import unnamed.UpdateResumeHandler;
import unnamed.ClickWeightListener;
import unnamed.ClickHousingListener;
import unnamed.ClickDutyTimeListener;
import unnamed.ClickPresentAddressListener;
import unnamed.ClickIntroListener;
import unnamed.ClickAddressListener;
import unnamed.CategoryCancelListener;
import unnamed.CategoryCloseListener;
import unnamed.CategoryItemListener;
import unnamed.CategoryOkListener;
import unnamed.ReadResumeHandler;
import unnamed.WheelChangeListener;
import unnamed.NumberCancelListener;
import unnamed.NumberOkListener;
import unnamed.WheelValueListener;
import unnamed.WheelClickListener;
import unnamed.WheelScrollValueListener;
import unnamed.BirthdayCancelListener;
import unnamed.BirthdayOkListener;
import unnamed.BirthdayPickListener;
import unnamed.AddressBackListener;
import unnamed.AddressLoadHandler;
import unnamed.AddressOkListener;
import unnamed.AddressCloseListener;
import unnamed.AddressLayoutListener;
import unnamed.AddressItemListener;
import unnamed.AddressKeyListener;
import unnamed.AddressDismissListener;
import unnamed.ImagePickCancelListener;
import unnamed.ImageCameraListener;
import unnamed.ImageGalleryListener;
import unnamed.CategoryBackListener;
import unnamed.PickResultHandler;
import unnamed.CategoryChoiceListener;
import unnamed.CategoryDismissListener;
import unnamed.PreDrawListener;
import unnamed.TopBackListener;
import unnamed.ClickBirthdayListener;
import unnamed.ClickNameListener;
import unnamed.AddressListAdapter;

/**
 * Every accessor is a static method that takes the activity as its first argument instead of being
 * an instance method, so the listener and handler classes reach private fields only through these
 * calls and each must hold a reference to this activity.
 */
public class InputPersonalInfoFromOtherActivity extends BaseActivity {

	/**
	 * Title and intro views; titleView2 is bound to the show_item view in init and handed out
	 * through getTitleView2.
	 */
	private TextView titleView,introView, titleView2;
	private ImageView backButton, avatarView;
	/**
	 * One TextView per resume field, all bound in init; the click listeners and onActivityResult
	 * write the edited values back into them.
	 */
	private TextView nameView, phoneView, genderView, ageView, birthdayView, educationView, salaryView, workYearsView,
			maritalView, hometownView, heightView, weightView, housingView, dutyTimeView, presentAddressView,
			expectedJobPlaceView, expectedJobPositionView;

	/**
	 * Read from the launching intent's "resumeid" extra in init and put into the inherited map as
	 * resume_id, so later posts of that map identify the resume.
	 */
	private String resumeId;
	/**
	 * The twelve language choices built in init, each with type 10 and ids "0" to "11", and handed
	 * to dialogs through getCategoryList.
	 */
	private List<CategoryItemBean> categoryList;
	/**
	 * Province entries stored by setAddressList; showAddressDialog installs a province adapter
	 * only when this list is non-null and non-empty.
	 */
	private List<AddressItemBean> addressList;
	private AddressResp addressResp;
	/**
	 * Replaced by a new adapter every time showListDialog runs, so it always belongs to the most
	 * recently opened list dialog.
	 */
	private AddressListAdapter addressAdapter;
	// 修改地址
	private Dialog addressDialog;
	// 存放左侧listview
	private ListView provinceListView;// 左
	// 存放右侧listview
	private ListView cityListView;// 右
	// 存放整体布局的layout
	private RelativeLayout provinceLayout;
	/**
	 * Despite its name, this layout gets the birthday click listener in init.
	 */
	private RelativeLayout cityLayout;// 布局
	/**
	 * Starts false and is only switched to true by markReady; nothing in this class resets it.
	 */
	private boolean ready = false;
	private int selectedIndex;
	/**
	 * Starts at 0 and is changed only through setChoiceIndex.
	 */
	private int choiceIndex = 0;
	/**
	 * logoUrl starts empty and is set through setLogoUrl; saveResume copies it into logoValue
	 * before sending it as logo_1.
	 */
	private String provinceName,cityName,logoUrl = "",logoValue;
	private String countyName, addressText = "", addressDetail, postCode, workPlace, jobTitle, industry;
	/**
	 * Starts as an empty string, so getExtraText returns "" rather than null until setExtraText is
	 * called.
	 */
	private String extraText = "";
	/**
	 * tempName comes from createFileName in onCreate and becomes part of imageFilePath;
	 * imageFilePath starts empty until onCreate builds it.
	 */
	private String tempName, imageFilePath = "";
	/**
	 * pickUri always points at temp.jpg on the sdcard, while cropUri ends up as the timestamped
	 * file under external storage that onCreate builds.
	 */
	private Uri pickUri, cropUri;
	/**
	 * Holds the last bitmap decoded in onActivityResult; it is null when decodeUri fails.
	 */
	private Bitmap photoBitmap;
	/**
	 * Path returned by ImageDispose.saveMyBitmap for the last decoded photo; uploadResumePhoto
	 * sends this path.
	 */
	private String photoPath;
 	/**
 	 * Fade-in animation loaded in onCreate and played on a field's view each time setTextWithColor
 	 * updates it.
 	 */
 	private Animation slideAnimation;
	/**
	 * Rebuilt on every showBirthdayDialog call, so getWheelMain returns the wheel of the latest
	 * birthday dialog.
	 */
	private WheelMain wheelMain;
	/**
	 * Created in init and filled from preferences there, then updated by onActivityResult and by
	 * the listeners through getPersonalDetail.
	 */
	private PersonalDetail personalDetail;
	
	/**
	 * Built as a field initializer with this activity, so it exists before onCreate runs.
	 */
	private AnimationController animationController = new AnimationController(this);

	/**
	 * Static getter for the avatar view; like the other getters below, it returns null until init
	 * has bound the views.
	 */
	public static ImageView getAvatarView(InputPersonalInfoFromOtherActivity activity) {
		return activity.avatarView;
	}

	public static TextView getNameView(InputPersonalInfoFromOtherActivity activity) {
		return activity.nameView;
	}

	public static TextView getPhoneView(InputPersonalInfoFromOtherActivity activity) {
		return activity.phoneView;
	}

	public static TextView getGenderView(InputPersonalInfoFromOtherActivity activity) {
		return activity.genderView;
	}

	public static TextView getAgeView(InputPersonalInfoFromOtherActivity activity) {
		return activity.ageView;
	}

	public static TextView getBirthdayView(InputPersonalInfoFromOtherActivity activity) {
		return activity.birthdayView;
	}

	public static TextView getEducationView(InputPersonalInfoFromOtherActivity activity) {
		return activity.educationView;
	}

	public static TextView getWorkYearsView(InputPersonalInfoFromOtherActivity activity) {
		return activity.workYearsView;
	}

	public static TextView getSalaryView(InputPersonalInfoFromOtherActivity activity) {
		return activity.salaryView;
	}

	public static TextView getMaritalView(InputPersonalInfoFromOtherActivity activity) {
		return activity.maritalView;
	}

	public static TextView getHometownView(InputPersonalInfoFromOtherActivity activity) {
		return activity.hometownView;
	}

	public static TextView getHeightView(InputPersonalInfoFromOtherActivity activity) {
		return activity.heightView;
	}

	public static TextView getWeightView(InputPersonalInfoFromOtherActivity activity) {
		return activity.weightView;
	}

	public static TextView getHousingView(InputPersonalInfoFromOtherActivity activity) {
		return activity.housingView;
	}

	public static TextView getDutyTimeView(InputPersonalInfoFromOtherActivity activity) {
		return activity.dutyTimeView;
	}

	public static TextView getExpectedJobPlaceView(InputPersonalInfoFromOtherActivity activity) {
		return activity.expectedJobPlaceView;
	}

	public static TextView getExpectedJobPositionView(InputPersonalInfoFromOtherActivity activity) {
		return activity.expectedJobPositionView;
	}

	public static TextView getIntroView(InputPersonalInfoFromOtherActivity activity) {
		return activity.introView;
	}

	public static WheelMain getWheelMain(InputPersonalInfoFromOtherActivity activity) {
		return activity.wheelMain;
	}

	public static PersonalDetail getPersonalDetail(InputPersonalInfoFromOtherActivity activity) {
		return activity.personalDetail;
	}

	public static String getResumeId(InputPersonalInfoFromOtherActivity activity) {
		return activity.resumeId;
	}

	public static List getCategoryList(InputPersonalInfoFromOtherActivity activity) {
		return activity.categoryList;
	}

	/**
	 * Stores the parsed address response; the AddressLoadHandler created below is a likely caller
	 * of this and setAddressList.
	 */
	public static void setAddressResp(InputPersonalInfoFromOtherActivity activity, AddressResp resp) {
		activity.addressResp = resp;
	}

	public static AddressResp getAddressResp(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressResp;
	}

	public static void setAddressList(InputPersonalInfoFromOtherActivity activity, List list) {
		activity.addressList = list;
	}

	public static List getAddressList(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressList;
	}

	public static ListView getProvinceListView(InputPersonalInfoFromOtherActivity activity) {
		return activity.provinceListView;
	}

	public static ListView getCityListView(InputPersonalInfoFromOtherActivity activity) {
		return activity.cityListView;
	}

	public static RelativeLayout getProvinceLayout(InputPersonalInfoFromOtherActivity activity) {
		return activity.provinceLayout;
	}

	/**
	 * Only one transition is possible: markReady sets the flag, and no method here clears it.
	 */
	public static boolean isReady(InputPersonalInfoFromOtherActivity activity) {
		return activity.ready;
	}

	public static void markReady(InputPersonalInfoFromOtherActivity activity) {
		activity.ready = true;
	}

	public static Dialog getAddressDialog(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressDialog;
	}

	/**
	 * Written by the address listeners to remember which row was picked; this class only stores
	 * it.
	 */
	public static void setSelectedIndex(InputPersonalInfoFromOtherActivity activity, int index) {
		activity.selectedIndex = index;
	}

	public static int getSelectedIndex(InputPersonalInfoFromOtherActivity activity) {
		return activity.selectedIndex;
	}

	public static AnimationController getAnimationController(InputPersonalInfoFromOtherActivity activity) {
		return activity.animationController;
	}

	public static void setProvinceName(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.provinceName = value;
	}

	public static String getProvinceName(InputPersonalInfoFromOtherActivity activity) {
		return activity.provinceName;
	}

	public static String getCityName(InputPersonalInfoFromOtherActivity activity) {
		return activity.cityName;
	}

	public static void setCityName(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.cityName = value;
	}

	public static String getCountyName(InputPersonalInfoFromOtherActivity activity) {
		return activity.countyName;
	}

	public static void setCountyName(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.countyName = value;
	}

	public static void setAddressDetail(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.addressDetail = value;
	}

	public static String getAddressDetail(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressDetail;
	}

	public static String getPostCode(InputPersonalInfoFromOtherActivity activity) {
		return activity.postCode;
	}

	public static void setPostCode(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.postCode = value;
	}

	public static String getWorkPlace(InputPersonalInfoFromOtherActivity activity) {
		return activity.workPlace;
	}

	public static void setWorkPlace(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.workPlace = value;
	}

	public static void setJobTitle(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.jobTitle = value;
	}

	public static String getJobTitle(InputPersonalInfoFromOtherActivity activity) {
		return activity.jobTitle;
	}

	public static void setIndustry(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.industry = value;
	}

	public static String getIndustry(InputPersonalInfoFromOtherActivity activity) {
		return activity.industry;
	}

	public static String getPhotoPath(InputPersonalInfoFromOtherActivity activity) {
		return activity.photoPath;
	}

	public static String getImageFilePath(InputPersonalInfoFromOtherActivity activity) {
		return activity.imageFilePath;
	}

	public static void setImageFilePath(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.imageFilePath = value;
	}

	public static String getLogoUrl(InputPersonalInfoFromOtherActivity activity) {
		return activity.logoUrl;
	}

	public static void setLogoUrl(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.logoUrl = value;
	}

	public static void setCropUri(InputPersonalInfoFromOtherActivity activity, Uri uri) {
		activity.cropUri = uri;
	}

	public static Uri getCropUri(InputPersonalInfoFromOtherActivity activity) {
		return activity.cropUri;
	}

	public static Uri getPickUri(InputPersonalInfoFromOtherActivity activity) {
		return activity.pickUri;
	}

	public static String getTempName(InputPersonalInfoFromOtherActivity activity) {
		return activity.tempName;
	}

	public static void setTempName(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.tempName = value;
	}

	public static String getAddressText(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressText;
	}

	public static void setAddressText(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.addressText = value;
	}

	public static String getExtraText(InputPersonalInfoFromOtherActivity activity) {
		return activity.extraText;
	}

	public static void setExtraText(InputPersonalInfoFromOtherActivity activity, String value) {
		activity.extraText = value;
	}

	public static void setChoiceIndex(InputPersonalInfoFromOtherActivity activity, int index) {
		activity.choiceIndex = index;
	}

	public static int getChoiceIndex(InputPersonalInfoFromOtherActivity activity) {
		return activity.choiceIndex;
	}

	public static TextView getTitleView2(InputPersonalInfoFromOtherActivity activity) {
		return activity.titleView2;
	}

	/**
	 * Returns a handler field that is declared further down; Java runs all field initializers
	 * before the constructor body, so it is already set by the time any method runs.
	 */
	public static Handler getReadHandler(InputPersonalInfoFromOtherActivity activity) {
		return activity.readHandler;
	}

	public static Handler getAddressHandler(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressHandler;
	}

	public static Handler getPickHandler(InputPersonalInfoFromOtherActivity activity) {
		return activity.pickHandler;
	}

	/**
	 * Prepares the photo state before the view is used: it loads the fade animation, creates a
	 * unique temp name and builds the file URIs that cropping and decoding use.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideAnimation = AnimationUtils.loadAnimation(this,R.anim.fade_in);
		// This value is overwritten a few lines later, so cropUri ends up as the
		// imageFilePath-based URI.
		cropUri = Uri.parse("file:///sdcard/temp.jpg");
		tempName = createFileName();
		imageFilePath = "file://"+ Environment.getExternalStorageDirectory() + "/"+ tempName + "xiaoma.jpg";
		cropUri = Uri.parse(imageFilePath);
		// The gallery branch of onActivityResult decodes from this fixed URI.
		pickUri = Uri.parse("file:///sdcard/temp.jpg");
	}

	@Override
	public void init() {
		titleView2 = (TextView) findViewById(R.id.show_item);
		// If the extra is missing, resumeId is null and that null is what goes into the map under
		// resume_id.
		resumeId = getIntent().getStringExtra("resumeid");
		map.put("resume_id", resumeId);
		provinceLayout = (RelativeLayout) findViewById(R.id.province_layout);// 整体列表布局
		cityLayout = (RelativeLayout) findViewById(R.id.city_layout);// 整体列表布局
		// 加入布局改变的监听
		provinceLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
		
		
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText("简历详情");
		backButton = (ImageView) findViewById(R.id.back_button);
		avatarView = (ImageView) findViewById(R.id.avatar);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new TopBackListener(this));
		nameView = (TextView) findViewById(R.id.input_name);
		phoneView = (TextView) findViewById(R.id.edit_phone);
		genderView = (TextView) findViewById(R.id.input_gender);
		ageView = (TextView) findViewById(R.id.input_age);
		birthdayView = (TextView) findViewById(R.id.input_birthday);
		educationView = (TextView) findViewById(R.id.input_education);
		workYearsView = (TextView) findViewById(R.id.input_work_years);
		salaryView = (TextView) findViewById(R.id.input_salary);
		maritalView = (TextView) findViewById(R.id.input_marital_status);
		hometownView = (TextView) findViewById(R.id.input_hometown);
		heightView = (TextView) findViewById(R.id.input_height);
		weightView = (TextView) findViewById(R.id.input_weight);
		housingView = (TextView) findViewById(R.id.input_housing_status);
		dutyTimeView = (TextView) findViewById(R.id.input_duty_time);
		presentAddressView = (TextView) findViewById(R.id.input_present_address);
		expectedJobPlaceView = (TextView) findViewById(R.id.input_expected_job_place);
		expectedJobPositionView = (TextView) findViewById(R.id.input_expected_job_position);
		introView = (TextView) findViewById(R.id.input_intro);
		personalDetail = new PersonalDetail();
		String name = SharedPreferenceUtil.getInfoString(this, "user_name");
		nameView.setText(name);
		personalDetail.full_name = name;
		String phone = SharedPreferenceUtil.getInfoString(this, "phone");
		phoneView.setText(phone);
		// Spaces are stripped only in the stored value, so a shown "1 2 3" is saved as "123"; the
		// view keeps the spaced text.
		personalDetail.mobile_phone = phone.replaceAll(" ", "");
		String gender = SharedPreferenceUtil.getInfoString(this, "user_gender");
		// An empty stored gender falls back to "女" in both the view and personalDetail.
		if(TextUtils.isEmpty(gender)){
			genderView.setText("女");
			personalDetail.gender = "女";
		}else{
			genderView.setText(gender);
			personalDetail.gender = gender;
		}
		String age = SharedPreferenceUtil.getInfoString(this, "user_age");
		personalDetail.age = age;
		// The age view shows the stored age with the unit "岁" appended; personalDetail.age keeps
		// the bare value.
		ageView.setText(age + "岁");
		String birthday = SharedPreferenceUtil.getInfoString(this, "user_birthday");
		// An empty birthday or one starting with "0000" is replaced by 1990-06-15. The age view is
		// then forced to "24岁", but personalDetail.age keeps the stored preference value.
		if(TextUtils.isEmpty(birthday) || birthday.startsWith("0000")){
			birthdayView.setText("1990-06-15");
			ageView.setText("24岁");
			birthday = "1990-06-15";
		}else{
			birthdayView.setText(birthday);
		}
		personalDetail.birthday = birthday;
		findViewById(R.id.name_layout).setOnClickListener(new ClickNameListener(this));
		// The birthday dialog is opened from cityLayout, not from the birthday row itself.
		cityLayout.setOnClickListener(new ClickBirthdayListener(this));
		findViewById(R.id.edit_back).setOnClickListener(new ClickBackListener(this));
		findViewById(R.id.phone_layout).setOnClickListener(new ClickPhoneListener(this));
		findViewById(R.id.edit_gender).setOnClickListener(new ClickGenderListener(this));
		findViewById(R.id.edit_age).setOnClickListener(new ClickAgeListener(this));
		findViewById(R.id.edit_education).setOnClickListener(new ClickEducationListener(this));
		findViewById(R.id.edit_work_years).setOnClickListener(new ClickWorkYearsListener(this));
		findViewById(R.id.edit_salary).setOnClickListener(new ClickSalaryListener(this));
		findViewById(R.id.edit_marital_status).setOnClickListener(new ClickMaritalListener(this));
		findViewById(R.id.edit_hometown).setOnClickListener(new ClickHometownListener(this));
		findViewById(R.id.edit_height).setOnClickListener(new ClickHeightListener(this));
		findViewById(R.id.edit_weight).setOnClickListener(new ClickWeightListener(this));
		findViewById(R.id.edit_housing_status).setOnClickListener(new ClickHousingListener(this));
		findViewById(R.id.edit_duty_time).setOnClickListener(new ClickDutyTimeListener(this));
		findViewById(R.id.edit_present_address).setOnClickListener(new ClickPresentAddressListener(this));
		findViewById(R.id.edit_intro).setOnClickListener(new ClickIntroListener(this));
		findViewById(R.id.edit_address).setOnClickListener(new ClickAddressListener(this));
		
		// Rebuilt on every init call; ids are strings in list order, so an entry's position and
		// its id match ("0" is the first, "11" the last).
		categoryList = new ArrayList<CategoryItemBean>();
		categoryList.add(new CategoryItemBean(10,"0","普通话"));
		categoryList.add(new CategoryItemBean(10,"1","粤语"));
		categoryList.add(new CategoryItemBean(10,"2","闽南语"));
		categoryList.add(new CategoryItemBean(10,"3","四川话"));
		categoryList.add(new CategoryItemBean(10,"4","英语"));
		categoryList.add(new CategoryItemBean(10,"5","韩语"));
		categoryList.add(new CategoryItemBean(10,"6","日语"));
		categoryList.add(new CategoryItemBean(10,"7","法语"));
		categoryList.add(new CategoryItemBean(10,"8","俄语"));
		categoryList.add(new CategoryItemBean(10,"9","西班牙语"));
		categoryList.add(new CategoryItemBean(10,"10","意大利语"));
		categoryList.add(new CategoryItemBean(10,"11","阿拉伯语"));
		
		// Adds type=province to the shared map before the address request. This class never
		// removes the entry, so it stays in the map that saveResume later posts.
		map.put("type", "province");
		// The reply arrives asynchronously in addressHandler; until then addressList stays null
		// and showAddressDialog shows an empty province list.
		CommonController.getInstance().postNoProgressDialog(
				"http://api.jobs.example/User/getAddress", map,this,addressHandler, AddressResp.class);
	}

	/**
	 * Shows a full-screen list dialog of the given items. Tapping the title cancels it, the back
	 * image closes it, an item tap goes to CategoryItemListener and the filter image acts as OK;
	 * every listener gets this dialog so it can dismiss it.
	 */
	public static void showCategoryDialog(
			final InputPersonalInfoFromOtherActivity activity,List rishTagList,String title) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.listview_and_back,null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView categoryListView = (ListView) dialogView.findViewById(R.id.list_view);
		ImageView backImageView = (ImageView) dialogView.findViewById(R.id.back_image);
		backImageView.setVisibility(View.VISIBLE);
		TextView textView = (TextView) dialogView.findViewById(R.id.title_text);
		textView.setText(title);
		textView.setOnClickListener(new CategoryCancelListener(activity,dialog));
		backImageView.setOnClickListener(new CategoryCloseListener(activity,dialog));
		CategoryAdapter adapter = new CategoryAdapter(activity,rishTagList,new CategoryItemListener(activity,dialog));
		categoryListView.setAdapter(adapter);

		// Android requires window features to be requested before content is set, so this call has
		// to stay ahead of setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		// The width and height changes below take effect only when the params are passed to
		// onWindowAttributesChanged.
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialogView.findViewById(R.id.activity_screen_filter_back_image).setOnClickListener(new CategoryOkListener(activity,dialog));
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Sets both text and color, then replays the fade animation so the user sees which field
	 * changed.
	 */
	public static void setTextWithColor(InputPersonalInfoFromOtherActivity activity, TextView view,String content, int color){
		view.setText(content);
		view.setTextColor(color);
		view.startAnimation(activity.slideAnimation);
	}

	/**
	 * The initialized flag is written only through this setter; this class has no reader for it.
	 */
	public static void setInitialized(InputPersonalInfoFromOtherActivity activity, boolean value) {
		activity.initialized = value;
	}

	public static boolean isPickedFlag(InputPersonalInfoFromOtherActivity activity) {
		return activity.pickedFlag;
	}

	public static void setPickedFlag(InputPersonalInfoFromOtherActivity activity, boolean value) {
		activity.pickedFlag = value;
	}
	
	/**
	 * Shows a numeric wheel from begin to end with value preselected. Type 4 labels the unit cm
	 * and type 5 labels it kg; any other type keeps the layout's default unit. The OK listener
	 * receives the type so it knows which field to update.
	 */
	public static void showNumberPicker(InputPersonalInfoFromOtherActivity activity,int type, int begin, int end, int value,
			String title) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.number_picker_view,null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		TextView titleText = (TextView) dialogView.findViewById(R.id.title_text);
		titleText.setText(title);
		TextView unitText = (TextView) dialogView.findViewById(R.id.tv_unit);
		// 4 为身高，5 为体重
		if(type == 4){
			unitText.setText("cm");
		}else if(type == 5){
			unitText.setText("kg");
		}
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new NumberCancelListener(activity,dialog));
		final TextView numberText = (TextView) dialogView.findViewById(R.id.tv_number);
		titleText.setText(title);
		numberText.setTypeface(Common.getTypeFace(activity));
		// The big number text starts at the raw value; the wheel listeners update it as the user
		// scrolls.
		numberText.setText(value + "");
		dialogView.findViewById(R.id.btn_income_trend_year).setOnClickListener(new NumberOkListener(
				activity,numberText,type,dialog));
		WheelView number = (WheelView) dialogView.findViewById(R.id.wv_number);
		// "%02d" pads single digits, so 5 shows as "05"; the wheel's items are the integers begin
		// through end inclusive.
		NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(activity, begin, end, "%02d");
		number.setViewAdapter(numericWheelAdapter);
		// Wheel items are zero-based, so with begin 140 and value 165 the wheel opens on item 25.
		// value must lie within begin..end for the index to be valid.
		number.setCurrentItem(value - begin);
		number.addChangingListener(new WheelChangeListener(activity));
		// The value and scroll listeners get begin so they can turn a wheel index back into a
		// number: index 25 plus begin 140 gives 165.
		number.addChangingListener(new WheelValueListener(activity,number,begin,numberText));
		number.addClickingListener(new WheelClickListener(activity));
		number.addScrollingListener(new WheelScrollValueListener(activity,number,begin,numberText));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	/**
	 * Both flags start false; pickedFlag is read and written only through isPickedFlag and
	 * setPickedFlag.
	 */
	private boolean initialized = false;
	private boolean pickedFlag = false;
	/**
	 * Shows a date wheel prefilled from the birthday view. The wheel takes a year offset from
	 * 1940, a zero-based month and a zero-based day, so "1990-06-15" becomes 50, 5, 14, which is
	 * also the fallback used for the placeholder or malformed text.
	 */
	public static void showBirthdayDialog(
			final InputPersonalInfoFromOtherActivity activity) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.income_trend_dialog, null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		TextView textView = (TextView) dialogView.findViewById(R.id.title_text);
		textView.setText("设置生日");
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new BirthdayCancelListener(activity,dialog));
		final TextView incomeText = (TextView) dialogView.findViewById(R.id.tv_income);
		incomeText.setTypeface(Common.getTypeFace(activity));
		dialogView.findViewById(R.id.btn_income_trend_year).setOnClickListener(new BirthdayOkListener(activity,dialog));
		// A new WheelMain is stored on the activity so BirthdayOkListener can read the chosen date
		// from it through getWheelMain.
		activity.wheelMain = new WheelMain(dialogView,new BirthdayPickListener(activity,incomeText),activity);
		String birthday = activity.birthdayView.getText().toString();
		// "请选择" is treated as "no birthday yet" and falls back to the default date.
		if (birthday.equals("请选择")) {
			incomeText.setText("1990-06-15");
			activity.wheelMain.initDateTimePicker(50,5,14);
		}else{
			String[] strings = birthday.split("-");
			if(strings == null || strings.length < 3){
				incomeText.setText("1990-06-15");
				activity.wheelMain.initDateTimePicker(50,5,14);
			}else if(TextUtils.isEmpty(strings[0]) || TextUtils.isEmpty(strings[1]) || TextUtils.isEmpty(strings[2])){
				incomeText.setText("1990-06-15");
				activity.wheelMain.initDateTimePicker(50,5,14);
			}else{
				// Each part goes through Integer.parseInt, so the three parts must be numeric;
				// "1985-11-03" gives offsets 45, 10 and 2.
				incomeText.setText(birthday);
				activity.wheelMain.initDateTimePicker(Integer.parseInt(strings[0]) - 1940, Integer.parseInt(strings[1]) - 1,
						Integer.parseInt(strings[2]) - 1);
			}
		}
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Shows a full-screen list dialog for the given address items. The OK listener receives both
	 * the list and the dialog, and the adapter is kept in addressAdapter so other classes working
	 * with this activity can refer to it.
	 */
	public static void showListDialog(final InputPersonalInfoFromOtherActivity activity,
			final List list, String title) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.list_address_dialog, null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView listView = (ListView) dialogView.findViewById(R.id.list_view);
		RelativeLayout addCategoryLayout = (RelativeLayout) dialogView.findViewById(R.id.btn_cancel);
		TextView textView = (TextView) dialogView.findViewById(R.id.title_text);
		textView.setText(title);
		addCategoryLayout.setOnClickListener(new AddressBackListener(activity,dialog));
		dialogView.findViewById(R.id.btn_income_trend_year).setOnClickListener(new AddressOkListener(activity, list,dialog));
		// The activity is passed twice, once in its role as the adapter's first argument and once
		// as its second, so the adapter can call back into the activity.
		activity.addressAdapter = new AddressListAdapter(activity,activity, list);
		listView.setAdapter(activity.addressAdapter);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialogView.findViewById(R.id.activity_screen_filter_back_image).setOnClickListener(new AddressCloseListener(activity,dialog));
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
		
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.my_personality_info);
	}

	/**
	 * True while the dialog is showing the city level rather than the province level; dealSecond
	 * and the address listeners read it to decide whether back returns to provinces or closes the
	 * dialog.
	 */
	private boolean addressChosen;

	public static boolean isAddressChosen(InputPersonalInfoFromOtherActivity activity) {
		return activity.addressChosen;
	}

	public static void clearAddressChosen(InputPersonalInfoFromOtherActivity activity) {
		activity.addressChosen = false;
	}

	public static void setAddressChosen(InputPersonalInfoFromOtherActivity activity) {
		activity.addressChosen = true;
	}
	
	/**
	 * Opens the province-then-city picker. The dialog and both list views are stored in fields so
	 * the item and key listeners can slide between levels. The dialog always opens at the province
	 * level, since addressChosen is reset here.
	 */
	public static void showAddressDialog(final InputPersonalInfoFromOtherActivity activity) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.address, null);
		activity.addressDialog = new Dialog(activity, R.style.dialog);
		activity.provinceListView = (ListView) dialogView.findViewById(R.id.list_view);
		activity.cityListView = (ListView) dialogView.findViewById(R.id.list_city);
		ImageView addressBackImageView = (ImageView) dialogView.findViewById(R.id.back_button);
		addressBackImageView.setVisibility(View.VISIBLE);
		addressBackImageView.setImageResource(R.drawable.back_button);
		TextView textView = (TextView) dialogView.findViewById(R.id.title_text);
		RelativeLayout addressLayout = (RelativeLayout) dialogView.findViewById(R.id.second_choose_address);
		textView.setText("城市");
		activity.addressChosen = false;
		// The second-level layout's listener also gets the back image so it can change it when
		// moving between levels.
		addressLayout.setOnClickListener(new AddressLayoutListener(activity,addressBackImageView));
		// A province adapter is installed only after the address request has filled addressList;
		// otherwise the list stays empty.
		if(activity.addressList != null)
			if(activity.addressList.size() > 0){
				AddressAdapter addressAdapter = new AddressAdapter(activity,activity.addressList,new AddressItemListener(activity));
				activity.provinceListView.setAdapter(addressAdapter);
			}
		// The key listener lets the hardware back key step back from cities to provinces instead
		// of simply closing the dialog.
		activity.addressDialog.setOnKeyListener(new AddressKeyListener(activity));
		activity.addressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.addressDialog.setContentView(dialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = activity.addressDialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		// The filter image dismisses through its own listener, which has access to the stored
		// addressDialog.
		dialogView.findViewById(R.id.activity_screen_filter_back_image).setOnClickListener(new AddressDismissListener(activity));
		activity.addressDialog.onWindowAttributesChanged(params);
		activity.addressDialog.setCanceledOnTouchOutside(true);
		activity.addressDialog.show();
	}
	
	
	/**
	 * Each handler is built with this activity and receives the async result of one request: photo
	 * upload, resume update, resume read, address list and pick result.
	 */
	private Handler uploadHandler = new ProfileUploadHandler(this);   
	private Handler updateHandler = new UpdateResumeHandler(this);
	private Handler readHandler = new ReadResumeHandler(this);   
	private Handler addressHandler = new AddressLoadHandler(this);
	private Handler pickHandler = new PickResultHandler(this);
	/**
	 * Set by showImagePicker. The value "logo1" selects a 4:5 crop and makes saveResume send
	 * logo_1. It also names the uploaded image, and saveResume refuses to post while it is empty.
	 */
	private String imageKey;

	/**
	 * 包含图片的控件，用来接收取到的图片
	 */
	private ImageView pickedImageView;

	public static String getImageKey(InputPersonalInfoFromOtherActivity activity) {
		return activity.imageKey;
	}

	public static ImageView getPickedImageView(InputPersonalInfoFromOtherActivity activity) {
		return activity.pickedImageView;
	}

	/**
	 * 显示拍照或相册的dialog
	 */
	public static void showImagePicker(final InputPersonalInfoFromOtherActivity activity,String imageKey,ImageView imageView) {
		activity.imageKey = imageKey;
		activity.pickedImageView = imageView;
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.upload_image_layout, null);
		final Dialog dialog = new Dialog(activity, R.style.dialog_activity);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
			params.x = 0;
			// Setting y to the full display height pushes the wrap-content dialog to the bottom
			// edge of the screen.
			params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
			params.width = WindowManager.LayoutParams.FILL_PARENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogView.findViewById(R.id.activity_screen_filter_back_image).setOnClickListener(new ImagePickCancelListener(activity,dialog));
		dialogView.findViewById(R.id.btn_camera).setOnClickListener(new ImageCameraListener(activity,dialog));
		dialogView.findViewById(R.id.btn_gallery).setOnClickListener(new ImageGalleryListener(activity,dialog));
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * 从uri读取图片，读取失败时返回null
	 */
	private Bitmap decodeUri(Uri uri){
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	
	/**
	 * 裁剪图片
	 * @param uri
	 * @param dpi
	 * @param aspectx
	 * @param aspecty
	 */
	private void cropImage(Uri uri,int dpi,int aspectx,int aspecty) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 宽高的比例
		intent.putExtra("aspectX", aspectx);
		intent.putExtra("aspectY", aspecty);
		// 输出图片的宽高
		intent.putExtra("outputX", dpi);
		// Height follows the aspect ratio with integer division: 400 at 4:5 gives 500, and 700 at
		// 3:2 gives 466 (1400 / 3 rounded down).
		intent.putExtra("outputY", dpi * aspecty / aspectx);
		intent.putExtra("scale", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 3); // 3 裁剪图片标志
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("resultCode===" + resultCode);
		if (resultCode != -1) {
			
			Log.e("EditReruitWelcomPicActivity", "requestCode = " + requestCode);
			Log.e("EditReruitWelcomPicActivity", "resultCode = " + resultCode);
			Log.e("EditReruitWelcomPicActivity", "data = " + data);
			
			switch (resultCode) {
				case 21:
					// These branches read extras from data without a null check, so the editing
					// activities must return an intent with these codes.
					String nameString = data.getStringExtra("title");
					nameView.setText(nameString);
					System.out.println("nameString===" + nameString);
					personalDetail.full_name = nameString;
					break;
				case 22:
					String phoneString = data.getStringExtra("phone");
					phoneView.setText(phoneString);
					// As in init, spaces are removed only from the stored phone number, not from
					// the shown text.
					personalDetail.mobile_phone = phoneString.replaceAll(" ", "");
					break;
				case 1000:
					String dutyString = data.getStringExtra("title");
					dutyTimeView.setText(dutyString);
					personalDetail.the_duty_time = dutyString;
					break;
				case 1001:
					String presentAddressString = data.getStringExtra("title");
					presentAddressView.setText(presentAddressString);
					personalDetail.present_address = presentAddressString;
					break;
				case 1002:
					String expectedJobPlaceString = data.getStringExtra("title");
					expectedJobPlaceView.setText(expectedJobPlaceString);
					personalDetail.expected_job_place = expectedJobPlaceString;
					break;
				case 1003:
					String expectedJobPositionString = data.getStringExtra("title");
					expectedJobPositionView.setText(expectedJobPositionString);
					personalDetail.expected_job_position = expectedJobPositionString;
					break;
				default:
					break;
			}
		} else {
			switch (requestCode) {
			
			// 拍照裁剪
			case 1:
				Log.d("EditReruitWelcomPicActivity", "TAKE_BIG_PICTURE: data = " + data);
				// imageKey must already be set by showImagePicker; a camera result with a null key
				// fails here.
				if(imageKey.equals("logo1")){
					// The camera result is not used directly: it is cropped in place at cropUri,
					// and the crop result comes back as request code 3.
					cropImage(cropUri, 400, 4, 5);
				}else{
					cropImage(cropUri, 700, 3, 2);
				}
				break;

			// 相册选取裁剪
			case 5:
				Log.d("EditReruitWelcomPicActivity", "CHOOSE_BIG_PICTURE: data = " + data);
				if(cropUri != null){
					photoBitmap = decodeUri(pickUri);
					// If decodeUri returned null, a null bitmap is passed on to saveMyBitmap.
					photoPath = ImageDispose.saveMyBitmap(photoBitmap, "photo.jpg");
					uploadResumePhoto();
				}
				break;

			// 裁剪之后
			case 3:
				Log.d("EditReruitWelcomPicActivity", "CROP_BIG_PICTURE: data = " + data);
				if(cropUri != null){
					photoBitmap = decodeUri(cropUri);
					photoPath = ImageDispose.saveMyBitmap(photoBitmap, "photo.jpg");
					uploadResumePhoto();
				}
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Sends one image entry, named by imageKey and pointing at photoPath. The response goes to
	 * uploadHandler, which can then update the logo URL and call saveResume.
	 */
	private void uploadResumePhoto(){
		List<UploadImageInfo> list = new ArrayList<UploadImageInfo>();
		UploadImageInfo info = new UploadImageInfo();
		info.imageName = imageKey;
		info.imagePath = photoPath;
		list.add(info);
		CommonController.getInstance().LiteHttp("http://api.jobs.example/User/addResumePhoto", this, uploadHandler, list, BaseBean.class);

	}

	/**
	 * Public wrapper so other classes can build file names in the same format as onCreate.
	 */
	public static String getTempImageName(){
		return createFileName();
	}

	/**
	 * Builds "X" + month, day, hour, minute and second + a two-digit random number; at 14:30:12 on
	 * June 15 with random 57 it returns "X061514301257".
	 */
	private static String createFileName(){

		SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");

		String date = dateFormat.format(new Date());

		// Math.random() is in [0, 1), so this value runs from 10 to 98 and is always two digits.
		int random = (int) (Math.random() * 89 + 10);

		return "X" + date + String.valueOf(random);

	}
	
	/**
	 * 修改简历
	 * @param activity
	 */
	public static void saveResume(InputPersonalInfoFromOtherActivity activity){
		if(!TextUtils.isEmpty(activity.imageKey)){
			if(activity.imageKey.equals("logo1")){
				// logoUrl starts as "" and changes only through setLogoUrl, so logo_1 is empty
				// unless that setter ran first.
				activity.logoValue = activity.logoUrl;
				activity.map.put("logo_1", activity.logoValue);
			}
			CommonController.getInstance().post("https://api.jobs.example/User/updateResume", activity.map, activity,
					activity.updateHandler, BaseBean.class);
		}else{
			MentionUtil.showToast(activity, "上传失败，稍后重试");
		}
	}

	
	/**
	 * A variant of showCategoryDialog that uses the btn_cancel view for back,
	 * CategoryChoiceListener for item taps and CategoryDismissListener on the filter image. It
	 * does not make the back image visible.
	 */
	public static void showCategoryDialogWithCallback(
			final InputPersonalInfoFromOtherActivity activity,List rishTagList,String title) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.listview_and_back,null);
		final Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView categoryListView = (ListView) dialogView.findViewById(R.id.list_view);
		TextView textView = (TextView) dialogView.findViewById(R.id.title_text);
		textView.setText(title);
		dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new CategoryBackListener(activity,dialog));
		CategoryAdapter adapter = new CategoryAdapter(activity,rishTagList,new CategoryChoiceListener(activity,dialog));
		categoryListView.setAdapter(adapter);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mystyle);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		params.height = WindowManager.LayoutParams.FILL_PARENT;
		dialogView.findViewById(R.id.activity_screen_filter_back_image).setOnClickListener(new CategoryDismissListener(activity,dialog));
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
	}
	
	/**
	 * 处理点击地址选择后的第二栏操作
	 * @param dialog
	 * @param animationController
	 * @param provinceListView
	 * @param cityListView
	 */
	public void dealSecond(Dialog dialog,
			AnimationController animationController,
			ListView provinceListView, ListView cityListView) {
		if (addressChosen) {
			//市的列表往右移动.
			animationController.slideRightOut(cityListView, 500, 0);
			//省的列表往无边移动,回移至初始位置
			animationController.slideLeftIn(provinceListView,500,0);
			// Clearing the flag here means a second back press cancels the dialog instead of
			// animating again.
			addressChosen = false;
		} else {
			dialog.cancel();
		}
	}

	
	
	
	/**
	 * Gives other classes the present-address view.
	 */
	public static TextView getPresentAddressView(InputPersonalInfoFromOtherActivity activity) {
		return activity.presentAddressView;
	}
}

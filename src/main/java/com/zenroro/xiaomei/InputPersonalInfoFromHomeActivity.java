/*
 * Collects a new resume on one page. An instance initializer replaces the parent's four response
 * handlers before onCreate runs. init then copies the values saved at registration into both the
 * views and personalDetail, wires each row to a pick or edit listener, and finally asks the server
 * for the province list. The static show* methods build the pick dialogs, and every one except the
 * photo chooser goes through showFullScreen. The long run of public static accessors takes the
 * activity as an argument and reaches its fields, both its own private ones and the inherited
 * ones, so code outside the class can read and write the picked values, views and dialog state.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.PersonalDetail;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.WheelMain;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import unnamed.ActivityBackClickListener;
import unnamed.AgeBirthdayConfirmListener;
import unnamed.ArrivalTimeClickListener;
import unnamed.BackKeyListener;
import unnamed.BirthdayTextUpdater;
import unnamed.CameraCaptureClickListener;
import unnamed.CategoryItemSelectListener;
import unnamed.CategoryListAdapter2;
import unnamed.CategoryPickListener;
import unnamed.CityItemClickListener;
import unnamed.CityPickerClickListener;
import unnamed.CityResponseHandler;
import unnamed.DialogCancelButtonListener;
import unnamed.DialogCancelClickListener;
import unnamed.DialogCancelClickListener2;
import unnamed.DialogCloseClickListener;
import unnamed.DialogCloseClickListener2;
import unnamed.DialogDismissButtonListener;
import unnamed.DialogDismissClickListener;
import unnamed.DialogDismissClickListener2;
import unnamed.DialogHideClickListener;
import unnamed.EducationClickListener;
import unnamed.ExpectedSalaryClickListener;
import unnamed.HeightClickListener;
import unnamed.HomeTownPickerClickListener;
import unnamed.HopePositionEditClickListener;
import unnamed.ImageResetClickListener;
import unnamed.InfoConfirmClickListener;
import unnamed.JobLocationEditClickListener;
import unnamed.LanguageClickListener;
import unnamed.LanguageConfirmListener;
import unnamed.LayoutSizePreDrawListener;
import unnamed.LogoClickListener;
import unnamed.MaritalStatusClickListener;
import unnamed.NameEditClickListener;
import unnamed.PhoneEditClickListener;
import unnamed.PhotoDialogAlbumListener;
import unnamed.ProvinceResponseHandler;
import unnamed.ResumeSubmitListener;
import unnamed.SubmitResultHandler;
import unnamed.UploadResponseHandler;
import unnamed.WeightClickListener;
import unnamed.WheelChangeIgnoreListener;
import unnamed.WheelItemClickListener;
import unnamed.WheelScrollTextListener;
import unnamed.WheelValueChangeListener;
import unnamed.WorkExperienceClickListener;

/**
 * First-time resume entry (from "Me", a job page or the register promo). It is
 * InputPersonalInfoActivity without a resume to start from: its own page shows the basic data and
 * the job intention together, the pick dialogs are its own, the salary band and the household and
 * present address ids are kept apart, and the submit button sends them to updateResume and opens
 * the resume preview. The views, the picked values, the photo (album, camera, crop, upload) and
 * the editor results are the parent's.
 */
public class InputPersonalInfoFromHomeActivity extends InputPersonalInfoActivity {

	/**
	 * The salary row. It is found in init alongside the parent's views and handed out by
	 * getSalaryTextView.
	 */
	private TextView salaryView;
	/**
	 * Salary band bounds, empty until set through setSalaryMin or setSalaryMax; an untouched band
	 * stays "" at both ends.
	 */
	private String salaryMin = "", salaryMax = "";
	/**
	 * One province and city id pair per address row, so picking the present address does not
	 * overwrite the household ids. All four start as "" and change only through the setters below.
	 */
	private String householdProvinceId = "", householdCityId = "", presentProvinceId = "",
			presentCityId = "";
	/**
	 * Starts false; markImageUploaded is the only code here that changes it, and only ever to
	 * true.
	 */
	private boolean imageUploaded;

	{
		// the parent's handlers, with this screen's replies
		uploadHandler = new UploadResponseHandler(this);
		// Like the upload handler above, these assignments run in the instance initializer, after
		// the parent's constructor and field initializers and before onCreate. They replace
		// whatever the parent assigned, so every request started from init, including the province
		// request at its end, answers to this screen's handlers.
		saveHandler = new SubmitResultHandler(this);
		addressHandler = new ProvinceResponseHandler(this);
		photoHandler = new CityResponseHandler(this);
	}

	@Override
	public void loadViewLayout() {
		// Called from BaseActivity.onCreate before init, so every findViewById in init resolves
		// against this layout.
		setContentView(R.layout.input_personal_info_from_home_activity);
	}

	@Override
	public void init() {
		// The id comes from the launching intent. It is stored on the activity and also put into
		// the shared map under "resume_id", where it stays for the province request at the end of
		// init.
		resumeId = getIntent().getStringExtra("resumeid");
		map.put("resume_id", resumeId);

		titleView = (TextView) findViewById(R.id.tvTop);
		titleView.setText("基本资料");
		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new ActivityBackClickListener(this));

		photoLayout = (RelativeLayout) findViewById(R.id.rlResumeHeadPhoto);
		logoImage = (ImageView) findViewById(R.id.ivResumeHeadPhoto);
		// A pre-draw listener fires before the photo row is drawn, once its measured size is
		// available. The accessors getMeasuredLayout and getSizedView return these same two views
		// under other names.
		photoLayout.getViewTreeObserver().addOnPreDrawListener(new LayoutSizePreDrawListener(this));

		fullNameView = (TextView) findViewById(R.id.tvName);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		genderView = (TextView) findViewById(R.id.tvSex);
		ageView = (TextView) findViewById(R.id.tvAge);
		birthdayView = (TextView) findViewById(R.id.tvBirthday);
		heightView = (TextView) findViewById(R.id.tvBodyHeight);
		weightView = (TextView) findViewById(R.id.tvBodyWeight);
		maritalStatusView = (TextView) findViewById(R.id.tvMarriage);
		houseHoldView = (TextView) findViewById(R.id.tvKoseki);
		presentAddressView = (TextView) findViewById(R.id.tvNowPlace);
		workExperienceView = (TextView) findViewById(R.id.tvExperience);
		highestDegreeView = (TextView) findViewById(R.id.tvEducationLevel);
		languageView = (TextView) findViewById(R.id.tvLanguage);
		dutyTimeView = (TextView) findViewById(R.id.tvDutyTime);
		expectedJobPlaceView = (TextView) findViewById(R.id.tvJobSite);
		expectedJobPositionView = (TextView) findViewById(R.id.tvHopePosition);
		salaryView = (TextView) findViewById(R.id.tvSalaryExpectation);

		// 个人资料：先填入注册时保存的信息
		personalDetail = new PersonalDetail();
		// Each saved value goes both to its view and into personalDetail, so fields the user never
		// touches still carry the registration data.
		String name = SharedPreferenceUtil.getInfoString(this, "user_name");
		fullNameView.setText(name);
		personalDetail.full_name = name;
		String phone = SharedPreferenceUtil.getInfoString(this, "phone");
		phoneView.setText(phone);
		// The view keeps the number as saved, while personalDetail gets it with every space
		// removed, e.g. "123 4567 8901" becomes "12345678901".
		personalDetail.mobile_phone = phone.replaceAll(" ", "");
		String gender = SharedPreferenceUtil.getInfoString(this, "user_gender");
		// With no saved gender, only a hint is shown and personalDetail.gender stays unset.
		if (TextUtils.isEmpty(gender)) {
			genderView.setHint("请选择");
		} else {
			genderView.setText(gender);
			personalDetail.gender = gender;
		}
		String birthday = SharedPreferenceUtil.getInfoString(this, "user_birthday");
		// A birthday starting with "0000" counts as unset, the same as an empty one. The age is
		// read only when a real birthday exists, so a saved age without a birthday is ignored.
		if (TextUtils.isEmpty(birthday) || birthday.startsWith("0000")) {
			birthdayView.setHint("请选择");
		} else {
			birthdayView.setText(birthday);
			personalDetail.birthday = birthday;
			String age = SharedPreferenceUtil.getInfoString(this, "user_age");
			if (!TextUtils.isEmpty(age)) {
				// The unit is added for display only: a saved "28" shows as "28岁", while
				// personalDetail.age stays "28".
				ageView.setText(age + "岁");
				personalDetail.age = age;
			}
		}
		// These rows get only hints; their personalDetail fields stay unset until a pick fills
		// them.
		heightView.setHint("选择身高");
		weightView.setHint("选择体重");
		maritalStatusView.setHint("请选择");
		houseHoldView.setHint("请选择");
		presentAddressView.setHint("请选择");
		workExperienceView.setHint("请选择");
		highestDegreeView.setHint("请选择");
		languageView.setHint("请选择");
		dutyTimeView.setHint("请选择");
		salaryView.setHint("请选择");

		photoLayout.setOnClickListener(new LogoClickListener(this));
		findViewById(R.id.rlName).setOnClickListener(new NameEditClickListener(this));
		findViewById(R.id.rlPhone).setOnClickListener(new PhoneEditClickListener(this));
		// Gender uses the shared single-choice dialog with ids "0" and "1". The first constructor
		// argument is 0 for both, just as it is 10 for every language below.
		findViewById(R.id.rlSex).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<CategoryItemBean> list = new ArrayList<CategoryItemBean>();
				list.add(new CategoryItemBean(0, "0", "男"));
				list.add(new CategoryItemBean(0, "1", "女"));
				showCategoryDialog(InputPersonalInfoFromHomeActivity.this, list, "性别");
			}
		});
		// The dialog starts from whatever birthdayView shows, so a row that still shows only its
		// hint opens at the default date.
		findViewById(R.id.rlBirthday).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBirthdayDialog(InputPersonalInfoFromHomeActivity.this);
			}
		});
		findViewById(R.id.rlBodyHeight).setOnClickListener(new HeightClickListener(this));
		findViewById(R.id.rlBodyWeight).setOnClickListener(new WeightClickListener(this));
		findViewById(R.id.rlMarriage).setOnClickListener(new MaritalStatusClickListener(this));
		// pick type 0 fills the household row, 1 the present address row
		findViewById(R.id.rlKoseki).setOnClickListener(new CityPickerClickListener(this));
		findViewById(R.id.rlNowPlace).setOnClickListener(new HomeTownPickerClickListener(this));
		findViewById(R.id.rlExperience).setOnClickListener(new WorkExperienceClickListener(this));
		findViewById(R.id.rlEducationLevel).setOnClickListener(new EducationClickListener(this));
		findViewById(R.id.rlLanguage).setOnClickListener(new LanguageClickListener(this));
		// The entry-time row feeds dutyTimeView, which is found above from tvDutyTime.
		findViewById(R.id.rlEntryTime).setOnClickListener(new ArrivalTimeClickListener(this));
		findViewById(R.id.rlJobSite).setOnClickListener(new JobLocationEditClickListener(this));
		findViewById(R.id.rlHopePosition).setOnClickListener(new HopePositionEditClickListener(this));
		findViewById(R.id.rlSalary_Expectation).setOnClickListener(new ExpectedSalaryClickListener(this));
		// The reply to the save request is handled by saveHandler, the SubmitResultHandler set in
		// the initializer and returned by getSaveHandler.
		findViewById(R.id.btnFinish).setOnClickListener(new ResumeSubmitListener(this));

		// Twelve languages with ids "0" to "11" in list order, each with the same first argument
		// 10, kept in the inherited languageList field.
		languageList = new ArrayList<CategoryItemBean>();
		languageList.add(new CategoryItemBean(10, "0", "普通话"));
		languageList.add(new CategoryItemBean(10, "1", "粤语"));
		languageList.add(new CategoryItemBean(10, "2", "闽南语"));
		languageList.add(new CategoryItemBean(10, "3", "四川话"));
		languageList.add(new CategoryItemBean(10, "4", "英语"));
		languageList.add(new CategoryItemBean(10, "5", "韩语"));
		languageList.add(new CategoryItemBean(10, "6", "日语"));
		languageList.add(new CategoryItemBean(10, "7", "法语"));
		languageList.add(new CategoryItemBean(10, "8", "俄语"));
		languageList.add(new CategoryItemBean(10, "9", "西班牙语"));
		languageList.add(new CategoryItemBean(10, "10", "意大利语"));
		languageList.add(new CategoryItemBean(10, "11", "阿拉伯语"));

		// Because the shared map is a LinkedHashMap, it now holds resume_id and then type, in that
		// order. The reply is parsed as AddressResp and passed to addressHandler, the
		// ProvinceResponseHandler, with no progress dialog shown.
		map.put("type", "province");
		CommonController.getInstance().postNoProgressDialog("http://api.jobs.example/User/getAddress", map,
				this, addressHandler, AddressResp.class);
	}

	/**
	 * 单选列表（性别、婚姻状况、工作经验、最高学历）
	 */
	public static void showCategoryDialog(InputPersonalInfoFromHomeActivity activity, List list, String title) {
		// Inflated without a parent, so the layout params that showFullScreen passes to
		// setContentView decide the dialog's size.
		View dialogView = activity.getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView listView = (ListView) dialogView.findViewById(R.id.lvAllCategory);
		((ImageView) dialogView.findViewById(R.id.ivDialogBack)).setVisibility(View.VISIBLE);
		TextView titleText = (TextView) dialogView.findViewById(R.id.tvTop);
		titleText.setText(title);
		// Tapping the title and pressing cancel both go through listeners that are given this
		// dialog. A row tap goes to CategoryItemSelectListener, which also receives the dialog.
		titleText.setOnClickListener(new DialogCancelClickListener(activity, dialog));
		listView.setAdapter(new CategoryAdapter(activity, list, new CategoryItemSelectListener(activity, dialog)));
		dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogCloseClickListener(activity, dialog));
		showFullScreen(dialog, dialogView);
	}

	/**
	 * 求职意向的单选列表（期望待遇、到岗时间）
	 */
	public static void showJobIntentionDialog(InputPersonalInfoFromHomeActivity activity, List list, String title) {
		// Built like showCategoryDialog on the same layout. Only the three listeners differ
		// (DialogCancelClickListener2, CategoryPickListener, DialogCloseClickListener2), so
		// choices made here take a separate path from the basic-data lists.
		View dialogView = activity.getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView listView = (ListView) dialogView.findViewById(R.id.lvAllCategory);
		((ImageView) dialogView.findViewById(R.id.ivDialogBack)).setVisibility(View.VISIBLE);
		TextView titleText = (TextView) dialogView.findViewById(R.id.tvTop);
		titleText.setText(title);
		titleText.setOnClickListener(new DialogCancelClickListener2(activity, dialog));
		listView.setAdapter(new CategoryAdapter(activity, list, new CategoryPickListener(activity, dialog)));
		dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogCloseClickListener2(activity, dialog));
		showFullScreen(dialog, dialogView);
	}

	/**
	 * 多选列表（语言）
	 */
	public static void showLanguageDialog(InputPersonalInfoFromHomeActivity activity, List list, String title) {
		// Uses the multi-select layout. The list has no row-tap listener, and the whole top bar,
		// not just the title, closes the dialog.
		View dialogView = activity.getLayoutInflater().inflate(R.layout.recruit_choose_more_dialog, null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		ListView listView = (ListView) dialogView.findViewById(R.id.lvAllCategory);
		((ImageView) dialogView.findViewById(R.id.ivDialogBack)).setVisibility(View.VISIBLE);
		((TextView) dialogView.findViewById(R.id.tvTop)).setText(title);
		dialogView.findViewById(R.id.rlDialogTop).setOnClickListener(new DialogHideClickListener(activity, dialog));
		// The confirm listener is given the same list object as the adapter, together with the
		// dialog.
		dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new LanguageConfirmListener(activity, list, dialog));
		// The activity is passed twice, once for each of the adapter's first two constructor
		// parameters.
		listView.setAdapter(new CategoryListAdapter2(activity, activity, list));
		dialogView.findViewById(R.id.btnCancel).setOnClickListener(new DialogDismissButtonListener(activity, dialog));
		showFullScreen(dialog, dialogView);
	}

	/**
	 * 数字选择（type 4 为身高，5 为体重）
	 */
	public static void showNumberPickerDialog(InputPersonalInfoFromHomeActivity activity, int type, int minValue,
			int maxValue, int currentValue, String title) {
		View dialogView = activity.getLayoutInflater().inflate(R.layout.time_layout, null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		((ImageView) dialogView.findViewById(R.id.ivDialogBack)).setVisibility(View.VISIBLE);
		TextView titleText = (TextView) dialogView.findViewById(R.id.tvTop);
		titleText.setText(title);
		titleText.setOnClickListener(new DialogDismissClickListener(activity, dialog));
		TextView unitText = (TextView) dialogView.findViewById(R.id.tvMaxUnit);
		// type only picks the unit: 4 shows cm, 5 shows kg, and any other type leaves the layout's
		// unit text as it is. type is also passed on to the confirm listener.
		if (type == 4) {
			unitText.setText("cm");
		} else if (type == 5) {
			unitText.setText("kg");
		}
		TextView valueText = (TextView) dialogView.findViewById(R.id.tvMax);
		valueText.setTypeface(Common.getTypeFace(activity));
		// The large value text starts at currentValue; the confirm listener is given this view
		// together with type.
		valueText.setText("" + currentValue);
		dialogView.findViewById(R.id.btnConfirm).setOnClickListener(
				new InfoConfirmClickListener(activity, valueText, type, dialog));
		WheelView wheelView = (WheelView) dialogView.findViewById(R.id.mins);
		// "%02d" pads to at least two digits, so 5 shows as "05" while 165 stays "165".
		wheelView.setViewAdapter(new NumericWheelAdapter(activity, minValue, maxValue, "%02d"));
		// the wheel counts from minValue
		wheelView.setCurrentItem(currentValue - minValue);
		wheelView.addChangingListener(new WheelChangeIgnoreListener(activity));
		wheelView.addChangingListener(new WheelValueChangeListener(activity, wheelView, minValue, valueText));
		wheelView.addClickingListener(new WheelItemClickListener(activity));
		wheelView.addScrollingListener(new WheelScrollTextListener(activity, wheelView, minValue, valueText));
		showFullScreen(dialog, dialogView);
	}

	/**
	 * 生日选择，确定后同时写入年龄
	 */
	public static void showBirthdayDialog(InputPersonalInfoFromHomeActivity activity) {
		View dialogView = activity.getLayoutInflater().inflate(R.layout.birthday_layout, null);
		Dialog dialog = new Dialog(activity, R.style.dialog);
		((ImageView) dialogView.findViewById(R.id.ivDialogBack)).setVisibility(View.VISIBLE);
		TextView titleText = (TextView) dialogView.findViewById(R.id.tvTop);
		titleText.setText("设置生日");
		titleText.setOnClickListener(new DialogDismissClickListener2(activity, dialog));
		TextView dateText = (TextView) dialogView.findViewById(R.id.tvTimeBirthday);
		dateText.setTypeface(Common.getTypeFace(activity));
		dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new AgeBirthdayConfirmListener(activity, dialog));
		// The picker is stored on the activity so getWheelMain can return it after this method
		// ends. It is built before initDateTimePicker is called on it.
		activity.datePicker = new WheelMain(dialogView, new BirthdayTextUpdater(activity, dateText), activity);
		String birthday = activity.birthdayView.getText().toString();
		// A row that shows only its hint has empty text, and "".split("-") yields one element, so
		// that case falls into the default branch.
		String[] dateParts = birthday.split("-");
		if (dateParts.length < 3) {
			// 未选择生日时默认 1990-06-15（年份从 1940 起算）
			dateText.setText("1990-06-15");
			// 50, 5 and 14 are the default date as zero-based offsets: 1990 − 1940, month 6 − 1
			// and day 15 − 1.
			activity.datePicker.initDateTimePicker(50, 5, 14);
		} else {
			dateText.setText(birthday);
			// A saved date uses the same offsets: "1985-03-09" gives 45, 2 and 8, while the text
			// shows the date as stored.
			activity.datePicker.initDateTimePicker(Integer.parseInt(dateParts[0]) - 1940,
					Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]) - 1);
		}
		showFullScreen(dialog, dialogView);
	}

	/**
	 * 选择城市：先选省，再选市
	 */
	public static void showAddressPicker(InputPersonalInfoFromHomeActivity activity) {
		View dialogView = activity.getLayoutInflater().inflate(R.layout.select_position01, null);
		// The dialog and both list views are kept on the activity, and getAddressDialog returns
		// this dialog, so they outlive this call.
		activity.cityDialog = new Dialog(activity, R.style.dialog);
		activity.provinceListView = (ListView) dialogView.findViewById(R.id.listView_province);
		activity.cityListView = (ListView) dialogView.findViewById(R.id.listView_city);
		ImageView leftButton = (ImageView) dialogView.findViewById(R.id.topTitleReturnButton);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setImageResource(R.drawable.xiaomei_zwg_back);
		((TextView) dialogView.findViewById(R.id.topTitleText)).setText("城市");
		// Each opening starts from the province page; markCityListClosed makes the same call.
		resetSecondPage(activity);
		dialogView.findViewById(R.id.dialogShadowLayout).setOnClickListener(
				new ImageResetClickListener(activity, leftButton));
		// The provinces come from the inherited address list. If that list is still null or empty,
		// the province list view is left without an adapter.
		List provinces = getAddressList(activity);
		if (provinces != null && provinces.size() > 0) {
			activity.provinceListView.setAdapter(new AddressAdapter(activity, provinces,
					new CityItemClickListener(activity)));
		}
		// The key listener receives key events on this dialog, including the back key.
		activity.cityDialog.setOnKeyListener(new BackKeyListener(activity));
		dialogView.findViewById(R.id.cancelButton).setOnClickListener(new DialogCancelButtonListener(activity));
		showFullScreen(activity.cityDialog, dialogView);
	}

	/**
	 * 选择照片方式：拍照或相册
	 */
	public static void showPhotoSourceDialog(InputPersonalInfoFromHomeActivity activity, String key, ImageView imageView) {
		// The key and target view are stored before the dialog is shown, so they are already set
		// when either photo-source button is pressed.
		activity.photoKey = key;
		activity.photoView = imageView;
		View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_select_head_photo, null);
		// Unlike the other pickers, this one uses its own style, wraps its content height and does
		// not go through showFullScreen.
		Dialog dialog = new Dialog(activity, R.style.spinner_dialog);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.datadialogstyle);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;
		// 贴住屏幕底部
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialogView.findViewById(R.id.cancelButton).setOnClickListener(new DialogCloseClickListener(activity, dialog));
		dialogView.findViewById(R.id.caremaTakePicture).setOnClickListener(
				new CameraCaptureClickListener(activity, dialog));
		dialogView.findViewById(R.id.chooseFromAlbum).setOnClickListener(new PhotoDialogAlbumListener(activity, dialog));
		// onWindowAttributesChanged applies the edited x, y, width and height to the window.
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	private static void showFullScreen(Dialog dialog, View dialogView) {
		// requestWindowFeature must come before setContentView, because Android rejects it once
		// content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.datadialogstyle);
		// lp is the window's own attribute object; it is edited in place and then applied by
		// onWindowAttributesChanged.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(lp);
		// A touch outside the content cancels the dialog.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	public static void goBack(InputPersonalInfoFromHomeActivity activity) {
		activity.finish();
	}

	/*
	 * What differs: the salary band, the address ids kept per address, the submit handler.
	 */
	public static String getSalaryMin(InputPersonalInfoFromHomeActivity activity) { return activity.salaryMin; }
	public static String getSalaryMax(InputPersonalInfoFromHomeActivity activity) { return activity.salaryMax; }
	/**
	 * These fields are private, so code outside the class reaches the salary band only through
	 * these accessors.
	 */
	public static void setSalaryMin(InputPersonalInfoFromHomeActivity activity, String value) { activity.salaryMin = value; }
	public static void setSalaryMax(InputPersonalInfoFromHomeActivity activity, String value) { activity.salaryMax = value; }
	public static TextView getSalaryTextView(InputPersonalInfoFromHomeActivity activity) { return activity.salaryView; }
	/**
	 * Getters first, then setters, one pair per address row; household and present ids never share
	 * a field.
	 */
	public static String getHouseholdProvinceId(InputPersonalInfoFromHomeActivity activity) { return activity.householdProvinceId; }
	public static String getHouseholdCityId(InputPersonalInfoFromHomeActivity activity) { return activity.householdCityId; }
	public static String getPresentProvinceId(InputPersonalInfoFromHomeActivity activity) { return activity.presentProvinceId; }
	public static String getPresentCityId(InputPersonalInfoFromHomeActivity activity) { return activity.presentCityId; }
	public static void setHouseholdProvinceId(InputPersonalInfoFromHomeActivity activity, String id) { activity.householdProvinceId = id; }
	public static void setHouseholdCityId(InputPersonalInfoFromHomeActivity activity, String id) { activity.householdCityId = id; }
	public static void setPresentProvinceId(InputPersonalInfoFromHomeActivity activity, String id) { activity.presentProvinceId = id; }
	public static void setPresentCityId(InputPersonalInfoFromHomeActivity activity, String id) { activity.presentCityId = id; }
	/**
	 * Returns the SubmitResultHandler installed by the instance initializer.
	 */
	public static Handler getSaveHandler(InputPersonalInfoFromHomeActivity activity) { return activity.saveHandler; }
	public static void markImageUploaded(InputPersonalInfoFromHomeActivity activity) { activity.imageUploaded = true; }

	/*
	 * The parent's state under the names this screen's helpers call (the parent's accessors of the
	 * same name and meaning, e.g. getPhoneView or setProvinceId, are inherited).
	 */
	public static PersonalDetail getPersonalInfo(InputPersonalInfoFromHomeActivity activity) { return activity.personalDetail; }
	/**
	 * Both names return the single personalDetail object created in init, so a change made through
	 * either one is visible through the other.
	 */
	public static PersonalDetail getResumeInfo(InputPersonalInfoFromHomeActivity activity) { return activity.personalDetail; }
	/**
	 * Null until showBirthdayDialog has run at least once.
	 */
	public static WheelMain getWheelMain(InputPersonalInfoFromHomeActivity activity) { return activity.datePicker; }
	public static TextView getNameView(InputPersonalInfoFromHomeActivity activity) { return activity.fullNameView; }
	public static TextView getAgeTextView(InputPersonalInfoFromHomeActivity activity) { return activity.ageView; }
	public static TextView getBirthdayTextView(InputPersonalInfoFromHomeActivity activity) { return activity.birthdayView; }
	public static TextView getHouseholdTextView(InputPersonalInfoFromHomeActivity activity) { return activity.houseHoldView; }
	/** A type 6 (city) choice is shown in the household row. */
	public static TextView getCityView(InputPersonalInfoFromHomeActivity activity) { return activity.houseHoldView; }
	public static TextView getPresentAddressTextView(InputPersonalInfoFromHomeActivity activity) { return activity.presentAddressView; }
	public static TextView getDegreeView(InputPersonalInfoFromHomeActivity activity) { return activity.highestDegreeView; }
	public static TextView getLanguageTextView(InputPersonalInfoFromHomeActivity activity) { return activity.languageView; }
	public static TextView getDutyTimeTextView(InputPersonalInfoFromHomeActivity activity) { return activity.dutyTimeView; }
	public static TextView getJobSiteView(InputPersonalInfoFromHomeActivity activity) { return activity.expectedJobPlaceView; }
	public static TextView getHopePositionView(InputPersonalInfoFromHomeActivity activity) { return activity.expectedJobPositionView; }
	public static ImageView getLogoImageView(InputPersonalInfoFromHomeActivity activity) { return activity.logoImage; }
	/**
	 * getLogoImageView and getSizedView return the same logoImage; getMeasuredLayout returns the
	 * photo row.
	 */
	public static ImageView getSizedView(InputPersonalInfoFromHomeActivity activity) { return activity.logoImage; }
	public static RelativeLayout getMeasuredLayout(InputPersonalInfoFromHomeActivity activity) { return activity.photoLayout; }
	/**
	 * The measured flag and the item width are the parent's logo state under this screen's names:
	 * isInitialized and markInitialized, and getLogoWidth and setLogoWidth.
	 */
	public static boolean isLayoutMeasured(InputPersonalInfoFromHomeActivity activity) { return isInitialized(activity); }
	public static void markLayoutMeasured(InputPersonalInfoFromHomeActivity activity) { markInitialized(activity); }
	public static int getItemWidth(InputPersonalInfoFromHomeActivity activity) { return getLogoWidth(activity); }
	public static void setItemWidth(InputPersonalInfoFromHomeActivity activity, int width) { setLogoWidth(activity, width); }
	/**
	 * showSelection and setTextWithColor are two names for the same setAnimatedText call.
	 */
	public static void showSelection(InputPersonalInfoFromHomeActivity activity, TextView textView, String text, int color) { setAnimatedText(activity, textView, text, color); }
	public static void setTextWithColor(InputPersonalInfoFromHomeActivity activity, TextView textView, String text, int color) { setAnimatedText(activity, textView, text, color); }
	/** The value listener skips changes while the wheel scrolls (the scroll listener writes the value when it stops). */
	public static boolean complexChanging(InputPersonalInfoFromHomeActivity activity) { return isWheelScrolling(activity); }
	/**
	 * Writes through setWheelChanged, while complexChanging reads through isWheelScrolling.
	 */
	public static void setComplexChanging(InputPersonalInfoFromHomeActivity activity, boolean changed) { setWheelChanged(activity, changed); }
	public static Dialog getAddressDialog(InputPersonalInfoFromHomeActivity activity) { return activity.cityDialog; }
	public static AnimationController getSlideAnimator(InputPersonalInfoFromHomeActivity activity) { return getAnimationController(activity); }
	/**
	 * isCityListShown reads the parent's second-page flag; markCityListClosed resets it the same
	 * way showAddressPicker does when it opens.
	 */
	public static boolean isCityListShown(InputPersonalInfoFromHomeActivity activity) { return isSecondPageShown(activity); }
	public static void markCityListClosed(InputPersonalInfoFromHomeActivity activity) { resetSecondPage(activity); }
	/**
	 * The province list is the parent's address list, which showAddressPicker reads through
	 * getAddressList.
	 */
	public static List getProvinceList(InputPersonalInfoFromHomeActivity activity) { return getAddressList(activity); }
	public static void setProvinceList(InputPersonalInfoFromHomeActivity activity, List list) { setAddressList(activity, list); }
	/** 0 户籍, 1 现居住地 */
	public static int getAddressType(InputPersonalInfoFromHomeActivity activity) { return getRequestPage(activity); }
	/**
	 * The pick type is stored as the parent's request page, which getAddressType returns.
	 */
	public static void setAddressPickType(InputPersonalInfoFromHomeActivity activity, int type) { setRequestPage(activity, type); }
	public static String getProvinceId(InputPersonalInfoFromHomeActivity activity) { return activity.provinceId; }
	public static String getCityId(InputPersonalInfoFromHomeActivity activity) { return activity.cityId; }
	/**
	 * getCityHandler returns photoHandler, which the instance initializer set to a
	 * CityResponseHandler.
	 */
	public static Handler getCityHandler(InputPersonalInfoFromHomeActivity activity) { return activity.photoHandler; }
	/**
	 * Static and independent of any activity: it just delegates to getTempFileName.
	 */
	public static String newPhotoName() { return getTempFileName(); }
	public static String getPhotoName(InputPersonalInfoFromHomeActivity activity) { return getTempName(activity); }
	public static void setPhotoName(InputPersonalInfoFromHomeActivity activity, String name) { setTempName(activity, name); }
	/**
	 * The photo path, name, crop Uri and saved crop path are all the parent's state, reached here
	 * under other names.
	 */
	public static String getPhotoPath(InputPersonalInfoFromHomeActivity activity) { return getImagePath(activity); }
	public static void setPhotoPath(InputPersonalInfoFromHomeActivity activity, String path) { setImagePath(activity, path); }
	public static Uri getPhotoUri(InputPersonalInfoFromHomeActivity activity) { return getCropUri(activity); }
	public static void setPhotoUri(InputPersonalInfoFromHomeActivity activity, Uri uri) { setCropUri(activity, uri); }
	public static String getCropImagePath(InputPersonalInfoFromHomeActivity activity) { return getSavedPhotoPath(activity); }
	public static String getImageName(InputPersonalInfoFromHomeActivity activity) { return getPhotoFileName(activity); }
	public static void setImageName(InputPersonalInfoFromHomeActivity activity, String name) { setPhotoFileName(activity, name); }
}

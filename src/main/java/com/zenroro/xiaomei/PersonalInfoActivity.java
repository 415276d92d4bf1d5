/*
 * Edits the basic personal fields of a resume and posts them back to the server. init() finds the
 * views, attaches a click handler to each row, fills the fixed language options and requests the
 * province list. onCreate then fills the labels from the ResumeInfo passed in the intent, falling
 * back to values kept in shared preferences. Each picker dialog writes its choice both to its
 * label and to the shared personalDetail object, which the finish button copies into the request
 * map. Two handlers take the replies: one builds addressItemBeans for the household-place dialog,
 * the other closes the screen when the update succeeds.
 */
package com.zenroro.xiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.AddressAdapter;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.AddressItemBean;
import com.zenroro.xiaomei.bean.AddressResp;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.PersonalDetail;
import com.zenroro.xiaomei.bean.ResumeInfo;
import com.zenroro.xiaomei.bean.SimpleRecuitDetailResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.view.WheelMain;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class PersonalInfoActivity extends BaseActivity{


	private TextView tvName;
	private TextView tvPhone;
	private TextView tvSex;
	private TextView tvAge;
	private TextView tvHeight;
	private TextView tvWeight;
	private TextView tvMarriage;
	private TextView tvKoseki;
	private TextView tvExperience;
	private TextView tvEducationLevel;
	private TextView tvLanguage;
	/**
	 * Holds the province_id of the last entry picked in the household-place dialog.
	 */
	private String province_id;
	private TextView tvBirthday;
	private ListView lvAllCategory;
	/**
	 * Last province reply, kept as it was received; addressItemBeans is built from its list.
	 */
	private AddressResp addressProvinceResp;
	/**
	 * Reset to false each time the household-place dialog opens.
	 */
	private boolean isSecond;
	/**
	 * Used only by the household-place dialog, so the dismiss calls inside that dialog act on the
	 * dialog most recently opened there; the other dialogs use their own local final Dialog.
	 */
	private Dialog dialog;
	private List<AddressItemBean> addressItemBeans;
	/**
	 * Replaced with a new adapter each time the multi-select dialog opens.
	 */
	private MoreDataAdapter moreDataAdapter;
	/**
	 * Built once by initData and passed to every opening of the language dialog, so the isShow
	 * flags set in one opening are still set the next time.
	 */
	private List<CategoryItemBean> languageItemBeans;
	private TextView tvTop;
	private ImageView ivBack;
	private String resumeId;
	/**
	 * Collects the values sent by the finish button. Only the fields that onCreate or a picker
	 * assigns carry values from this screen: height, weight, marital status, degree, experience,
	 * language and household are shown from resumeInfo but copied in only when the user picks
	 * them.
	 */
	private PersonalDetail personalDetail;
	/**
	 * One fade animation instance, started on a label by changeTextViewStatus each time a pick
	 * updates it.
	 */
	private Animation aniout;
	private String categoreyId;
	private String cityID;
	/**
	 * Read from the "resumeInfo" intent extra in init().
	 */
	private ResumeInfo resumeInfo;
	private SimpleRecuitDetailResp simpleRecuitDetail;

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.personal_info_activity);
	}
	private AnimationController animationController=new AnimationController(this);
	/**
	 * Receives the updateResume reply. Only success == 1 sets result code 103, which callers can
	 * use to detect a saved change. Any other reply shows a failure message and keeps the screen open.
	 */
	private Handler handlerUpdate = new Handler() {
		
		public void handleMessage(android.os.Message msg)
		{
			BaseBean result = (BaseBean) msg.obj;
			if(result.success==1){
				MentionUtil.showToast(PersonalInfoActivity.this, "更新成功");
				setResult(103);
				finish();
			}else{
				MentionUtil.showToast(PersonalInfoActivity.this, "更新失败");
			}
		}
	};
	
	
	/**
	 * Takes the province reply to the request made at the end of init(). On success it rebuilds
	 * addressItemBeans, reusing the existing list object when there is one. On failure it shows
	 * the server's error text and leaves the list unchanged, so it stays null if no earlier reply
	 * succeeded. The household-place dialog is built from this list as it stands when opened.
	 */
	private Handler handlerGetP = new Handler() {
		
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);;
			addressProvinceResp = (AddressResp) msg.obj;
			if(addressProvinceResp.success==1){
				if(addressItemBeans==null){
					addressItemBeans=new ArrayList<AddressItemBean>();
				}else{
					addressItemBeans.clear();
				}
				// Each entry is copied field by field into a new AddressItemBean, so the list
				// holds objects separate from the ones in the response.
				for(int i=0;i<addressProvinceResp.list.size();i++){
					AddressItemBean addressItemBean = new AddressItemBean();
					addressItemBean.province_id=addressProvinceResp.list.get(i).province_id;
					addressItemBean.country_id=addressProvinceResp.list.get(i).country_id;
					addressItemBean.title=addressProvinceResp.list.get(i).title;
					addressItemBean.is_show=addressProvinceResp.list.get(i).is_show;
					addressItemBean.order_index=addressProvinceResp.list.get(i).order_index;
					addressItemBean.status=addressProvinceResp.list.get(i).status;
					addressItemBean.addtime=addressProvinceResp.list.get(i).addtime;
					addressItemBean.is_list=addressProvinceResp.list.get(i).is_list;
					addressItemBeans.add(addressItemBean);
				}
			}else{
				MentionUtil.showToast(PersonalInfoActivity.this, addressProvinceResp.error);
			}
		};
	};
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded once and shared by every label that changeTextViewStatus animates.
		aniout = AnimationUtils.loadAnimation(this,
				R.anim.fade_out_five_s);
		
		// Everything below reads resumeInfo, the label views and personalDetail, which init()
		// assigns, so init() must have run by the time super.onCreate returns. An empty name falls
		// back to the stored user name, which is also copied into personalDetail.
		if(TextUtils.isEmpty(resumeInfo.full_name)){
			String name=SharedPreferenceUtil.getInfoString(this, "user_name");
			tvName.setText(name);
			personalDetail.full_name=name;
		}else{
			tvName.setText(resumeInfo.full_name);
		}
		
		if(TextUtils.isEmpty(resumeInfo.mobile_phone)){
			String phone= SharedPreferenceUtil.getInfoString(this, "phone");
			tvPhone.setText(phone);
			// Spaces are stripped only from the value sent; the label keeps them, so "12 34" is
			// shown as is and stored as "1234".
			personalDetail.mobile_phone=phone.replaceAll(" ", "");
		}else{
			tvPhone.setText(resumeInfo.mobile_phone);
		}
		// Gender reaches personalDetail only when it comes from preferences; a resume value is
		// shown but not copied, and is sent only if the user picks again.
		if(TextUtils.isEmpty(resumeInfo.gender)){
			String gender=SharedPreferenceUtil.getInfoString(this, "user_gender");
			personalDetail.gender=gender;
			tvSex.setText(gender);
		}else{
			tvSex.setText(resumeInfo.gender);
		}
		// An age of "0" counts as missing, the same as empty. Both branches assign
		// personalDetail.age, so age is always part of the update.
		if(TextUtils.isEmpty(resumeInfo.age)||resumeInfo.age.equals("0")){
			String age = SharedPreferenceUtil.getInfoString(this, "user_age");
			personalDetail.age=age;
			tvAge.setText(age+"岁");
		}else{
			personalDetail.age=resumeInfo.age;
			tvAge.setText(resumeInfo.age+"岁");
		}
		
		// Height and weight are only displayed here; a zero or empty value shows a hint instead of
		// text.
		if(TextUtils.isEmpty(resumeInfo.height)||resumeInfo.height.equals("0")){
			tvHeight.setHint("选择身高");
		}else{
			tvHeight.setText(resumeInfo.height+"cm");
		}
		if(TextUtils.isEmpty(resumeInfo.weight)||resumeInfo.weight.equals("0")){
			tvWeight.setHint("选择体重");
		}else{
			tvWeight.setText(resumeInfo.weight+"公斤");
		}
		
		if(TextUtils.isEmpty(resumeInfo.marital_status)){
			tvMarriage.setHint("请选择");
		}else{
			tvMarriage.setText(resumeInfo.marital_status);
		}
		// A birthday starting with "0000" counts as unset. The fallback order is resume, then the
		// stored preference, then a fixed default; in the default case the label shows 24 while
		// personalDetail.age keeps the value set above.
		if(TextUtils.isEmpty(resumeInfo.birthday)||resumeInfo.birthday.startsWith("0000")){
			String bithday = SharedPreferenceUtil.getInfoString(this, "user_birthday");
			if(TextUtils.isEmpty(bithday)||bithday.startsWith("0000")){
				bithday="1990-05-02";
				tvBirthday.setText(bithday);
				tvAge.setText(24+"岁");
			}else{
				tvBirthday.setText(bithday);
			}
			personalDetail.birthday=bithday;
		}else{
			tvBirthday.setText(resumeInfo.birthday);
			// Uses personalDetail.age, which the age block above has already set from the resume
			// or from preferences.
			tvAge.setText(personalDetail.age+"岁");
			personalDetail.birthday=resumeInfo.birthday;
		}
	
		
		
		if(TextUtils.isEmpty(resumeInfo.highest_degree)){
			tvEducationLevel.setHint("请选择");
		}else{
			tvEducationLevel.setText(resumeInfo.highest_degree);
		}
		
		if(TextUtils.isEmpty(resumeInfo.language)){
			
			tvLanguage.setHint("请选择");
		}else{
			tvLanguage.setText(resumeInfo.language);
		}
		if(TextUtils.isEmpty(resumeInfo.house_hold)){
			
			tvKoseki.setHint("请选择");
		}else{
			tvKoseki.setText(resumeInfo.house_hold);
		}
		
		// Display rules: if both bounds are "0", nothing is shown. A max of "0" with a non-zero
		// min, which the "10年以上" entry stores, or a max of 10 with a min of 0, shows
		// "10年以上". Otherwise the text is min + "年". When min is set, work_experience_max must be
		// non-null.
		if(TextUtils.isEmpty(resumeInfo.work_experience_min)){
			tvExperience.setHint("请选择");
		}else{
			// With both bounds "0" the label stays empty and gets no hint.
			if(resumeInfo.work_experience_max.equals("0")&&resumeInfo.work_experience_min.equals("0")){
				
			}else{
				if((resumeInfo.work_experience_max.equals("0")&&!resumeInfo.work_experience_min.equals("0"))
						||(resumeInfo.work_experience_max.equals("10")&&resumeInfo.work_experience_min.equals("0"))){
					tvExperience.setText("10年以上");
				}else{
					tvExperience.setText(resumeInfo.work_experience_min+"年");
				}
				
			}
			
		}
	}

	@Override
	public void init() {
		// The resume id is sent as "resume_id" with every update and passed to the name and phone
		// edit screens.
		resumeId = getIntent().getStringExtra("resumeid");
		resumeInfo=(ResumeInfo) getIntent().getSerializableExtra("resumeInfo");
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("基本资料");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tvName = (TextView) findViewById(R.id.tvName);
		tvPhone = (TextView) findViewById(R.id.tvPhone);
		tvSex = (TextView) findViewById(R.id.tvSex);
		tvAge = (TextView) findViewById(R.id.tvAge);
		tvBirthday = (TextView) findViewById(R.id.tvBirthday);
		tvHeight = (TextView) findViewById(R.id.tvBodyHeight);
		tvWeight = (TextView) findViewById(R.id.tvBodyWeight);
		tvMarriage = (TextView) findViewById(R.id.tvMarriage);
		tvKoseki = (TextView) findViewById(R.id.tvKoseki);
		tvExperience = (TextView) findViewById(R.id.tvExperience);
		tvEducationLevel = (TextView) findViewById(R.id.tvEducationLevel);
		tvLanguage = (TextView) findViewById(R.id.tvLanguage);
		// Created here, before onCreate's body writes fallback values into it.
		personalDetail = new PersonalDetail();
		// Builds the update from personalDetail, except full_name, which is read from the label.
		// The name edit screen updates only the label through onActivityResult, so reading the
		// label is what carries a changed name into the request.
		findViewById(R.id.btnFinish).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.put("resume_id", resumeId);
				map.put("gender", personalDetail.gender);
				map.put("age", personalDetail.age);
				map.put("birthday", personalDetail.birthday);
				map.put("mobile_phone", personalDetail.mobile_phone);
				String fullName = tvName.getText().toString();
				map.put("full_name", fullName);
				map.put("height", personalDetail.height);
				map.put("weight", personalDetail.weight);
				map.put("highest_degree", personalDetail.highest_degree);
				map.put("marital_status", personalDetail.marital_status);
				map.put("work_experience_type",personalDetail.work_experience_type);
				map.put("work_experience_min", personalDetail.work_experience_min);
				map.put("work_experience_max", personalDetail.work_experience_max);
				map.put("language", personalDetail.language);
				map.put("languageIndex", personalDetail.languageIndex);
				map.put("character", personalDetail.character);
				map.put("character", personalDetail.character);
				map.put("characterIndex", personalDetail.characterIndex);
				map.put("house_hold", personalDetail.house_hold);

				// These location keys are sent with fixed values whatever the user picks in the
				// household dialog; that pick goes only into house_hold.
				map.put("country", "中国");
				map.put("province", "北京");
				map.put("city", "北京");
				// The reply goes to handlerUpdate, which closes the screen only on success.
				CommonController
						.getInstance()
						.post("https://api.jobs.example/User/updateResume", map,
								PersonalInfoActivity.this, handlerUpdate,
								BaseBean.class);
			}
		});
		findViewById(R.id.rlSex).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Type 0 sends the pick to the gender label. The callback stores the label text,
				// not the id.
				List<CategoryItemBean> genderItemBeans=new ArrayList<CategoryItemBean>();
				CategoryItemBean categoryItemBean = new CategoryItemBean(0, "0", "男");
				genderItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(0, "1", "女");
				genderItemBeans.add(categoryItemBean);
				showDialog(genderItemBeans, "性别");
			}
		});
		findViewById(R.id.rlBirthday).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showDialogBirthday();
			}
		});
		findViewById(R.id.rlBodyHeight).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Height wheel from 150 to 210 starting at 160; type 4 selects the "cm"
						// unit and the height label.
						showDialogMultSeletion(4, 150, 210, 160, "身高");
					}
				});

		findViewById(R.id.rlBodyWeight).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Weight wheel from 30 to 100 starting at 40; type 5 selects the "kg" unit
						// and the weight label.
						showDialogMultSeletion(5, 30, 100, 40, "体重");
					}
				});
		findViewById(R.id.rlMarriage).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 3 routes to the marital label; the text "已婚" or "未婚" is stored, not the id.
				List<CategoryItemBean> MarriageItemBeans=new ArrayList<CategoryItemBean>();
				CategoryItemBean categoryItemBean = new CategoryItemBean(3, "1", "已婚");
				MarriageItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(3, "2", "未婚");
				MarriageItemBeans.add(categoryItemBean);
				showDialog(MarriageItemBeans, "婚姻状况");
				
			}
		});
		
		findViewById(R.id.rlKoseki).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogHomePlace();
				
			}
		});
		
		findViewById(R.id.rlExperience).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Type 2 entries carry ids "0" to "11". The callback maps "无经验" and "10年以上" by
				// their label text, so the id "11" itself is never stored.
				List<CategoryItemBean> ExperienceItemBeans=new ArrayList<CategoryItemBean>();
				CategoryItemBean categoryItemBean = new CategoryItemBean(2, "0", "无经验");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "1", "1年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "2", "2年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "3", "3年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "4", "4年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "5", "5年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "6", "6年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "7", "7年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "8", "8年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "9", "9年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "10", "10年");
				ExperienceItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(2, "11", "10年以上");
				ExperienceItemBeans.add(categoryItemBean);
				showDialog(ExperienceItemBeans, "工作经验");
			}
		});
		
		findViewById(R.id.rlEducationLevel).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				List<CategoryItemBean> EducationLevelItemBeans=new ArrayList<CategoryItemBean>();
				// Type 8 routes to the degree label; the label text is stored as highest_degree.
				CategoryItemBean categoryItemBean = new CategoryItemBean(8, "0", "小学");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "1", "初中");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "2", "高中");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "3", "专科");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "4", "本科");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "5", "硕士");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "6", "博士");
				EducationLevelItemBeans.add(categoryItemBean);
				categoryItemBean = new CategoryItemBean(8, "7", "其他");
				EducationLevelItemBeans.add(categoryItemBean);
				showDialog(EducationLevelItemBeans, "最高学历");
				
			}
		});
		
		findViewById(R.id.rlLanguage).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the shared language list, so earlier selections show as highlighted.
				showSelectMoreDialog(languageItemBeans, "语言");
			}
		});
		findViewById(R.id.rlName).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 20 is shared with the phone screen; a result of 21 returns the new
				// name in the "title" extra.
				Bundle bundle = new Bundle();
				bundle.putString("from", "full_name");
				bundle.putString("resumeid", resumeId);
				bundle.putString("title", "修改名称");
				bundle.putString("name", tvName.getText().toString());
				openActivity(ChangeResumeTitleActivity.class, bundle,20);
				
			}
		});
		findViewById(R.id.rlPhone).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A result of 22 returns the new number in the "phone" extra.
				Bundle bundle = new Bundle();
				
				bundle.putString("resumeid", resumeId);
				bundle.putString("title", "修改手机号码");
				bundle.putString("name", tvPhone.getText().toString());
				openActivity(ChangePhoneActivity.class, bundle,20);
				
			}
		});
		// Runs before any click can open the language dialog, so languageItemBeans is never null
		// there.
		initData();
		// The reply goes to handlerGetP without a progress dialog, so the place dialog shows only
		// whatever entries have arrived when the user opens it.
		map.put("type", "province");
		CommonController.getInstance().postNoProgressDialog(
				"http://api.jobs.example/User/getAddress", map,
				PersonalInfoActivity.this, handlerGetP, AddressResp.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both child screens use request code 20 and are told apart by result code: 21 for the
		// name, 22 for the phone. Any other result leaves the labels as they were. The phone is
		// also written to personalDetail with spaces removed, while the name stays only in the
		// label until finish reads it.
		if (requestCode == 20) {
			if (resultCode == 21) {
				String nameString=data.getStringExtra("title");
				tvName.setText(nameString);
			}else if (resultCode == 22) {
				String phoneString=data.getStringExtra("phone");
				tvPhone.setText(phoneString);
				personalDetail.mobile_phone=phoneString.replaceAll(" ", "");
			}
		}
	}
	/**
	 * Five language entries, all of type 10 with ids "0" to "4"; type 10 is what
	 * showSelectMoreDialog checks to know it has the language list.
	 */
	private void initData() {
		languageItemBeans=new ArrayList<CategoryItemBean>();
		CategoryItemBean categoryItemBean = new CategoryItemBean(10, "0", "普通话");
		languageItemBeans.add(categoryItemBean);
		categoryItemBean = new CategoryItemBean(10, "1", "粤语");
		languageItemBeans.add(categoryItemBean);
		categoryItemBean = new CategoryItemBean(10, "2", "英语");
		languageItemBeans.add(categoryItemBean);
		categoryItemBean = new CategoryItemBean(10, "3", "法语");
		languageItemBeans.add(categoryItemBean);
		categoryItemBean = new CategoryItemBean(10, "4", "西班牙语");
		languageItemBeans.add(categoryItemBean);
	}
	/**
	 * Single-choice dialog. The chosen entry's type decides which label and which personalDetail
	 * field receive its name, and the dialog closes after any pick.
	 */
	private void showDialog(List<CategoryItemBean> categoryItemBeans, String title) {
		View viewD = this.getLayoutInflater().inflate(
				R.layout.recruit_choose_dialog, null);
		final Dialog dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
		ImageView ivBack=(ImageView) viewD.findViewById(R.id.ivDialogBack);
		ivBack.setVisibility(View.VISIBLE);
		
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title bar cancels without changing anything.
				dialog.cancel();
			}
		});
		
		CategoryAdapter categoryAdapter = new CategoryAdapter(this,
				categoryItemBeans,
				new CategoryAdapter.ItemClickEvent() {
					@Override
					public void eventType(CategoryItemBean categoryBean) {
						int color;
						// The "不限" entry gets the muted tips color; none of the lists built in
						// this class contain it, so their picks use the highlight color.
						if(categoryBean.name.equals("不限")){
							 color=getResources().getColor(R.color.select_tips_font_color);
						}else{
							 color=getResources().getColor(R.color.default_highlight_color);
						}
						
						// Routing by type: 0 gender, 3 marital status, 8 degree, 6 city, 2
						// experience, 10 language. Any other type only closes the dialog.
						if(categoryBean.type==0){
							changeTextViewStatus(tvSex,categoryBean.name,color);
							personalDetail.gender=categoryBean.name;
						}else if(categoryBean.type==3){
							changeTextViewStatus(tvMarriage,categoryBean.name,color);
							personalDetail.marital_status=categoryBean.name;
						}else if(categoryBean.type==8){
							changeTextViewStatus(tvEducationLevel,categoryBean.name,color);
							personalDetail.highest_degree=categoryBean.name;
						}else if(categoryBean.type==6){
							changeTextViewStatus(tvKoseki,categoryBean.name,color);
							personalDetail.city=categoryBean.name;
						}else if(categoryBean.type==2){
							changeTextViewStatus(tvExperience,categoryBean.name,color);
							// Every experience pick sets the type to "1", including "无经验".
							personalDetail.work_experience_type="1";
							// Experience is matched by label text. "无经验" stores 0/0, and "10年以上"
							// stores min 10 and max 0, no upper bound. Any other entry stores its id
							// as both bounds, so "3年" gives min = max = "3".
							if(categoryBean.name.contains("无")){
								personalDetail.work_experience_max="0";
								personalDetail.work_experience_min="0";
							}else if(categoryBean.name.contains("以上")){
								personalDetail.work_experience_max="0";
								personalDetail.work_experience_min="10";
							}else{
								personalDetail.work_experience_max=categoryBean.id;
								personalDetail.work_experience_min=categoryBean.id;
							}
						}else if(categoryBean.type==10){
							changeTextViewStatus(tvLanguage,categoryBean.name,color);
							personalDetail.language=categoryBean.name;
						}
						
						dialog.cancel();
					}
				});
		lvAllCategory.setAdapter(categoryAdapter);
		// Android requires window features to be requested before content is added, so this call
		// must stay before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// The window attributes are set to fill the screen and then applied through
		// onWindowAttributesChanged below.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
        dialog.show();  
	}
	
	/**
	 * Sets the text and color and starts the shared fade animation, so every pick gives the same
	 * visual feedback.
	 */
	private void changeTextViewStatus(TextView textView,String name,int color){
		textView.setText(name);
		textView.setTextColor(color);
		textView.startAnimation(aniout);
	}
	/**
	 * Registers a change listener whose body is empty; the shown value is updated by the listeners
	 * that showDialogMultSeletion adds itself.
	 */
	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}
	/**
	 * Numeric picker. The wheel index is the value minus start, so height with start 150 and
	 * initData 160 opens at item 10. tvMax holds the displayed value, and confirm reads that text;
	 * type 1 targets age, 4 height and 5 weight.
	 */
	private void showDialogMultSeletion(final int categoreyType,final int start,final int end,final int initData, String title) {
		View viewD = this.getLayoutInflater().inflate(
				R.layout.time_layout, null);
		final Dialog dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		
		ImageView ivBack=(ImageView) viewD.findViewById(R.id.ivDialogBack);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		
		TextView tvMaxUnit = (TextView) viewD.findViewById(R.id.tvMaxUnit);
		// Only types 4 and 5 set a unit; any other type keeps the layout's own unit text.
		if(categoreyType==4){
			tvMaxUnit.setText("cm");
		}else if(categoreyType==5){
			tvMaxUnit.setText("kg");
		}
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		final TextView tvMax = (TextView) viewD
				.findViewById(R.id.tvMax);

		tvTop.setText(title);
		
		 Typeface face = Common.getTypeFace(this);
		 tvMax.setTypeface(face);
		 // The shown value starts at initData, so confirming without touching the wheel submits
		 // that value.
		 tvMax.setText(initData+"");
		
		
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The value comes from tvMax, not from the wheel; empty text shows a
						// message and keeps the dialog open.
						String dataString=tvMax.getText().toString().trim();
						if(TextUtils.isEmpty(dataString)){
							MentionUtil.showToast(PersonalInfoActivity.this, "信息为空");
							return;
						}
						int color=getResources().getColor(R.color.default_highlight_color);
						if(categoreyType==1){
							changeTextViewStatus(tvAge,dataString,color);
							personalDetail.age=dataString;
						}else if(categoreyType==4){
							// The label gets a unit suffix while personalDetail keeps only the
							// number; weight shows "kg" here, while onCreate shows "公斤".
							changeTextViewStatus(tvHeight,dataString+"cm",color);
							personalDetail.height=dataString;
						}else if(categoreyType==5){
							changeTextViewStatus(tvWeight,dataString+"kg",color);
							personalDetail.weight=dataString;
						}
						
						dialog.cancel();
					}
				});
		final WheelView mins = (WheelView) viewD
				.findViewById(R.id.mins);
		// The "%02d" format pads to two digits, and every value in the ranges used here already
		// has at least two.
		mins.setViewAdapter(new NumericWheelAdapter(this, start, end, "%02d"));
	
		mins.setCurrentItem(initData-start);
		 addChangingListener(mins, "min");

		// While a scroll is in progress timeScrolled is true and changes are ignored; the value is
		// then set once the scroll finishes. Changes from a click update at once. The value is
		// item plus start, so item 10 with start 150 gives 160.
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!timeScrolled) {
					timeChanged = true;
					timeChanged = false;
					int currentMins = mins.getCurrentItem()+start;
					tvMax.setText("" + currentMins);
				}
			}
		};
		mins.addChangingListener(wheelListener);
		OnWheelClickedListener click = new OnWheelClickedListener() {
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Tapping an item animates the wheel to it, which then fires the change listener.
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		mins.addClickingListener(click);
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				timeChanged = true;
				timeChanged = false;
				int currentMins = mins.getCurrentItem()+start;
				tvMax.setText("" + currentMins);

			}
		};
		mins.addScrollingListener(scrollListener);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Shared by every numeric dialog; the scroll listener sets and clears timeScrolled.
	 */
	private boolean timeChanged = false;
	private boolean timeScrolled = false;
	/**
	 * Replaced each time the birthday dialog opens; the confirm button reads this field, so it
	 * always refers to the picker most recently built.
	 */
	private WheelMain wheelMain;
	
	
	/**
	 * Birthday picker. The confirm button takes both the birthday and the age from WheelMain and
	 * writes them to the labels and to personalDetail.
	 */
	private void showDialogBirthday() {
		View viewD = this.getLayoutInflater().inflate(
				R.layout.birthday_layout, null);
		final Dialog dialog = new Dialog(this,
				R.style.transparentFrameWindowStyle);
		
		ImageView ivBack=(ImageView) viewD.findViewById(R.id.ivDialogBack);
		ivBack.setVisibility(View.VISIBLE);
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText("设置生日");
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		
		final TextView tvTimeBirthday = (TextView) viewD
				.findViewById(R.id.tvTimeBirthday);
		
		Typeface face = Common.getTypeFace(this);
		tvTimeBirthday.setTypeface(face);
		
		
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						int color = getResources().getColor(
								R.color.default_highlight_color);
						personalDetail.age = wheelMain.getAge();
						personalDetail.birthday=wheelMain.getTime();
						changeTextViewStatus(tvAge,
								wheelMain.getAge()+ "岁", color);
						changeTextViewStatus(tvBirthday,
								wheelMain.getTime(), color);
						dialog.dismiss();
					}
				});
		// The callback mirrors each change of the picker's date into the preview text.
		wheelMain = new WheelMain(viewD,
				new WheelMain.UpdateDateEvent() {
					@Override
					public void eventType() {
						tvTimeBirthday.setText(wheelMain
								.getTime());
					}
				}, this);
		String birthday=tvBirthday.getText().toString();
		// The "请选择" branch opens at fixed indexes: year index 49, month index 6, day index 14.
		if(birthday.equals("请选择")){
			tvTimeBirthday.setText("1989-07-15");
			
			wheelMain.initDateTimePicker(49, 6, 14);
		}else{
			// The label must have three numeric parts split by "-", or parseInt throws
			// NumberFormatException, or a short array throws ArrayIndexOutOfBoundsException. The
			// year minus 1940 is the year index, and month and day minus 1 become zero-based, so a
			// year of 1990 gives index 50.
			String[] dateStrings=birthday.split("-");
			tvTimeBirthday.setText(birthday);
			
			wheelMain.initDateTimePicker(
					Integer.parseInt(dateStrings[0])-1940
					,Integer.parseInt(dateStrings[1])-1,
					Integer.parseInt(dateStrings[2])-1);
		}
		
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Multi-select dialog. The selection lives in the isShow flags of the list passed in, which
	 * MoreDataAdapter toggles. Confirm rebuilds the comma-joined names and ids in list order.
	 */
	private void showSelectMoreDialog(List<CategoryItemBean> categoryItemBeans, String title) {
		View viewD = this.getLayoutInflater().inflate(
				R.layout.recruit_choose_more_dialog, null);
		final Dialog dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
		ImageView ivBack=(ImageView) viewD.findViewById(R.id.ivDialogBack);
		RelativeLayout rlDialogTop = (RelativeLayout) viewD.findViewById(R.id.rlDialogTop);
		ivBack.setVisibility(View.VISIBLE);
		
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		rlDialogTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Counts the selected entries so the label can switch to a summary.
				int length=0;
				personalDetail.language="";
				personalDetail.languageIndex="";
				if(categoryItemBeans!=null){
					// For example, choosing ids "0" and "2" gives language "普通话,英语" and
					// languageIndex "0,2".
					for(int i=0;i<categoryItemBeans.size();i++){
						if(categoryItemBeans.get(i).isShow){
							if(TextUtils.isEmpty(personalDetail.languageIndex)){
								personalDetail.language=categoryItemBeans.get(i).name;
								personalDetail.languageIndex=categoryItemBeans.get(i).id;
							}else{
								personalDetail.language=personalDetail.language+","+categoryItemBeans.get(i).name;
								personalDetail.languageIndex=personalDetail.languageIndex+","+categoryItemBeans.get(i).id;
							}
							length++;
						}
					}
					// The first entry's type decides whether this is the language list, so the
					// list must not be empty here; only type 10 updates the language label.
					if(categoryItemBeans.get(0).type==10){
						if(!TextUtils.isEmpty(personalDetail.languageIndex)){
							// With more than three choices the label shows "多语言", but
							// personalDetail still keeps the full joined lists.
							if(length>3){
								tvLanguage.setText("多语言");
							}else{
								tvLanguage.setText(personalDetail.language);
							}
							tvLanguage.setTextColor(getResources().getColor(R.color.select_value_highlight_font_color));
						}else{
							// With nothing chosen, languageIndex becomes "-1", language stays "",
							// and the placeholder "请选择" is set as the label's text, not as a hint.
							personalDetail.languageIndex="-1";
							tvLanguage.setText("请选择");
							tvLanguage.setTextColor(getResources().getColor(R.color.table_inner_border_color));
						}
					
					}
					// The dialog closes only when the list is non-null; with a null list, confirm
					// does nothing.
					dialog.cancel();
				}
			}
		});
		
		// A new adapter is built over the same list each time the dialog opens.
		moreDataAdapter=new MoreDataAdapter(this, R.layout.recuit_choose_more_list_item, categoryItemBeans);
		lvAllCategory.setAdapter(moreDataAdapter);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
		
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);  
	        dialog.show();  
	}
	

	/**
	 * Draws each option highlighted or plain by its isShow flag, and flips the flag when tapped.
	 * The click handler flips the flag on languageItemBeans at the same position, so it matches
	 * the drawn item when the adapter holds that list, as it does for the language dialog.
	 */
	class MoreDataAdapter extends ArrayAdapter<CategoryItemBean> {
		int resourceId;
		LayoutInflater inflater;
		public MoreDataAdapter(Context context, int resource,
				List<CategoryItemBean> objects) {
			super(context, resource, objects);
			resourceId = resource;
			// The context must be an Activity, or this cast throws ClassCastException.
			inflater =((Activity) context).getLayoutInflater();
		}
		@Override
		public View getView(final int position,  View convertView, ViewGroup parent) {
			final CategoryItemBean categoryItemBean = getItem(position);
			if(convertView==null){
				convertView=inflater.inflate(resourceId, parent,false);  
			}
			final TextView tvCategory = (TextView) ViewHolder.get(convertView,R.id.tvCategory);
			final RelativeLayout rlTitle = (RelativeLayout) ViewHolder.get(convertView,R.id.rlTitle);
			tvCategory.setText(categoryItemBean.name);
			// Both branches set both colors, so a recycled row never keeps the look of the item it
			// showed before.
			if(categoryItemBean.isShow){
				rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_selected_background_color));
				tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));
			}else{
				rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_noraml_background_color));
				tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_noraml_font_color));
			}
			rlTitle.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The tapped row's colors are changed directly, with no notifyDataSetChanged,
					// and the new flag is what confirm reads later.
					if(languageItemBeans.get(position).isShow){
						rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_noraml_background_color));
						tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_noraml_font_color));
						languageItemBeans.get(position).isShow=false;
					}else{
						rlTitle.setBackgroundColor(getResources().getColor(R.color.multi_select_list_selected_background_color));
						tvCategory.setTextColor(getResources().getColor(R.color.multi_select_list_selected_font_color));
						languageItemBeans.get(position).isShow=true;
					}
				}
			});
			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	/**
	 * Household-place dialog, built from addressItemBeans as it stands when opened, since the
	 * province reply may not have arrived yet. It assigns the dialog and lvAllCategory fields, not
	 * locals.
	 */
	private void showDialogHomePlace() {
        View viewD = this.getLayoutInflater().inflate(
                R.layout.home_place_choose_dialog, null);
        dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
        lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
		ImageView ivDBack=(ImageView) viewD.findViewById(R.id.ivBack);
		ivDBack.setVisibility(View.VISIBLE);
		// Tapping the root layout dismisses the dialog without changing anything.
		viewD.findViewById(R.id.rlRoot).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		ivDBack.setImageResource(R.drawable.icon_close);
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText("城市");
		isSecond = false;
		AddressAdapter addressAdapter = new AddressAdapter(this,addressItemBeans,
				new AddressAdapter.AddressItemClickEvent() {
					@Override
					public void eventType(AddressItemBean categoryBean) {
						// A pick stores the province_id, sends the entry's title as house_hold,
						// and shows it on the household label.
						province_id=categoryBean.province_id;
						personalDetail.house_hold=categoryBean.title;
						int color= getResources().getColor(R.color.default_highlight_color);
						changeTextViewStatus(tvKoseki, personalDetail.house_hold, color);
						dialog.dismiss();
					}
				});
		lvAllCategory.setAdapter(addressAdapter);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height = LayoutParams.MATCH_PARENT;
		viewD.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {
		            @Override  
		            public void onClick(View v) {  
		                dialog.cancel();  
		            }  
		        });
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);  
	        dialog.show();  
	}
	
	/**
	 * These static accessors take an activity instance and read or replace its private state or
	 * call its private dialog builders; they add no logic of their own.
	 */
	public static PersonalDetail getPersonalDetail(PersonalInfoActivity activity) {
		return activity.personalDetail;
	}

	public static String getResumeId(PersonalInfoActivity activity) {
		return activity.resumeId;
	}

	public static WheelMain getWheelMain(PersonalInfoActivity activity) {
		return activity.wheelMain;
	}

	public static Dialog getDialog(PersonalInfoActivity activity) {
		return activity.dialog;
	}

	public static Handler getLoadHandler(PersonalInfoActivity activity) {
		return activity.handlerUpdate;
	}

	public static AddressResp getAddressResp(PersonalInfoActivity activity) {
		return activity.addressProvinceResp;
	}

	public static void setAddressResp(PersonalInfoActivity activity, AddressResp resp) {
		activity.addressProvinceResp = resp;
	}

	public static List<AddressItemBean> getAddressItems(PersonalInfoActivity activity) {
		return activity.addressItemBeans;
	}

	/**
	 * The next household dialog uses the list set here; a later successful province reply then
	 * clears and refills that same list in place.
	 */
	public static void setAddressItems(PersonalInfoActivity activity, List<AddressItemBean> items) {
		activity.addressItemBeans = items;
	}

	public static List<CategoryItemBean> getCategories(PersonalInfoActivity activity) {
		return activity.languageItemBeans;
	}

	/**
	 * Sets the same field that a pick in the household-place dialog assigns.
	 */
	public static void setProvinceId(PersonalInfoActivity activity, String provinceId) {
		activity.province_id = provinceId;
	}

	public static boolean isTimeScrolled(PersonalInfoActivity activity) {
		return activity.timeScrolled;
	}

	/**
	 * Setting this to true makes the numeric wheel's change listener ignore changes until a scroll
	 * finishes and clears it.
	 */
	public static void setTimeScrolled(PersonalInfoActivity activity, boolean scrolled) {
		activity.timeScrolled = scrolled;
	}

	/**
	 * Only ever assigned, here and in the wheel listeners; no code in this class reads it.
	 */
	public static void setTimeChanged(PersonalInfoActivity activity, boolean changed) {
		activity.timeChanged = changed;
	}

	public static TextView getNameView(PersonalInfoActivity activity) {
		return activity.tvName;
	}

	public static TextView getPhoneView(PersonalInfoActivity activity) {
		return activity.tvPhone;
	}

	public static TextView getGenderView(PersonalInfoActivity activity) {
		return activity.tvSex;
	}

	public static TextView getAgeView(PersonalInfoActivity activity) {
		return activity.tvAge;
	}

	public static TextView getBirthdayView(PersonalInfoActivity activity) {
		return activity.tvBirthday;
	}

	public static TextView getHeightView(PersonalInfoActivity activity) {
		return activity.tvHeight;
	}

	public static TextView getWeightView(PersonalInfoActivity activity) {
		return activity.tvWeight;
	}

	public static TextView getMaritalView(PersonalInfoActivity activity) {
		return activity.tvMarriage;
	}

	public static TextView getHouseHoldView(PersonalInfoActivity activity) {
		return activity.tvKoseki;
	}

	public static TextView getWorkExpView(PersonalInfoActivity activity) {
		return activity.tvExperience;
	}

	public static TextView getDegreeView(PersonalInfoActivity activity) {
		return activity.tvEducationLevel;
	}

	public static TextView getLanguageView(PersonalInfoActivity activity) {
		return activity.tvLanguage;
	}

	/**
	 * Also starts the shared fade animation on the view.
	 */
	public static void updateText(PersonalInfoActivity activity, TextView textView, String name, int color) {
		activity.changeTextViewStatus(textView, name, color);
	}

	/**
	 * The raw list must hold CategoryItemBean entries; each entry's type picks the label and field
	 * its choice updates.
	 */
	public static void showCategoryDialog(PersonalInfoActivity activity, List list, String title) {
		activity.showDialog(list, title);
	}

	/**
	 * The list must be non-empty, and its first entry must be of type 10 for the language label
	 * and fields to change.
	 */
	public static void showListDialog(PersonalInfoActivity activity, List list, String title) {
		activity.showSelectMoreDialog(list, title);
	}

	/**
	 * Type 4 or 5 gives a unit and updates height or weight, and type 1 updates age; initData must
	 * lie between start and end for the opening wheel index to be valid.
	 */
	public static void showNumberDialog(PersonalInfoActivity activity, int type, int start, int end, int initData, String title) {
		activity.showDialogMultSeletion(type, start, end, initData, title);
	}

	/**
	 * Opening this replaces the wheelMain field with a new picker.
	 */
	public static void showBirthdayDialog(PersonalInfoActivity activity) {
		activity.showDialogBirthday();
	}

	/**
	 * Opens the place dialog with the province entries loaded so far.
	 */
	public static void showCityDialog(PersonalInfoActivity activity) {
		activity.showDialogHomePlace();
	}
}

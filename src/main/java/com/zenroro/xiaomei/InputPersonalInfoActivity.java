/*
 * Runs a screen for editing a resume's basic personal details. init reads the resume passed in the
 * Intent and saved user preferences, fills the display views, and copies each known value into a
 * PersonalDetail object. It wires each row to a listener class that receives this activity and
 * opens a picker dialog or an editing screen. Edited values come back through the static
 * show-dialog helpers, or through onActivityResult as custom result codes. A photo goes from the
 * camera (request 1) through a crop (request 3), or straight from the album file (request 5), to a
 * decoded bitmap that is saved and uploaded; saveResume then posts the shared request map. Helper
 * classes reach the activity's private and protected state only through the static accessors.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
import com.zenroro.xiaomei.bean.PreviewResumeInfo;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ImageDispose;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.WheelMain;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

import unnamed.PhotoUploadHandler;
import unnamed.GenderClickListener;
import unnamed.ShowDialogClickListener;
import unnamed.HeightClickListener2;
import unnamed.WeightClickListener2;
import unnamed.MaritalStatusClickListener2;
import unnamed.ProvinceClickListener;
import unnamed.CityClickListener;
import unnamed.WorkExperienceClickListener3;
import unnamed.EducationClickListener3;
import unnamed.LanguageClickListener3;
import unnamed.EmptyMessageHandler;
import unnamed.NameClickListener;
import unnamed.PhoneClickListener;
import unnamed.CancelDialogClickListener5;
import unnamed.CategoryItemClickListener4;
import unnamed.CancelPickerClickListener2;
import unnamed.EmptyWheelChangedListener2;
import unnamed.DismissDialogClickListener5;
import unnamed.InputConfirmClickListener;
import unnamed.WheelValueChangedListener;
import unnamed.WheelItemClickListener4;
import unnamed.PreviewResumeHandler2;
import unnamed.WheelScrollListener;
import unnamed.DismissPickerClickListener2;
import unnamed.BirthdayConfirmClickListener2;
import unnamed.BirthdayUpdateEventListener;
import unnamed.CancelBirthdayClickListener;
import unnamed.LanguageSelectListener;
import unnamed.DialogCancelListener2;
import unnamed.ResumeStepClickListener;
import unnamed.ProvinceItemClickListener;
import unnamed.BackKeyListener2;
import unnamed.ProvinceResponseHandler2;
import unnamed.CancelPopupListener;
import unnamed.DialogCloseListener;
import unnamed.PhotoDialogAlbumListener;
import unnamed.CameraCaptureListener;
import unnamed.CityResponseHandler2;
import unnamed.LayoutPreDrawListener;
import unnamed.FinishClickListener;
import unnamed.SubmitResumeListener;
import unnamed.LogoClickListener2;
import unnamed.CategoryAdapter3;

/**
 * The many static getters and setters below all take the activity as their first argument. They
 * let the separately defined listener and handler classes read and write this instance's fields,
 * so those classes and this activity share one set of state.
 */
@SuppressWarnings("unused")
public class InputPersonalInfoActivity extends BaseActivity
{
	/**
	 * Copied from the Intent's resume info in init and also put into the shared request map under
	 * "resume_id", so every later post through that map carries it.
	 */
	protected String resumeId;

	protected ImageView backButton;

	protected TextView titleView;

	private RelativeLayout rootLayout;

	protected RelativeLayout photoLayout;

	protected ImageView logoImage;

	protected TextView fullNameView;

	protected TextView phoneView;

	protected TextView genderView;

	protected TextView ageView;

	protected TextView birthdayView;

	protected TextView heightView;

	protected TextView weightView;

	protected TextView maritalStatusView;

	protected TextView houseHoldView;

	protected TextView presentAddressView;

	protected TextView workExperienceView;

	protected TextView highestDegreeView;

	protected TextView languageView;

	protected TextView dutyTimeView;

	private TextView presentAddressEditView;

	protected TextView expectedJobPlaceView;

	protected TextView expectedJobPositionView;

	private TextView extraView;

	/**
	 * Null until showBirthdayDialog first runs; each call replaces it with a new WheelMain bound
	 * to that dialog's view.
	 */
	protected WheelMain datePicker;

	/**
	 * Created in init and filled from preferences, the Intent's resume and later edits; fields
	 * whose source is empty or "0" are left unset.
	 */
	protected PersonalDetail personalDetail;

	/**
	 * Built in init with twelve entries, all of type 10, whose ids run "0" to "11" in list order.
	 */
	protected List<CategoryItemBean> languageList;

	private PreviewResumeInfo previewResumeInfo;

	/**
	 * Starts false; markInitialized sets it to true and nothing in this class sets it back.
	 */
	private boolean initialized = false;

	/**
	 * Replaced by a new Dialog on every showCityDialog call, along with the two list views below
	 * it.
	 */
	protected Dialog cityDialog;

	protected ListView provinceListView;

	protected ListView cityListView;

	private AddressResp addressResp;

	/**
	 * showCityDialog fills the province list only when this is non-null and has at least one
	 * entry; otherwise the list gets no adapter.
	 */
	private List<AddressItemBean> addressList;

	private int logoWidth;

	/**
	 * Replaced on every showMultiSelectDialog call, so it always belongs to the most recently
	 * opened multi-select dialog.
	 */
	private CategoryAdapter3 categoryAdapter;

	private AnimationController animationController = new AnimationController(
			this);

	protected String provinceId;

	protected String cityId;

	private String provinceName;

	private String cityName;

	/**
	 * Set to the path returned by ImageDispose.saveMyBitmap after request 3 or 5, and sent as the
	 * image path by uploadPhoto.
	 */
	private String savedPhotoPath;

	/**
	 * onCreate rebuilds this as a file URI under external storage named after tempName; cropUri is
	 * parsed from the same string.
	 */
	private String imagePath = "";

	private Bitmap photoBitmap;

	private String logoUrl;

	/**
	 * Starts empty; both setUploadedLogoUrl and setPhotoFileName write it, and saveResume copies
	 * it into "logo_1" when photoKey is "logo1".
	 */
	private String uploadedLogoUrl = "";

	private String pendingStringX = "";

	private String pendingStringY = "";

	private int requestPage = 0;

	/**
	 * onCreate sets this twice and keeps the second value; the camera result (request 1) crops
	 * this file and the crop result (request 3) reads it back.
	 */
	private Uri cropUri;

	/**
	 * Fixed file location that request 5 decodes directly, with no crop step.
	 */
	private Uri chooseUri;

	private String tempName;

	/**
	 * Tells dealSecond whether the second list level is showing; showCityDialog resets it to false
	 * each time it opens.
	 */
	private boolean secondPageShown;

	/**
	 * Set by showPhotoDialog. The value "logo1" picks the 4:5 crop and makes saveResume add
	 * "logo_1"; an empty value makes saveResume refuse to post.
	 */
	protected String photoKey;

	protected ImageView photoView;

	private DisplayImageOptions imageOptions;

	/**
	 * Loaded in onCreate, so setAnimatedText needs onCreate to have run first; the one Animation
	 * instance is shared by every view it animates.
	 */
	private Animation slideAnimation;

	/**
	 * Written through setWheelChanged; wheelScrolled below has two pairs of accessors that reach
	 * the same field.
	 */
	private boolean wheelChanged = false;

	private boolean wheelScrolled = false;

	/**
	 * Each static accessor reads or writes exactly one field of the given activity and does no
	 * checks, so views read before init has run are still null.
	 */
	public static ImageView getLogoImage( InputPersonalInfoActivity activity )
	{
		return activity.logoImage;
	}

	public static TextView getFullNameView( InputPersonalInfoActivity activity )
	{
		return activity.fullNameView;
	}

	public static TextView getPhoneView( InputPersonalInfoActivity activity )
	{
		return activity.phoneView;
	}

	public static TextView getGenderView( InputPersonalInfoActivity activity )
	{
		return activity.genderView;
	}

	public static TextView getAgeView( InputPersonalInfoActivity activity )
	{
		return activity.ageView;
	}

	public static TextView getBirthdayView( InputPersonalInfoActivity activity )
	{
		return activity.birthdayView;
	}

	public static TextView getHeightView( InputPersonalInfoActivity activity )
	{
		return activity.heightView;
	}

	public static TextView getWeightView( InputPersonalInfoActivity activity )
	{
		return activity.weightView;
	}

	public static TextView getMaritalStatusView(
			InputPersonalInfoActivity activity )
	{
		return activity.maritalStatusView;
	}

	public static TextView getHouseHoldView( InputPersonalInfoActivity activity )
	{
		return activity.houseHoldView;
	}

	public static TextView getPresentAddressView(
			InputPersonalInfoActivity activity )
	{
		return activity.presentAddressView;
	}

	public static TextView getWorkExperienceView(
			InputPersonalInfoActivity activity )
	{
		return activity.workExperienceView;
	}

	public static TextView getHighestDegreeView(
			InputPersonalInfoActivity activity )
	{
		return activity.highestDegreeView;
	}

	public static TextView getLanguageView( InputPersonalInfoActivity activity )
	{
		return activity.languageView;
	}

	public static WheelMain getDatePicker( InputPersonalInfoActivity activity )
	{
		return activity.datePicker;
	}

	public static PersonalDetail getPersonalDetail(
			InputPersonalInfoActivity activity )
	{
		return activity.personalDetail;
	}

	public static String getResumeId( InputPersonalInfoActivity activity )
	{
		return activity.resumeId;
	}

	public static List getLanguageList( InputPersonalInfoActivity activity )
	{
		return activity.languageList;
	}

	public static void setAddressResp( InputPersonalInfoActivity activity,
			AddressResp resp )
	{
		activity.addressResp = resp;
	}

	public static AddressResp getAddressResp( InputPersonalInfoActivity activity )
	{
		return activity.addressResp;
	}

	public static void setAddressList( InputPersonalInfoActivity activity,
			List list )
	{
		activity.addressList = list;
	}

	public static List getAddressList( InputPersonalInfoActivity activity )
	{
		return activity.addressList;
	}

	public static ListView getProvinceListView(
			InputPersonalInfoActivity activity )
	{
		return activity.provinceListView;
	}

	public static ListView getCityListView( InputPersonalInfoActivity activity )
	{
		return activity.cityListView;
	}

	public static RelativeLayout getRootLayout(
			InputPersonalInfoActivity activity )
	{
		return activity.rootLayout;
	}

	/**
	 * The pair isInitialized and markInitialized is the only access to the initialized flag from
	 * outside the class.
	 */
	public static boolean isInitialized( InputPersonalInfoActivity activity )
	{
		return activity.initialized;
	}

	public static void markInitialized( InputPersonalInfoActivity activity )
	{
		activity.initialized = true;
	}

	public static Dialog getCityDialog( InputPersonalInfoActivity activity )
	{
		return activity.cityDialog;
	}

	public static void setLogoWidth( InputPersonalInfoActivity activity,
			int width )
	{
		activity.logoWidth = width;
	}

	public static int getLogoWidth( InputPersonalInfoActivity activity )
	{
		return activity.logoWidth;
	}

	public static AnimationController getAnimationController(
			InputPersonalInfoActivity activity )
	{
		return activity.animationController;
	}

	public static void setProvinceId( InputPersonalInfoActivity activity,
			String value )
	{
		activity.provinceId = value;
	}

	public static void setCityId( InputPersonalInfoActivity activity,
			String value )
	{
		activity.cityId = value;
	}

	public static void setProvinceName( InputPersonalInfoActivity activity,
			String value )
	{
		activity.provinceName = value;
	}

	public static String getProvinceName( InputPersonalInfoActivity activity )
	{
		return activity.provinceName;
	}

	public static void setCityName( InputPersonalInfoActivity activity,
			String value )
	{
		activity.cityName = value;
	}

	public static String getCityName( InputPersonalInfoActivity activity )
	{
		return activity.cityName;
	}

	public static String getSavedPhotoPath( InputPersonalInfoActivity activity )
	{
		return activity.savedPhotoPath;
	}

	public static String getImagePath( InputPersonalInfoActivity activity )
	{
		return activity.imagePath;
	}

	public static void setImagePath( InputPersonalInfoActivity activity,
			String value )
	{
		activity.imagePath = value;
	}

	/**
	 * Returns the same field that getPhotoFileName returns.
	 */
	public static String getUploadedLogoUrl( InputPersonalInfoActivity activity )
	{
		return activity.uploadedLogoUrl;
	}

	public static void setUploadedLogoUrl( InputPersonalInfoActivity activity,
			String url )
	{
		activity.uploadedLogoUrl = url;
	}

	public static Uri getCropUri( InputPersonalInfoActivity activity )
	{
		return activity.cropUri;
	}

	public static void setCropUri( InputPersonalInfoActivity activity, Uri uri )
	{
		activity.cropUri = uri;
	}

	public static Uri getChooseUri( InputPersonalInfoActivity activity )
	{
		return activity.chooseUri;
	}

	public static String getTempName( InputPersonalInfoActivity activity )
	{
		return activity.tempName;
	}

	public static void setTempName( InputPersonalInfoActivity activity,
			String name )
	{
		activity.tempName = name;
	}

	public static void setRequestPage( InputPersonalInfoActivity activity,
			int page )
	{
		activity.requestPage = page;
	}

	public static int getRequestPage( InputPersonalInfoActivity activity )
	{
		return activity.requestPage;
	}

	/**
	 * The three handler accessors return field-initializer objects, so they exist from
	 * construction, before onCreate runs.
	 */
	public static Handler getCropHandler( InputPersonalInfoActivity activity )
	{
		return activity.cropHandler;
	}

	public static Handler getAddressHandler( InputPersonalInfoActivity activity )
	{
		return activity.addressHandler;
	}

	public static Handler getPhotoHandler( InputPersonalInfoActivity activity )
	{
		return activity.photoHandler;
	}

	/**
	 * Prepares the photo file URIs. The view lookups are in init, not here.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		slideAnimation = AnimationUtils
				.loadAnimation( this, R.anim.shining_slide );
		cropUri = Uri.parse( "file:///sdcard/temp.jpg" );

		// The temp name is "X", a MMddHHmmss timestamp and a two-digit number. For example "X" +
		// "0315142530" + "47" gives "X031514253047", so the image path ends in
		// "/X031514253047xiaoma.jpg".
		tempName = generateTempFileName();
		imagePath = "file://" + Environment.getExternalStorageDirectory()
				+ "/" + tempName + "xiaoma.jpg";
		cropUri = Uri.parse( imagePath );
		chooseUri = Uri.parse( "file:///sdcard/temp.jpg" );

	}

	/**
	 * If the Intent has no "resumeInfo", a toast is shown and the activity finishes before any
	 * view is looked up, so every view field stays null. Otherwise the views are filled, the row
	 * listeners are attached and the province list is requested.
	 */
	@Override
	public void init()
	{

		// The same drawable is used while loading, for an empty URI and on failure, and images are
		// cached both in memory and on disc.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading( R.drawable.xiaomei_logo_white )
				.showImageForEmptyUri( R.drawable.xiaomei_logo_white )
				.showImageOnFail( R.drawable.xiaomei_logo_white )
				.cacheInMemory( true ).cacheOnDisc( true ).build();

		previewResumeInfo = (PreviewResumeInfo) getIntent()
				.getSerializableExtra( "resumeInfo" );

		if ( previewResumeInfo == null )
		{
			MentionUtil.showToast( this, "数据错误，稍后重试" );
			finish();
		}
		else
		{

			resumeId = previewResumeInfo.resume_id;
			// The inherited request map gets resume_id here and "type" further down; saveResume
			// posts this same map, so both keys travel with the resume update.
			map.put( "resume_id", resumeId );

			rootLayout = (RelativeLayout) findViewById( R.id.editResumeLayout );

			photoLayout = (RelativeLayout) findViewById( R.id.logoLayout );

			// Registers a pre-draw listener on the root layout; it receives the activity and can
			// reach the layout through getRootLayout and setLogoWidth.
			rootLayout.getViewTreeObserver().addOnPreDrawListener(
					new LayoutPreDrawListener( this ) );

			titleView = (TextView) findViewById( R.id.topTitleText );
			titleView.setText( "基本资料" );

			backButton = (ImageView) findViewById( R.id.topTitleReturnButton );

			logoImage = (ImageView) findViewById( R.id.basicLogoShow );

			backButton.setVisibility( View.VISIBLE );
			backButton.setOnClickListener( new FinishClickListener( this ) );

			fullNameView = (TextView) findViewById( R.id.basicFullNameShow );
			phoneView = (TextView) findViewById( R.id.basicPhoneShow );
			genderView = (TextView) findViewById( R.id.basicGenerShow );
			ageView = (TextView) findViewById( R.id.basicAgeShow );
			birthdayView = (TextView) findViewById( R.id.basicBirthdayShow );
			heightView = (TextView) findViewById( R.id.basicHeightShow );
			weightView = (TextView) findViewById( R.id.basicWeightShow );
			maritalStatusView = (TextView) findViewById( R.id.basicMaritalStatusShow );
			houseHoldView = (TextView) findViewById( R.id.basicHouseholdShow );
			presentAddressView = (TextView) findViewById( R.id.basicPreAddressShow );
			workExperienceView = (TextView) findViewById( R.id.basicWorkExperienceShow );
			highestDegreeView = (TextView) findViewById( R.id.basicHighestDegreeShow );
			languageView = (TextView) findViewById( R.id.basicLanguageShow );
			dutyTimeView = (TextView) findViewById( R.id.basicDutyTimeShow );
			presentAddressEditView = (TextView) findViewById( R.id.basicPreAddressEditView );
			expectedJobPlaceView = (TextView) findViewById( R.id.basicExpectJobPlaceShow );
			expectedJobPositionView = (TextView) findViewById( R.id.basicExpectJobPositionShow );
			extraView = (TextView) findViewById( R.id.basicMoreExtraShow );

			// 个人资料(可输入)
			personalDetail = new PersonalDetail();
			// Name, phone, gender and age always come from saved preferences, not from the
			// Intent's resume.
			String user_name = SharedPreferenceUtil.getInfoString( this,
					"user_name" );
			fullNameView.setText( user_name );
			personalDetail.full_name = user_name;
			String phone = SharedPreferenceUtil
					.getInfoString( this, "phone" );
			phoneView.setText( phone );
			// Only the copy sent to the server has spaces stripped. For example "138 0000 0000" is
			// shown as is but stored as "13800000000".
			personalDetail.mobile_phone = phone.replaceAll( " ", "" );
			String user_gender = SharedPreferenceUtil.getInfoString( this,
					"user_gender" );
			genderView.setText( user_gender );
			personalDetail.gender = user_gender;
			String user_age = SharedPreferenceUtil.getInfoString( this,
					"user_age" );
			personalDetail.age = user_age;
			ageView.setText( user_age + "岁" );

			// An empty height or "0" shows the hint and leaves personalDetail.height unset. "170"
			// is shown as "170cm" and stored as "170".
			if ( TextUtils.isEmpty( previewResumeInfo.height )
					|| previewResumeInfo.height.equals( "0" ) )
			{
				heightView.setHint( "选择身高" );
			}
			else
			{
				heightView.setText( previewResumeInfo.height + "cm" );
				personalDetail.height = previewResumeInfo.height;
			}

			if ( TextUtils.isEmpty( previewResumeInfo.weight )
					|| previewResumeInfo.weight.equals( "0" ) )
			{
				weightView.setHint( "选择体重" );
			}
			else
			{
				weightView.setText( previewResumeInfo.weight + "kg" );
				personalDetail.weight = previewResumeInfo.weight;
			}

			if ( TextUtils.isEmpty( previewResumeInfo.marital_status ) )
			{
				maritalStatusView.setHint( "请选择" );
			}
			else
			{
				maritalStatusView.setText( previewResumeInfo.marital_status );
				personalDetail.marital_status = previewResumeInfo.marital_status;
			}

			// The resume's logo_1 URL is loaded into the logo view with the options built above.
			imageLoader.displayImage( previewResumeInfo.logo_1, logoImage,
					imageOptions );

			// A resume birthday that is empty or starts with "0000" falls back to the birthday in
			// preferences.
			if ( TextUtils.isEmpty( previewResumeInfo.birthday )
					|| previewResumeInfo.birthday.startsWith( "0000" ) )
			{
				String birthday = SharedPreferenceUtil.getInfoString( this,
						"user_birthday" );
				// personalDetail.birthday takes the preference value even when it starts with
				// "0000", so "0000-00-00" leaves the hint showing while the detail still holds
				// "0000-00-00".
				personalDetail.birthday = birthday;
				if ( birthday.startsWith( "0000" ) )
				{
					birthdayView.setHint( "请选择" );
				}
				else
				{
					birthdayView.setText( birthday );
					personalDetail.birthday = birthday;
				}

			}
			else
			{
				// Only this branch replaces the age view with the resume's age, which has no "岁"
				// suffix appended.
				birthdayView.setText( previewResumeInfo.birthday );
				ageView.setText( previewResumeInfo.age );
				personalDetail.birthday = previewResumeInfo.birthday;
			}
			if ( TextUtils.isEmpty( previewResumeInfo.highest_degree ) )
			{
				highestDegreeView.setHint( "请选择" );
			}
			else
			{
				highestDegreeView.setText( previewResumeInfo.highest_degree );
				personalDetail.highest_degree = previewResumeInfo.highest_degree;
			}
			if ( TextUtils.isEmpty( previewResumeInfo.language ) )
			{
				languageView.setHint( "请选择" );
			}
			else
			{
				languageView.setText( previewResumeInfo.language );
				personalDetail.language = previewResumeInfo.language;
			}
			if ( TextUtils.isEmpty( previewResumeInfo.house_hold ) )
			{
				houseHoldView.setHint( "请选择" );
			}
			else
			{
				houseHoldView.setText( previewResumeInfo.house_hold );
				personalDetail.house_hold = previewResumeInfo.house_hold;
			}
			if ( TextUtils.isEmpty( previewResumeInfo.present_address ) )
			{
				presentAddressView.setHint( "请选择" );
			}
			else
			{
				presentAddressView.setText( previewResumeInfo.present_address );
				personalDetail.present_address = previewResumeInfo.present_address;
			}
			if ( TextUtils.isEmpty( previewResumeInfo.work_experience_min ) )
			{
				workExperienceView.setHint( "请选择" );
			}
			else
			{
				// both "0" means no experience set: leave the view as it is
				if ( !previewResumeInfo.work_experience_max.equals( "0" )
						|| !previewResumeInfo.work_experience_min.equals( "0" ) )
				{
					// Max "0" with a non-zero min, as "10年以上" stores, or max 10 with min 0, is
					// shown as the open-ended top bracket; any other non-zero pair shows the min in years.
					if ( ( previewResumeInfo.work_experience_max.equals( "0" )
							&& !previewResumeInfo.work_experience_min
									.equals( "0" ) )
							|| ( previewResumeInfo.work_experience_max.equals( "10" )
									&& previewResumeInfo.work_experience_min.equals( "0" ) ) )
					{
						workExperienceView.setText( "10年以上" );
					}
					else
					{
						workExperienceView
								.setText( previewResumeInfo.work_experience_min
										+ "年" );
					}
				}
				// All three experience fields are copied whenever min is non-empty, including the
				// "0"/"0" case where the view is left unchanged.
				personalDetail.work_experience_max = previewResumeInfo.work_experience_max;
				personalDetail.work_experience_min = previewResumeInfo.work_experience_min;
				personalDetail.work_experience_type = previewResumeInfo.work_experience_type;
			}

			// Each row listener is its own class that takes this activity and works through the
			// static accessors above.
			findViewById( R.id.basicSubmitResumeLayout )
					.setOnClickListener( new SubmitResumeListener( this ) );

			photoLayout.setOnClickListener( new LogoClickListener2( this ) );

			findViewById( R.id.basicGenerShowLayout )
					.setOnClickListener( new GenderClickListener( this ) );
			findViewById( R.id.basicBirthdayShowLayout )
					.setOnClickListener( new ShowDialogClickListener( this ) );
			findViewById( R.id.basicHeightShowLayout )
					.setOnClickListener( new HeightClickListener2( this ) );
			findViewById( R.id.basicWeightShowLayout )
					.setOnClickListener( new WeightClickListener2( this ) );
			findViewById( R.id.basicMaritalStatusShowLayout )
					.setOnClickListener( new MaritalStatusClickListener2( this ) );
			findViewById( R.id.basicHouseholdShowLayout )
					.setOnClickListener( new ProvinceClickListener( this ) );
			findViewById( R.id.basicPreAddressShowLayout )
					.setOnClickListener( new CityClickListener( this ) );
			findViewById( R.id.basicWorkExperienceShowLayout )
					.setOnClickListener( new WorkExperienceClickListener3( this ) );
			findViewById( R.id.basicHighestDegreeShowLayout )
					.setOnClickListener( new EducationClickListener3( this ) );
			findViewById( R.id.basicLanguageShowLayout )
					.setOnClickListener( new LanguageClickListener3( this ) );

			findViewById( R.id.basicFullNameShowLayout )
					.setOnClickListener( new NameClickListener( this ) );
			findViewById( R.id.basicPhoneShowLayout )
					.setOnClickListener( new PhoneClickListener( this ) );

			// The label is each entry's third argument; showListDialog and showMultiSelectDialog
			// can present this list.
			languageList = new ArrayList<CategoryItemBean>();
			languageList.add( new CategoryItemBean( 10, "" + 0, "普通话" ) );
			languageList.add( new CategoryItemBean( 10, "" + 1, "粤语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 2, "闽南语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 3, "四川话" ) );
			languageList.add( new CategoryItemBean( 10, "" + 4, "英语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 5, "韩语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 6, "日语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 7, "法语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 8, "俄语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 9, "西班牙语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 10, "意大利语" ) );
			languageList.add( new CategoryItemBean( 10, "" + 11, "阿拉伯语" ) );

			// "type" is added to the map that already holds resume_id before the province request
			// is posted; the reply is delivered to addressHandler.
			map.put( "type", "province" );
			CommonController.getInstance().postNoProgressDialog(
					"http://api.example/User/getAddress", map, this,
					addressHandler, AddressResp.class );

		}

	}

	/**
	 * 弹出单选列表
	 */
	public static void showCategoryDialog( InputPersonalInfoActivity activity,
			List list, String title )
	{
		// Builds a full-screen single-choice dialog. The title text, the cancel button and every
		// list item click each get a listener that holds this dialog.
		View dialogView = activity.getLayoutInflater().inflate( R.layout.recruit_choose_dialog,
				null );
		Dialog dialog = new Dialog( activity, R.style.dialog );

		ListView listView = (ListView) dialogView
				.findViewById( R.id.listView_province );
		((ImageView) dialogView.findViewById( R.id.ivDialogBack ))
				.setVisibility( View.VISIBLE );
		TextView titleText = (TextView) dialogView
				.findViewById( R.id.topTitleText );
		titleText.setText( title );
		titleText.setOnClickListener( new CancelDialogClickListener5( activity,
				dialog ) );
		listView.setAdapter( new CategoryAdapter( activity, list,
				new CategoryItemClickListener4( activity, dialog ) ) );

		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		// Content and window are both sized to fill the parent, and onWindowAttributesChanged
		// below pushes the changed attributes to the window.
		dialog.setContentView( dialogView, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations( R.style.datadialogstyle );
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;

		dialogView.findViewById( R.id.cancelButton ).setOnClickListener(
				new CancelPickerClickListener2( activity, dialog ) );
		dialog.onWindowAttributesChanged( lp );
		// Touching outside cancels the dialog, in addition to its own buttons.
		dialog.setCanceledOnTouchOutside( true );
		dialog.show();
	}

	/**
	 * Sets the text and colour first and then starts the shared slide animation, so the view shows
	 * the new value while it animates.
	 */
	public static void setAnimatedText( InputPersonalInfoActivity activity,
			TextView textView, String text, int color )
	{
		textView.setText( text );
		textView.setTextColor( color );
		textView.startAnimation( activity.slideAnimation );
	}

	public static void setWheelChanged( InputPersonalInfoActivity activity,
			boolean changed )
	{
		activity.wheelChanged = changed;
	}

	public static boolean isWheelScrolled( InputPersonalInfoActivity activity )
	{
		return activity.wheelScrolled;
	}

	public static void setWheelScrolled( InputPersonalInfoActivity activity,
			boolean scrolled )
	{
		activity.wheelScrolled = scrolled;
	}

	/**
	 * 弹出数字选择（type 4 为身高, 5 为体重）
	 */
	public static void showNumberPickerDialog(
			InputPersonalInfoActivity activity, int type, int minValue,
			int maxValue, int currentValue, String title )
	{
		// Builds a wheel picker over the numbers minValue to maxValue. Type 4 shows "cm", type 5
		// shows "kg", and any other type shows no unit.
		View dialogView = activity.getLayoutInflater().inflate( R.layout.time_layout,
				null );
		Dialog dialog = new Dialog( activity, R.style.dialog );

		TextView titleText = (TextView) dialogView
				.findViewById( R.id.topTitleText );
		titleText.setText( title );
		TextView unitText = (TextView) dialogView.findViewById( R.id.tvMaxUnit );
		if ( type == 4 )
		{
			unitText.setText( "cm" );
		}
		else if ( type == 5 )
		{
			unitText.setText( "kg" );
		}
		dialogView.findViewById( R.id.rlDialogTop ).setOnClickListener(
				new DismissDialogClickListener5( activity, dialog ) );

		// valueText starts at currentValue, and the wheel and confirm listeners all receive it
		// together with minValue, so the text can track the wheel.
		TextView valueText = (TextView) dialogView.findViewById( R.id.tvMax );
		titleText.setText( title );
		valueText.setTypeface( Common.getTypeFace( activity ) );
		valueText.setText( "" + currentValue );
		dialogView.findViewById( R.id.btnConfirm ).setOnClickListener(
				new InputConfirmClickListener( activity, valueText, type,
						dialog ) );

		WheelView wheelView = (WheelView) dialogView.findViewById( R.id.mins );
		wheelView.setViewAdapter( new NumericWheelAdapter( activity, minValue,
				maxValue, "%02d" ) );
		// The wheel index is an offset from minValue. For example min 140 and current 165 select
		// item 25; a currentValue outside the range gives an index outside the adapter.
		wheelView.setCurrentItem( currentValue - minValue );
		// Two changing listeners are attached, and both run on every value change.
		wheelView.addChangingListener( new EmptyWheelChangedListener2( activity ) );
		wheelView.addChangingListener( new WheelValueChangedListener( activity,
				wheelView, minValue, valueText ) );
		wheelView.addClickingListener( new WheelItemClickListener4( activity ) );
		wheelView.addScrollingListener( new WheelScrollListener( activity,
				wheelView, minValue, valueText ) );

		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setContentView( dialogView, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations( R.style.datadialogstyle );
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged( lp );
		dialog.setCanceledOnTouchOutside( true );
		dialog.show();
	}

	/**
	 * 弹出生日选择
	 */
	public static void showBirthdayDialog( InputPersonalInfoActivity activity )
	{
		View dialogView = activity.getLayoutInflater().inflate( R.layout.birthday_layout,
				null );
		Dialog dialog = new Dialog( activity, R.style.dialog );

		((TextView) dialogView.findViewById( R.id.topTitleText ))
				.setText( "设置生日" );
		dialogView.findViewById( R.id.rlDialogTop ).setOnClickListener(
				new DismissPickerClickListener2( activity, dialog ) );
		TextView dateText = (TextView) dialogView.findViewById( R.id.tvTimeBirthday );
		dateText.setTypeface( Common.getTypeFace( activity ) );
		dialogView.findViewById( R.id.btnConfirm ).setOnClickListener(
				new BirthdayConfirmClickListener2( activity, dialog ) );

		// A new WheelMain is created for each dialog; its update listener writes into this
		// dialog's dateText.
		activity.datePicker = new WheelMain( dialogView,
				new BirthdayUpdateEventListener( activity, dateText ), activity );
		// While the hint is showing, getText returns an empty string, which sends this to the
		// default branch.
		String birthday = activity.birthdayView.getText().toString();
		// 未选择生日时默认 1990-06-15（年份从 1940 起算）
		if ( birthday.equals( "请选择" ) || TextUtils.isEmpty( birthday ) )
		{
			dateText.setText( "1990-06-15" );
			// The offsets are zero-based from 1940 for the year and from 1 for month and day: 1990
			// − 1940 = 50, June → 5, the 15th → 14.
			activity.datePicker.initDateTimePicker( 50, 5, 14 );
		}
		else
		{
			// Expects "yyyy-MM-dd" with three numeric parts. For example "1985-03-09" gives
			// offsets 45, 2, 8; any other shape makes indexing or parseInt throw.
			String[] dateParts = birthday.split( "-" );
			dateText.setText( birthday );
			activity.datePicker.initDateTimePicker(
					Integer.parseInt( dateParts[0] ) - 1940,
					Integer.parseInt( dateParts[1] ) - 1,
					Integer.parseInt( dateParts[2] ) - 1 );
		}

		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setContentView( dialogView, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations( R.style.datadialogstyle );
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged( lp );
		dialog.setCanceledOnTouchOutside( true );
		dialog.show();
	}

	/**
	 * 弹出多选列表
	 */
	public static void showMultiSelectDialog(
			InputPersonalInfoActivity activity, List list, String title )
	{
		// Builds a full-screen multi-select dialog. The confirm listener receives the same list
		// passed to the adapter, so the choices it reads are the ones shown.
		View dialogView = activity.getLayoutInflater().inflate( R.layout.recruit_choose_more_dialog,
				null );
		Dialog dialog = new Dialog( activity, R.style.dialog );

		ListView listView = (ListView) dialogView
				.findViewById( R.id.listView_province );
		RelativeLayout shadowLayout = (RelativeLayout) dialogView
				.findViewById( R.id.rlDialogTop );
		((TextView) dialogView.findViewById( R.id.topTitleText ))
				.setText( title );
		// The shadow area above the list gets its own listener holding this dialog.
		shadowLayout.setOnClickListener( new CancelBirthdayClickListener(
				activity, dialog ) );
		dialogView.findViewById( R.id.btnConfirm ).setOnClickListener(
				new LanguageSelectListener( activity, list, dialog ) );
		activity.categoryAdapter = new CategoryAdapter3( activity, activity,
				list );
		listView.setAdapter( activity.categoryAdapter );

		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.setContentView( dialogView, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations( R.style.datadialogstyle );
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;

		dialogView.findViewById( R.id.cancelButton ).setOnClickListener(
				new DialogCancelListener2( activity, dialog ) );
		dialog.onWindowAttributesChanged( lp );
		dialog.setCanceledOnTouchOutside( true );
		dialog.show();
	}

	/**
	 * All five handlers are created at construction, each bound to this activity. uploadHandler
	 * gets the photo upload reply, saveHandler the resume update and addressHandler the province
	 * request; cropHandler and photoHandler are reached only through their accessors.
	 */
	protected Handler uploadHandler = new PhotoUploadHandler( this );

	protected Handler saveHandler = new EmptyMessageHandler( this );

	private Handler cropHandler = new PreviewResumeHandler2( this );

	protected Handler addressHandler = new ProvinceResponseHandler2( this );

	protected Handler photoHandler = new CityResponseHandler2( this );

	/**
	 * init's findViewById calls look up ids in this layout, so it must be set before init runs.
	 */
	@Override
	public void loadViewLayout()
	{
		setContentView( R.layout.editreruitwelcompic02 );

	}

	/**
	 * These three helpers are the outside access to secondPageShown, which dealSecond reads and
	 * clears.
	 */
	public static boolean isSecondPageShown( InputPersonalInfoActivity activity )
	{
		return activity.secondPageShown;
	}

	public static void resetSecondPage( InputPersonalInfoActivity activity )
	{
		activity.secondPageShown = false;
	}

	public static void setSecondPageShown( InputPersonalInfoActivity activity )
	{
		activity.secondPageShown = true;
	}

	/**
	 * 选择城市时弹出
	 */
	public static void showCityDialog( final InputPersonalInfoActivity activity )
	{

		// Every call inflates a new view and replaces cityDialog, provinceListView and
		// cityListView, so helper classes always see the dialog opened most recently.
		View dialogView = activity.getLayoutInflater().inflate(
				R.layout.select_position01, null );
		activity.cityDialog = new Dialog( activity, R.style.dialog );

		activity.provinceListView = (ListView) dialogView
				.findViewById( R.id.listView_province );
		activity.cityListView = (ListView) dialogView
				.findViewById( R.id.listView_city );
		ImageView leftButton = (ImageView) dialogView
				.findViewById( R.id.topTitleReturnButton );
		leftButton.setVisibility( View.VISIBLE );
		// 返回图片
		leftButton.setImageResource( R.drawable.xiaomei_zwg_back );
		TextView titleText = (TextView) dialogView
				.findViewById( R.id.topTitleText );

		RelativeLayout shadowLayout = (RelativeLayout) dialogView
				.findViewById( R.id.dialogShadowLayout );
		titleText.setText( "城市" );
		// Each opening starts on the first (province) level.
		activity.secondPageShown = false;

		shadowLayout.setOnClickListener( new ResumeStepClickListener( activity,
				leftButton ) );

		// Without a loaded addressList the province list is left empty; the dialog still opens.
		if ( activity.addressList != null && activity.addressList.size() > 0 )
		{
			AddressAdapter mAdapter = new AddressAdapter( activity,
					activity.addressList, new ProvinceItemClickListener(
							activity ) );
			activity.provinceListView.setAdapter( mAdapter );

		}

		// Back-key presses go to a listener holding the activity, which can use dealSecond and
		// secondPageShown to step back a level.
		activity.cityDialog.setOnKeyListener( new BackKeyListener2( activity ) );

		activity.cityDialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		activity.cityDialog.setContentView( dialogView,
				new ViewGroup.LayoutParams( LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT ) );

		Window dialogWindow = activity.cityDialog.getWindow();
		dialogWindow.setWindowAnimations( R.style.datadialogstyle );
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.FILL_PARENT;

		// The cancel button's listener receives only the activity, not the dialog, so it must
		// reach the dialog through getCityDialog.
		dialogView.findViewById( R.id.cancelButton ).setOnClickListener(
				new CancelPopupListener( activity ) );
		activity.cityDialog.onWindowAttributesChanged( lp );
		activity.cityDialog.setCanceledOnTouchOutside( true );
		activity.cityDialog.show();

	}

	public static String getPhotoKey( InputPersonalInfoActivity activity )
	{
		return activity.photoKey;
	}

	public static ImageView getPhotoView( InputPersonalInfoActivity activity )
	{
		return activity.photoView;
	}

	/**
	 * 弹出选择照片方式
	 */
	public static void showPhotoDialog( final InputPersonalInfoActivity activity,
			String key, ImageView imageView )
	{
		// The key and target view are stored before the dialog opens, because onActivityResult,
		// uploadPhoto and saveResume read them after the camera or album returns.
		activity.photoKey = key;
		activity.photoView = imageView;

		View dialogView = activity.getLayoutInflater().inflate(
				R.layout.dialog_select_head_photo, null );
		// Unlike the other dialogs, this one uses the spinner_dialog style and wraps its content
		// height instead of filling the screen.
		final Dialog dialog = new Dialog( activity, R.style.spinner_dialog );

		dialog.setContentView( dialogView, new ViewGroup.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT ) );

		Window window = dialog.getWindow();
		window.setWindowAnimations( R.style.datadialogstyle );// 添加动画
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.x = 0;// 新位置X坐标
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT; // 宽度
		lp.height = LayoutParams.WRAP_CONTENT; // 高度

		dialogView.findViewById( R.id.cancelButton ).setOnClickListener(
				new DialogCloseListener( activity, dialog ) );

		dialogView.findViewById( R.id.chooseFromAlbum ).setOnClickListener(
				new PhotoDialogAlbumListener( activity, dialog ) );

		dialogView.findViewById( R.id.caremaTakePicture ).setOnClickListener(
				new CameraCaptureListener( activity, dialog ) );

		dialog.onWindowAttributesChanged( lp );
		dialog.setCanceledOnTouchOutside( true );
		dialog.show();

	}

	/**
	 * Returns null if the URI cannot be opened or if BitmapFactory cannot decode the stream; the
	 * stream is closed in finally either way.
	 */
	private Bitmap decodeBitmapFromUri( Uri imageUri )
	{
		Bitmap logoBitmap = null;
		InputStream in = null;
		try
		{
			in = getContentResolver().openInputStream( imageUri );
			logoBitmap = BitmapFactory.decodeStream( in );
		}
		catch ( FileNotFoundException e )
		{
			e.printStackTrace();
		}
		finally
		{
			if ( in != null )
			{
				try
				{
					in.close();
				}
				catch ( IOException e )
				{
					e.printStackTrace();
				}
			}
		}

		return logoBitmap;
	}

	/**
	 * x becomes outputX, y and m become aspectX and aspectY, and outputY is x * m / y. The crop
	 * writes back over imageUri with return-data false, so case 3 reads the result from that file,
	 * not from the returned Intent.
	 */
	private void startCrop( Uri imageUri, int x, int y, int m )
	{

		final Intent rotaLogoIntent = new Intent( "com.android.camera.action.CROP" );
		rotaLogoIntent.setDataAndType( imageUri, "image/*" );
		rotaLogoIntent.putExtra( "crop", "true" );
		rotaLogoIntent.putExtra( "aspectX", y );
		rotaLogoIntent.putExtra( "aspectY", m );
		rotaLogoIntent.putExtra( "outputX", x );
		// outputY uses integer division. For example x 700, y 3, m 2 gives 700 × 2 / 3 = 466.
		rotaLogoIntent.putExtra( "outputY", x * m / y );

		rotaLogoIntent.putExtra( "scale", true );
		rotaLogoIntent.putExtra( MediaStore.EXTRA_OUTPUT, imageUri );
		rotaLogoIntent.putExtra( "return-data", false );
		rotaLogoIntent.putExtra( "outputFormat",
				Bitmap.CompressFormat.JPEG.toString() );
		rotaLogoIntent.putExtra( "noFaceDetection", true );
		startActivityForResult( rotaLogoIntent, 3 );
	}

	/**
	 * Results other than RESULT_OK are dispatched by resultCode, which editing screens use to
	 * return a field. RESULT_OK results are dispatched by requestCode for the photo steps.
	 */
	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		// The three log lines record the codes and Intent for every non-OK result before they are
		// dispatched.
		if ( resultCode != RESULT_OK )
		{
			Log.e( "EditReruitWelcomPicActivity", "requestCode = "
					+ requestCode );
			Log.e( "EditReruitWelcomPicActivity", "resultCode = " + resultCode );
			Log.e( "EditReruitWelcomPicActivity", "data = " + data );
			// 编辑页面以 resultCode 返回所编辑的字段
			switch ( resultCode )
			{
			// Codes 21 and 22 read extras from data, so those screens must return a non-null
			// Intent.
			case 21:
			{
				String title = data.getStringExtra( "title" );
				fullNameView.setText( title );
				personalDetail.full_name = title;
				break;
			}
			// The phone number is shown with its spaces but stored without them, the same as in
			// init.
			case 22:
			{
				String phone = data.getStringExtra( "phone" );
				phoneView.setText( phone );
				personalDetail.mobile_phone = phone.replaceAll( " ", "" );
				break;
			}
			// Codes 1000 to 1003 each read the "title" extra into one view and the matching
			// PersonalDetail field.
			case 1000:
			{
				String title = data.getStringExtra( "title" );
				dutyTimeView.setText( title );
				personalDetail.the_duty_time = title;
				break;
			}
			case 1001:
			{
				String title = data.getStringExtra( "title" );
				presentAddressEditView.setText( title );
				personalDetail.present_address = title;
				break;
			}
			case 1002:
			{
				String title = data.getStringExtra( "title" );
				expectedJobPlaceView.setText( title );
				personalDetail.expected_job_place = title;
				break;
			}
			case 1003:
			{
				String title = data.getStringExtra( "title" );
				expectedJobPositionView.setText( title );
				personalDetail.expected_job_position = title;
				break;
			}
			default:
				break;
			}
		}
		else
		{
			switch ( requestCode )
			{
			// A camera result never uploads directly; it always starts a crop, whose result
			// arrives as request 3.
			case 1:
			{
				// 拍照完成后裁剪
				Log.d( "EditReruitWelcomPicActivity",
						"TAKE_BIG_PICTURE: data = " + data );
				if ( photoKey.equals( "logo1" ) )
				{
					// "logo1" is cropped at a 4:5 aspect with outputX 400. outputY follows the
					// aspect, so that gives a 400×500 image.
					startCrop( cropUri, 400, 4, 5 );
					break;
				}
				// Every key other than "logo1" is cropped at 3:2 with outputX 700, which gives a
				// 700×466 image.
				startCrop( cropUri, 700, 3, 2 );
				break;
			}
			case 3:
			{
				Log.d( "EditReruitWelcomPicActivity",
						"CROP_BIG_PICTURE: data = " + data );
				// The crop wrote its output over cropUri, so the result is read from that file.
				if ( cropUri != null )
				{
					// decodeBitmapFromUri returns null when the file cannot be opened; then a
					// toast is shown and nothing is saved or uploaded.
					photoBitmap = decodeBitmapFromUri( cropUri );
					if ( photoBitmap == null )
					{
						MentionUtil.showToast( this, "上传失败，稍后重试" );
						break;
					}
					// Requests 3 and 5 both save under the name "photo.jpg" before uploading.
					savedPhotoPath = ImageDispose.saveMyBitmap( photoBitmap,
							"photo.jpg" );
					uploadPhoto();
				}
				break;
			}
			case 5:
			{
				Log.d( "EditReruitWelcomPicActivity",
						"CHOOSE_BIG_PICTURE: data = " + data );
				if ( cropUri != null )
				{
					// The album result is read from the fixed chooseUri file, not from the
					// returned Intent.
					photoBitmap = decodeBitmapFromUri( chooseUri );
					if ( photoBitmap == null )
					{
						MentionUtil.showToast( this, "上传失败，稍后重试" );
						break;
					}
					savedPhotoPath = ImageDispose.saveMyBitmap( photoBitmap,
							"photo.jpg" );
					uploadPhoto();
				}
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Sends a one-entry list whose name is photoKey and whose path is savedPhotoPath, so both must
	 * already be set; the reply goes to uploadHandler.
	 */
	private void uploadPhoto()
	{
		List<UploadImageInfo> imageList = new ArrayList<UploadImageInfo>();
		UploadImageInfo imageInfo = new UploadImageInfo();
		imageInfo.imageName = photoKey;
		imageInfo.imagePath = savedPhotoPath;
		imageList.add( imageInfo );
		CommonController.getInstance().LiteHttp(
				"http://api.example/User/addResumePhoto", this,
				uploadHandler, imageList, BaseBean.class );
	}

	/**
	 * 如果是第二级界面则返回第一级, 否则关闭对话框
	 */
	public void dealSecond( Dialog genderDialog,
			AnimationController animationController, ListView hideListView,
			ListView showListView )
	{
		// On the second level, the shown list slides out to the right and the hidden one slides
		// back in from the left, each call passing 500 and 0, and the dialog stays open. On the
		// first level, the dialog is cancelled.
		if ( secondPageShown )
		{ // 如果是第二级界面
			animationController.slideRightOut( showListView, 500, 0 );
			animationController.slideLeftIn( hideListView, 500, 0 );

			// Clearing the flag here means the next back action closes the dialog instead of
			// animating again.
			secondPageShown = false;
		}
		else
		{
			genderDialog.cancel();
		}
	}

	public static String getTempFileName()
	{
		return generateTempFileName();
	}

	private static String generateTempFileName()
	{
		String tempName = "X"
				+ new SimpleDateFormat( "MMddHHmmss" ).format( new Date() );
		// Math.random() * 89 lies in [0, 89), so the cast gives 0 to 88 and adding 10 gives 10 to
		// 98, always two digits.
		int randomIndex = (int) ( Math.random() * 89 ) + 10;
		tempName += randomIndex;
		return tempName;
	}

	/**
	 * Posts the shared map only when a photo key has been set; otherwise it shows a toast and
	 * sends nothing.
	 */
	public static void saveResume( InputPersonalInfoActivity activity )
	{
		if ( !TextUtils.isEmpty( activity.photoKey ) )
		{
			// Only the "logo1" key adds "logo_1", using the uploaded URL, which is empty if no
			// upload reply has set it; other keys post the map without a logo field.
			if ( activity.photoKey.equals( "logo1" ) )
			{
				activity.logoUrl = activity.uploadedLogoUrl;
				activity.map.put( "logo_1", activity.logoUrl );
			}
			// The map already holds resume_id and "type" from init, plus anything helper classes
			// have added through the inherited map.
			CommonController.getInstance().post(
					"https://api.example/User/updateResume",
					activity.map,
					activity, activity.saveHandler,
					BaseBean.class );
		}
		else
		{
			MentionUtil.showToast( activity, "上传失败，稍后重试" );
		}

	}

	/**
	 * Same as setAnimatedText.
	 */
	public static void setTextWithAnimation( InputPersonalInfoActivity activity,
			TextView textView, String text, int color )
	{
		setAnimatedText( activity, textView, text, color );
	}

	/**
	 * Always opens the multi-select dialog, not the single-choice one.
	 */
	public static void showListDialog( InputPersonalInfoActivity activity,
			List list, String title )
	{
		showMultiSelectDialog( activity, list, title );
	}

	/**
	 * Returns the same view as getLogoImage.
	 */
	public static ImageView getLogoView( InputPersonalInfoActivity activity )
	{
		return activity.logoImage;
	}

	/**
	 * Writes the same field as setUploadedLogoUrl, so the last of the two calls decides the
	 * "logo_1" value.
	 */
	public static void setPhotoFileName( InputPersonalInfoActivity activity,
			String name )
	{
		activity.uploadedLogoUrl = name;
	}

	public static String getPhotoFileName( InputPersonalInfoActivity activity )
	{
		return activity.uploadedLogoUrl;
	}

	/**
	 * Reads and writes the same flag as isWheelScrolled and setWheelScrolled.
	 */
	public static boolean isWheelScrolling( InputPersonalInfoActivity activity )
	{
		return activity.wheelScrolled;
	}

	public static void setWheelScrolling( InputPersonalInfoActivity activity,
			boolean scrolling )
	{
		activity.wheelScrolled = scrolling;
	}
}

/*
 * Account screen that shows the cached user profile and lets the user edit nickname, real name,
 * birthday, gender and avatar, next to a push switch and an exit entry. onCreate reads the cached
 * UserIndexResp and fills the views that init looks up, while listener and handler classes built
 * with this activity reach its private fields through the public static accessors. Birthday,
 * gender and photo-source choices open dialogs from static helpers. Picture results return through
 * onActivityResult: a camera shot is sent to a crop activity, and the cropped or picked image is
 * decoded, saved and uploaded, with uploadHandler getting the reply.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.bean.UserIndexResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ImageDispose;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.SlipButton;
import com.zenroro.xiaomei.view.WheelMain;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.UploadLogoHandler;
import unnamed.TrueNameClickListener;
import unnamed.AvatarContainerClickListener;
import unnamed.AvatarImageClickListener;
import unnamed.BirthdayClickListener;
import unnamed.AccountGenderClickListener;
import unnamed.BirthdayTitleClickListener;
import unnamed.BirthdayAbandonClickListener;
import unnamed.BirthdayDateChangeListener;
import unnamed.GenderDialogCancelClickListener;
import unnamed.FemaleGenderClickListener;
import unnamed.UserInfoUpdateHandler;
import unnamed.MaleGenderClickListener;
import unnamed.DismissDialogClickListener4;
import unnamed.GalleryClickListener;
import unnamed.CameraCaptureClickListener2;
import unnamed.PushOffClickListener;
import unnamed.FinishActivityClickListener3;
import unnamed.ClearDataClickListener;
import unnamed.PushToggleClickListener;
import unnamed.ActivityHookClickListener;
import unnamed.CloseActivityClickListener;
import unnamed.NickNameEditClickListener;

public class AcountActivity extends BaseActivity {

	private TextView titleView;
	private ImageView backButton;
	private TextView userNameView;
	private TextView trueNameView;
	private TextView nickNameView;
	private ImageView backgroundImageView;

	private ImageView avatarView;
	private TextView genderView;
	private TextView birthdayView;

	/**
	 * Profile loaded from the cache in onCreate; the name results in onActivityResult write into
	 * this same object, so later readers see the edited values.
	 */
	private UserIndexResp userInfo;

	private SlipButton pushSwitch;

	/**
	 * Static accessors like this one take the activity as an argument so that classes outside this
	 * one, such as the click listeners, can read or set its private fields.
	 */
	public static SlipButton getPushSwitch(AcountActivity activity) {
		return activity.pushSwitch;
	}

	public static TextView getGenderView(AcountActivity activity) {
		return activity.genderView;
	}

	public static UserIndexResp getUserInfo(AcountActivity activity) {
		return activity.userInfo;
	}

	public static ImageView getAvatarView(AcountActivity activity) {
		return activity.avatarView;
	}

	private String photoPath;

	public static String getPhotoPath(AcountActivity activity) {
		return activity.photoPath;
	}

	private String fileNamePrefix;

	public static void setFileNamePrefix(AcountActivity activity, String fileNamePrefix) {
		activity.fileNamePrefix = fileNamePrefix;
	}

	public static String getFileNamePrefix(AcountActivity activity) {
		return activity.fileNamePrefix;
	}

	private WheelMain datePicker;

	public static WheelMain getDatePicker(AcountActivity activity) {
		return activity.datePicker;
	}

	public static TextView getBirthdayView(AcountActivity activity) {
		return activity.birthdayView;
	}

	/**
	 * Target file for the crop step: the camera branch of onActivityResult passes it to the crop
	 * activity both as input data and as the "output" extra.
	 */
	private Uri cropOutputUri;

	public static void setImageFileUrl(AcountActivity activity, String imageFileUrl) {
		activity.imageFileUrl = imageFileUrl;
	}

	public static String getImageFileUrl(AcountActivity activity) {
		return activity.imageFileUrl;
	}

	private String imageFileUrl = "";

	public static String getPendingText(AcountActivity activity) {
		return activity.pendingText;
	}

	public static void setPendingText(AcountActivity activity, String pendingText) {
		activity.pendingText = pendingText;
	}

	private String pendingText = "";

	public static void setCropOutputUri(AcountActivity activity, Uri cropOutputUri) {
		activity.cropOutputUri = cropOutputUri;
	}

	private Uri pickedImageUri;

	public static Uri getCropOutputUri(AcountActivity activity) {
		return activity.cropOutputUri;
	}

	public static Uri getPickedImageUri(AcountActivity activity) {
		return activity.pickedImageUri;
	}

	public static DisplayImageOptions getImageOptions(AcountActivity activity) {
		return activity.imageOptions;
	}

	private DisplayImageOptions imageOptions;

	public static Handler getImageHandler(AcountActivity activity) {
		return activity.imageHandler;
	}

	/**
	 * Both handlers are created during construction with this activity, before onCreate runs;
	 * uploadHandler is the one passed to the logo upload request.
	 */
	private Handler imageHandler = new UserInfoUpdateHandler(
			this);

	private Handler uploadHandler = new UploadLogoHandler(
			this);

	/**
	 * Loaded in onCreate and used by setTextWithAnimation, so that helper needs onCreate to have
	 * run first.
	 */
	private Animation slideAnimation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slideAnimation = AnimationUtils.loadAnimation(AcountActivity.this,
				R.anim.slide_right_in);
		cropOutputUri = Uri.parse("file:///sdcard/temp.jpg");

		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_male)
				.showImageForEmptyUri(R.drawable.head_male)
				.showImageOnFail(R.drawable.head_male).cacheInMemory(true)
				.cacheOnDisc(true).build();
		// Unique prefix: 'X', ten digits of month, day, hour, minute and second, then two random
		// digits, so 13 characters in all.
		fileNamePrefix = buildUniqueName();
		imageFileUrl = "file://" + Environment.getExternalStorageDirectory()
				+ "/" + fileNamePrefix + "xiaoma.jpg";
		// Replaces the temp-file URI set a few lines up, so the crop output goes to the unique
		// file named by imageFileUrl.
		cropOutputUri = Uri.parse(imageFileUrl);
		pickedImageUri = Uri.parse("file:///sdcard/temp.jpg");
		// The profile comes from the cache under "userIndexResp"; if nothing is cached the views
		// keep their layout defaults.
		userInfo = (UserIndexResp) mCache
				.getAsObject("userIndexResp");
		if (userInfo != null) {
			userNameView.setText(userInfo.list.company.user_name);
			trueNameView.setText(userInfo.list.company.true_name);
			nickNameView.setText(userInfo.list.company.nick_name);
			// An empty birthday, or one starting with "0000", counts as unset and shows the
			// placeholder; the birthday dialog checks for the same placeholder.
			if (!TextUtils.isEmpty(userInfo.list.company.birthday)
					&& !userInfo.list.company.birthday.startsWith("0000")) {
				birthdayView.setText(userInfo.list.company.birthday);
			} else {
				birthdayView.setText("请选择");
			}
			genderView.setText(userInfo.list.company.gender);
			// Avatar is loaded only if the view exists; imageOptions shows the head_male drawable
			// while loading, for an empty URL and on failure.
			if (avatarView != null) {
				imageLoader.displayImage(userInfo.list.company.logo, avatarView,
						imageOptions);
			}
		}
	}

	public static void showPushCloseDialog(AcountActivity acountActivity) {
		TextView tv = new TextView(acountActivity);
		tv.setText("关闭推送，您将无法收到面试通知，以及最新活动");
		tv.setTextColor(acountActivity.getResources().getColor(
				R.color.edit_text_hint));
		acountActivity.myDialog = new MyDialog(acountActivity, "提示",
				"关闭推送，您将无法收到面试通知，以及最新活动", new PushOffClickListener(
						acountActivity));
		acountActivity.myDialog.show();
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.activity_acount);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a background image path saved while another screen was open is
		// shown on return; an empty string hides the view.
		String imagePath = SharedPreferenceUtil.getInfoString(this, "");
		if (!TextUtils.isEmpty(imagePath)) {
			imageLoader.displayImage(imagePath, backgroundImageView);
			backgroundImageView.setVisibility(View.VISIBLE);
		} else {
			backgroundImageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void init() {
		genderView = (TextView) findViewById(R.id.gender_view);
		birthdayView = (TextView) findViewById(R.id.birthday_view);
		backButton = (ImageView) findViewById(R.id.header_back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new FinishActivityClickListener3(
				AcountActivity.this));
		titleView = (TextView) findViewById(R.id.title_view);
		genderView = (TextView) findViewById(R.id.gender_view);
		userNameView = (TextView) findViewById(R.id.user_name_view);
		trueNameView = (TextView) findViewById(R.id.true_name_view);
		nickNameView = (TextView) findViewById(R.id.nick_name_view);
		avatarView = (ImageView) findViewById(R.id.avatar);
		backgroundImageView = (ImageView) findViewById(R.id.background_view);
		pushSwitch = (SlipButton) findViewById(R.id.push_switch);
		pushSwitch.setChecked(true);
		titleView.setText("账号");
		findViewById(R.id.exit).setOnClickListener(
				new ClearDataClickListener(AcountActivity.this));

		findViewById(R.id.push_view).setOnClickListener(
				new PushToggleClickListener(AcountActivity.this));
		findViewById(R.id.rlSex).setOnClickListener(
				new ActivityHookClickListener(AcountActivity.this));
		findViewById(R.id.abandon).setOnClickListener(
				new CloseActivityClickListener(AcountActivity.this));
		findViewById(R.id.nick_name_cotainer).setOnClickListener(
				new NickNameEditClickListener(AcountActivity.this));
		findViewById(R.id.true_name_container).setOnClickListener(
				new TrueNameClickListener(AcountActivity.this));
		findViewById(R.id.avatar_container).setOnClickListener(
				new AvatarContainerClickListener(AcountActivity.this));
		avatarView.setOnClickListener(new AvatarImageClickListener(
				AcountActivity.this));
		findViewById(R.id.birthday_container).setOnClickListener(
				new BirthdayClickListener(AcountActivity.this));
		findViewById(R.id.gender_container).setOnClickListener(
				new AccountGenderClickListener(AcountActivity.this));
	}

	public static void showBirthdayDialog(AcountActivity activity) {
		LayoutInflater mInflater = activity.getLayoutInflater();
		View dialogView = mInflater.inflate(R.layout.dialog_birthday, null);
		final Dialog dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
		((ImageView) dialogView.findViewById(R.id.img))
				.setVisibility(View.GONE);
		TextView titleView = (TextView) dialogView
				.findViewById(R.id.title_view);
		RelativeLayout dialogTitle = (RelativeLayout) dialogView
				.findViewById(R.id.dialog_title);
		titleView.setText("设置生日");
		dialogTitle.setOnClickListener(new BirthdayTitleClickListener(
				activity, dialog));
		TextView textView = (TextView) dialogView.findViewById(R.id.text_view);
		textView.setTypeface(Common.getTypeFace(activity));
		dialogView.findViewById(R.id.abandon).setOnClickListener(
				new BirthdayAbandonClickListener(
						activity, dialog));
		activity.datePicker = new WheelMain(dialogView, new BirthdayDateChangeListener(
				activity, textView), activity);
		// Reads the date back from birthdayView, which expects "yyyy-MM-dd" unless it holds the
		// placeholder.
		String date = activity.birthdayView.getText().toString();
		if (!TextUtils.isEmpty(date) && !date.equals("请选择")) {
			String[] dates = date.split("-");
			textView.setText(date);
			// Wheel indexes count from 1940 and from zero: "1995-03-08" gives 1995-1940=55, 3-1=2
			// and 8-1=7.
			activity.datePicker.initDateTimePicker(Integer.parseInt(dates[0]) - 1940,
					Integer.parseInt(dates[1]) - 1,
					Integer.parseInt(dates[2]) - 1);
		} else {
			textView.setText("1989-07-15");
			// With no birthday set, the default "1989-07-15" maps to 1989-1940=49, month 7-1=6 and
			// day 15-1=14.
			activity.datePicker.initDateTimePicker(49, 6, 14);
		}

		// On Android a window feature must be requested before content is set on the dialog, so
		// this call stays ahead of setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialogView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);

		WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
		attributes.width = LayoutParams.FILL_PARENT;
		attributes.height = LayoutParams.FILL_PARENT;

		// Hands the edited attributes back to the dialog so the full-screen width and height are
		// applied.
		dialog.onWindowAttributesChanged(attributes);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();

	}

	public static void showGenderPickerDialog(AcountActivity activity) {
		LayoutInflater mInflater = activity.getLayoutInflater();
		View dialogView = mInflater.inflate(R.layout.dialog_demo, null);
		final Dialog dialog = new Dialog(activity, R.style.UserHeaderChoose);
		dialog.setContentView(dialogView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// The y offset is the full display height, and the width fills the screen, so the sheet is
		// placed at the bottom edge at full width.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(
				new GenderDialogCancelClickListener(activity, dialog));

		dialogView.findViewById(R.id.nv_view).setOnClickListener(
				new FemaleGenderClickListener(activity, dialog));
		/* 男性 */
		dialogView.findViewById(R.id.male_view).setOnClickListener(
				new MaleGenderClickListener(activity, dialog));
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	/*
	 * 图片底部dialog
	 */
	public static void showPhotoSourceDialog(final AcountActivity activity) {
		LayoutInflater mInflater = activity.getLayoutInflater();
		View dialogView = mInflater.inflate(R.layout.dialog_photo_source, null);
		final Dialog dialog = new Dialog(activity, R.style.UserHeaderChoose);
		dialog.setContentView(dialogView, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// Same bottom-sheet placement as the gender picker, with gallery and camera entries.
		lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = LayoutParams.FILL_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		dialogView.findViewById(R.id.dialog_cancel).setOnClickListener(
				new DismissDialogClickListener4(activity, dialog));

		dialogView.findViewById(R.id.gallery).setOnClickListener(
				new GalleryClickListener(activity, dialog));
		dialogView.findViewById(R.id.camera).setOnClickListener(
				new CameraCaptureClickListener2(activity, dialog));
		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	private Bitmap photoBitmap;

	/**
	 * Opens the URI through the content resolver and decodes it in one pass; returns null if the
	 * file cannot be opened or decodeStream cannot decode it. The stream is closed in finally, and
	 * a failure to close is only printed.
	 */
	private Bitmap decodeUriToBitmap(Uri selectedImage) {
		Bitmap image = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(selectedImage);
			image = BitmapFactory.decodeStream(in);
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

		return image;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Name results use their own result codes (101 for request 7, 21 for request 6) and update
		// both the view and the cached profile.
		if (requestCode == 7) {
			if (resultCode == 101) {
				String nickName = data.getStringExtra("title");
				nickNameView.setText(nickName);
				if (userInfo != null) {
					userInfo.list.company.nick_name = nickName;
				}
			}
		} else if (requestCode == 6) {
			if (resultCode == 21) {
				String userName = data.getStringExtra("title");
				trueNameView.setText(userName);
				if (userInfo != null) {
					userInfo.list.company.true_name = userName;
				}
			}
		}
		// RESULT_OK is -1, so the custom codes above also fall into this logging branch; only the
		// picture codes 1, 3 and 5 do work below.
		if (resultCode != RESULT_OK) {
			Log.e("HomeFragment", "requestCode = " + requestCode);
			Log.e("HomeFragment", "resultCode = " + resultCode);
			Log.e("HomeFragment", "data = " + data);
		} else {
			switch (requestCode) {
			case 1:
				Log.d("HomeFragment", "TAKE_BIG_PICTURE: data = " + data);
				Uri cameraImageUri = cropOutputUri;
				// Camera result: send the captured file to the system crop action with request 3,
				// asking for a square 1:1 crop scaled to 450x450 JPEG, written to the same URI
				// instead of returned as data.
				Intent cameraCropIntent = new Intent("com.android.camera.action.CROP");
				cameraCropIntent.setDataAndType(cameraImageUri, "image/*");
				cameraCropIntent.putExtra("crop", "true");
				cameraCropIntent.putExtra("aspectX", 1);
				cameraCropIntent.putExtra("aspectY", 1);
				cameraCropIntent.putExtra("outputX", 450);
				cameraCropIntent.putExtra("outputY", 450);
				cameraCropIntent.putExtra("scale", true);
				cameraCropIntent.putExtra("output", cameraImageUri);
				cameraCropIntent.putExtra("return-data", false);
				cameraCropIntent.putExtra("outputFormat",
						Bitmap.CompressFormat.JPEG.toString());
				cameraCropIntent.putExtra("noFaceDetection", true);
				startActivityForResult(cameraCropIntent,
						3);
				break;
			// Crop result: decode the cropped file, save it as "photo.jpg" (photoPath holds the
			// path saveMyBitmap returns) and upload it.
			case 3:
				Log.d("HomeFragment", "CROP_BIG_PICTURE: data = " + data);
				if (cropOutputUri != null) {
					photoBitmap = decodeUriToBitmap(cropOutputUri);
					photoPath = ImageDispose.saveMyBitmap(photoBitmap,
							"photo.jpg");
					uploadUserLogo();
				}
				break;
			// Gallery result: decodes pickedImageUri rather than the crop target, then saves and
			// uploads it like the crop case.
			case 5:
				Log.d("HomeFragment", "CHOOSE_BIG_PICTURE: data = " + data);
				if (cropOutputUri != null) {
					photoBitmap = decodeUriToBitmap(pickedImageUri);
					photoPath = ImageDispose.saveMyBitmap(photoBitmap,
							"photo.jpg");
					uploadUserLogo();
				}

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Sets text and color, then plays the slide-in animation loaded in onCreate on the given view.
	 */
	public static void setTextWithAnimation(AcountActivity acountActivity,
			TextView textView, String text, int color) {
		textView.setText(text);
		textView.setTextColor(color);
		textView.startAnimation(acountActivity.slideAnimation);
	}

	/**
	 * Builds a one-entry list, naming the image "userLogo" at photoPath, and posts it through
	 * CommonController; the reply is parsed as BaseBean and delivered to uploadHandler.
	 */
	private void uploadUserLogo() {
		List<UploadImageInfo> imageInfos = new ArrayList<UploadImageInfo>();
		UploadImageInfo imageInfo = new UploadImageInfo();
		imageInfo.imageName = "userLogo";
		imageInfo.imagePath = photoPath;
		imageInfos.add(imageInfo);
		CommonController.getInstance().LiteHttp(
				"http://api.app.example/User/uploadUserLogo", this,
				uploadHandler, imageInfos, BaseBean.class);
	}

	/**
	 * Public entry point to the same name builder, for code outside this class.
	 */
	public static String generateUniqueName() {
		return buildUniqueName();
	}

	/**
	 * Ten-digit timestamp from "MMddHHmmss" plus a two-digit random suffix after an 'X'; names
	 * made within the same second differ only by that suffix.
	 */
	private static String buildUniqueName() {
		SimpleDateFormat formatter = new SimpleDateFormat("MMddHHmmss");
		// 获取当前时间，进行转换
		Date date = new Date();
		String timeStamp = formatter.format(date);
		// 两位随机数
		String random = String.valueOf((int) (Math.random() * 89 + 10));
		String imageNameDefault = "X" + timeStamp + random;
		return imageNameDefault;
	}

	/**
	 * Avatar taps reuse the photo-source dialog with its gallery and camera choices.
	 */
	public static void showAvatarPickerDialog(AcountActivity activity) {
		showPhotoSourceDialog(activity);
	}
}

/*
 * Drives a settings screen for a "waiting for work" profile. It asks the server for the saved
 * profile when created, shows five selectable rows plus an on/off switch, and opens full-screen
 * picker dialogs. Listener and handler objects in another package get the activity as a
 * constructor argument. Its private fields and views are reached through the public static
 * accessors, many of which come in pairs that read or write the same field. Closing goes through
 * finishWithWaitWorkState, which returns result code 100 with the in-memory waiting flag.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.WaittingWorkResp;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.SlipButton;

import java.util.List;

import unnamed.BaseResultHandler;
import unnamed.CancelDialogClickListener3;
import unnamed.CategoryItemSelectListener2;
import unnamed.CloseDialogClickListener;
import unnamed.ConfirmSelectionListener;
import unnamed.CurrentStateClickListener;
import unnamed.DismissDialogClickListener3;
import unnamed.DutyTimeClickListener;
import unnamed.ExpectedPositionClickListener;
import unnamed.ExpectedSalaryClickListener2;
import unnamed.HideDialogClickListener;
import unnamed.SubmitResumeClickListener;
import unnamed.ToggleWaitingClickListener;
import unnamed.WaitWorkAdapter;
import unnamed.WaitWorkDataHandler;
import unnamed.WaitWorkFinishClickListener;
import unnamed.WorkModeClickListener;

/**
 * Several field pairs are aliased by the static accessors: textWork is also returned as the
 * current-state text, textSalary as the working-mode text, textCity as the position text,
 * textIndustry as the salary text, and waitWorkName/waitWorkId as the position names/ids.
 */
public class WaitWorkActivity extends BaseActivity {

	private RelativeLayout layoutWork;
	private RelativeLayout layoutSalary;
	private RelativeLayout layoutCity;
	private RelativeLayout layoutIndustry;
	private RelativeLayout layoutTime;

	private TextView textWork;
	private TextView textSalary;
	private TextView textCity;
	private TextView textIndustry;
	private TextView textTime;

	private TextView titleText;
	private ImageView backImage;

	/**
	 * Holds the parsed server response once outside code stores it through setWorkResp or
	 * setWaitWorkResp, which both write this field.
	 */
	private WaittingWorkResp workResp;
	private String waitWorkName;
	private String waitWorkId;
	private WaitWorkAdapter workAdapter;
	private Animation loadingAnimation;

	/**
	 * Built during field initialization with the activity reference, before onCreate runs; it is
	 * the handler passed to the profile request below.
	 */
	private Handler waitWorkHandler = new WaitWorkDataHandler(WaitWorkActivity.this);
	/**
	 * Second handler exposed only through getPopupHandler and getUpdateHandler, both returning
	 * this same object.
	 */
	private Handler popupHandler = new BaseResultHandler(WaitWorkActivity.this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request is sent after super.onCreate. It is given waitWorkHandler as the receiver
		// and WaittingWorkResp.class as the response type, so the reply reaches the handler, not
		// this method.
		CommonController.getInstance().post("http://api.jobs.example/User/getWaittingWork", map, this, waitWorkHandler, WaittingWorkResp.class);
	}

	private SlipButton waitWorkSwitch;

	/**
	 * Defaults to false. This is the value handed back on finish, and nothing here ties it to the
	 * switch's checked state; it changes only through setWaitWorkOpen or setWaiting.
	 */
	private boolean waitWorkOpen;

	@Override
	public void init() {

		// One Animation instance is loaded here and reused by every setAnimatedText call.
		loadingAnimation = AnimationUtils.loadAnimation(WaitWorkActivity.this, R.anim.loading_animation);

		titleText = (TextView) findViewById(R.id.header_title);
		titleText.setText("等工作");

		backImage = (ImageView) findViewById(R.id.action_back);
		backImage.setVisibility(View.VISIBLE);

		layoutWork = (RelativeLayout) findViewById(R.id.layout_work);
		layoutSalary = (RelativeLayout) findViewById(R.id.layout_salary);
		layoutCity = (RelativeLayout) findViewById(R.id.layout_city);
		layoutIndustry = (RelativeLayout) findViewById(R.id.layout_industry);
		layoutTime = (RelativeLayout) findViewById(R.id.layout_time);

		textWork = (TextView) findViewById(R.id.text_work);
		textSalary = (TextView) findViewById(R.id.text_salary);
		textCity = (TextView) findViewById(R.id.text_city);
		textIndustry = (TextView) findViewById(R.id.text_industry);
		textTime = (TextView) findViewById(R.id.text_time);

		backImage.setOnClickListener(new WaitWorkFinishClickListener(
				WaitWorkActivity.this));
		// Looks up save_btn in the activity layout; the picker dialog's save_btn is found
		// separately on its own inflated view.
		findViewById(R.id.save_btn).setOnClickListener(
				new SubmitResumeClickListener(WaitWorkActivity.this));

		waitWorkSwitch = (SlipButton) findViewById(R.id.slip_button_waitwork);
		waitWorkSwitch
				.setOnClickListener(new ToggleWaitingClickListener(WaitWorkActivity.this));

		layoutWork.setOnClickListener(new CurrentStateClickListener(
				WaitWorkActivity.this));
		// The salary-named row opens a work-mode listener, and layoutIndustry below gets the
		// expected-salary listener; the field names do not match what each row is used for.
		layoutSalary
				.setOnClickListener(new WorkModeClickListener(WaitWorkActivity.this));
		layoutCity
				.setOnClickListener(new ExpectedPositionClickListener(WaitWorkActivity.this));
		layoutIndustry
				.setOnClickListener(new ExpectedSalaryClickListener2(WaitWorkActivity.this));
		layoutTime
				.setOnClickListener(new DutyTimeClickListener(WaitWorkActivity.this));

		// Reads the key "isOpenWaitWork", treating a key that was never stored as false. The same
		// string is later used as the extra name in the result intent.
		if (SharedPreferenceUtil.getInfoBoolean(WaitWorkActivity.this,
				"isOpenWaitWork", false)) {
			waitWorkSwitch.setChecked(true);
		} else {
			waitWorkSwitch.setChecked(false);
		}

	}

	@Override
	public void loadViewLayout() {
		// Must have run before init, because findViewById there finds views only after the content
		// view is set.
		setContentView(R.layout.activity_wait_work);
	}

	/**
	 * Builds a full-screen single-choice list dialog. Both the header title and the close area
	 * receive the dialog so they can act on it, and item selection is routed through a listener
	 * that also holds the dialog.
	 */
	public static void showCategoryDialog(final WaitWorkActivity activity,
			List exTypes, final String tag) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_category, null);
		// Each call creates a new Dialog; nothing keeps a reference to it after show, so only the
		// listeners can reach it.
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		ListView listView = (ListView) layout.findViewById(R.id.listview);
		ImageView arrowImage = (ImageView) layout
				.findViewById(R.id.arrow_image);
		arrowImage.setVisibility(View.VISIBLE);
		TextView textView = (TextView) layout.findViewById(R.id.header_title);
		textView.setText(tag);

		textView.setOnClickListener(new CancelDialogClickListener3(activity,
				dialog));

		listView.setAdapter(new CategoryAdapter(activity, exTypes,
				new CategoryItemSelectListener2(activity, dialog)));

		// requestWindowFeature has to come before setContentView; Android throws if a window
		// feature is requested after content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setContentView(layout, layoutParams);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.window_anim_slide_style);
		// Setting width and height on the attributes object alone does not resize the window; the
		// change takes effect when lp is passed to onWindowAttributesChanged just before show.
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		View closeLayout = layout
				.findViewById(R.id.close_layout);
		closeLayout.setOnClickListener(new CloseDialogClickListener(activity,
				dialog));

		dialog.onWindowAttributesChanged(lp);
		// Lets a tap outside the content cancel the dialog as well as the header and close views.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}

	/**
	 * Same construction as showCategoryDialog but with a different layout, a cancel row, and a
	 * save button. ConfirmSelectionListener receives the same exTypes list the adapter shows, so
	 * selections made through the adapter can be read from that list on confirm.
	 */
	public static void showWorkDialog(final WaitWorkActivity activity,
			List exTypes, final String tag) {
		LayoutInflater inflater = activity.getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog_choose_workmode, null);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		ListView listView = (ListView) layout.findViewById(R.id.listview);
		ImageView arrowImage = (ImageView) layout
				.findViewById(R.id.arrow_image);
		arrowImage.setVisibility(View.VISIBLE);
		TextView textView = (TextView) layout.findViewById(R.id.header_title);
		textView.setText(tag);

		RelativeLayout addLayout = (RelativeLayout) layout
				.findViewById(R.id.layout_cancel);
		addLayout
				.setOnClickListener(new DismissDialogClickListener3(activity, dialog));

		View doneButton = layout.findViewById(R.id.save_btn);
		doneButton.setOnClickListener(new ConfirmSelectionListener(activity,
				exTypes, dialog));

		// Overwrites activity.workAdapter on every call, so it always refers to the adapter of the
		// most recently opened work dialog. The activity is passed twice, once per constructor
		// parameter.
		activity.workAdapter = new WaitWorkAdapter(activity, activity, exTypes);

		listView.setAdapter(activity.workAdapter);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setContentView(layout, layoutParams);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.window_anim_slide_style);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;

		View closeLayout = layout
				.findViewById(R.id.close_layout);
		closeLayout.setOnClickListener(new HideDialogClickListener(activity,
				dialog));

		dialog.onWindowAttributesChanged(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	};

	/**
	 * Same field as getWaitWorkResp; either getter sees what either setter wrote.
	 */
	public static WaittingWorkResp getWorkResp(WaitWorkActivity activity) {
		return activity.workResp;
	}

	public static void setWorkResp(WaitWorkActivity activity,
			WaittingWorkResp workResp) {
		activity.workResp = workResp;
	}

	public static void setWaitWorkId(WaitWorkActivity activity, String waitWorkId) {
		activity.waitWorkId = waitWorkId;
	}

	public static SlipButton getWaitWorkSwitch(WaitWorkActivity activity) {
		return activity.waitWorkSwitch;
	}

	public static void setWaitWorkOpen(WaitWorkActivity activity,
			boolean waitWorkOpen) {
		activity.waitWorkOpen = waitWorkOpen;
	}

	public static boolean isWaitWorkOpen(WaitWorkActivity activity) {
		return activity.waitWorkOpen;
	}

	public static TextView getTextWork(WaitWorkActivity activity) {
		return activity.textWork;
	}

	public static TextView getTextSalary(WaitWorkActivity activity) {
		return activity.textSalary;
	}

	public static TextView getTextCity(WaitWorkActivity activity) {
		return activity.textCity;
	}

	public static TextView getTextIndustry(WaitWorkActivity activity) {
		return activity.textIndustry;
	}

	public static TextView getTextTime(WaitWorkActivity activity) {
		return activity.textTime;
	}

	/**
	 * Applies text and colour first, then replays the shared loading animation on that view. A
	 * view already animating is restarted with the same Animation object.
	 */
	public static void setAnimatedText(WaitWorkActivity activity,
			TextView text, String str, int color) {
		text.setText(str);
		text.setTextColor(color);
		text.startAnimation(activity.loadingAnimation);
	}

	/**
	 * Result code 100 and extra "isOpenWaitWork" carry waitWorkOpen, not the switch state and not
	 * the stored preference. Any caller reading the result must use that code and key.
	 */
	public static void finishWithWaitWorkState(WaitWorkActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("isOpenWaitWork", activity.waitWorkOpen);
		activity.setResult(100, intent);
		activity.finish();
	}

	public static void setWaitWorkName(WaitWorkActivity activity, String name) {
		activity.waitWorkName = name;
	}

	public static String getWaitWorkId(WaitWorkActivity activity) {
		return activity.waitWorkId;
	}

	public static String getWaitWorkName(WaitWorkActivity activity) {
		return activity.waitWorkName;
	}

	public static Handler getWaitWorkHandler(WaitWorkActivity activity) {
		return activity.waitWorkHandler;
	}

	public static Handler getPopupHandler(WaitWorkActivity activity) {
		return activity.popupHandler;
	}

	public static WaittingWorkResp getWaitWorkResp(WaitWorkActivity activity) {
		return activity.workResp;
	}

	public static void setWaitWorkResp(WaitWorkActivity activity,
			WaittingWorkResp workResp) {
		activity.workResp = workResp;
	}

	public static TextView getCurrentStateText(WaitWorkActivity activity) {
		return activity.textWork;
	}

	public static TextView getWorkingModeText(WaitWorkActivity activity) {
		return activity.textSalary;
	}

	public static TextView getPositionText(WaitWorkActivity activity) {
		return activity.textCity;
	}

	public static TextView getSalaryText(WaitWorkActivity activity) {
		return activity.textIndustry;
	}

	public static TextView getDutyTimeText(WaitWorkActivity activity) {
		return activity.textTime;
	}

	/**
	 * Alias of getWaitWorkName; the position name and wait-work name are one field.
	 */
	public static String getPositionNames(WaitWorkActivity activity) {
		return activity.waitWorkName;
	}

	public static void setPositionNames(WaitWorkActivity activity, String name) {
		activity.waitWorkName = name;
	}

	/**
	 * Alias of getWaitWorkId; setPositionIds and setWaitWorkId write the same field.
	 */
	public static String getPositionIds(WaitWorkActivity activity) {
		return activity.waitWorkId;
	}

	public static void setPositionIds(WaitWorkActivity activity, String id) {
		activity.waitWorkId = id;
	}

	/**
	 * Same SlipButton as getWaitWorkSwitch.
	 */
	public static SlipButton getWaitingCheckBox(WaitWorkActivity activity) {
		return activity.waitWorkSwitch;
	}

	public static boolean isWaiting(WaitWorkActivity activity) {
		return activity.waitWorkOpen;
	}

	public static void setWaiting(WaitWorkActivity activity, boolean waiting) {
		activity.waitWorkOpen = waiting;
	}

	public static Handler getLoadHandler(WaitWorkActivity activity) {
		return activity.waitWorkHandler;
	}

	public static Handler getUpdateHandler(WaitWorkActivity activity) {
		return activity.popupHandler;
	}

	/**
	 * Thin alias of setAnimatedText, so a selection also replays the loading animation on the
	 * given text view.
	 */
	public static void applySelection(WaitWorkActivity activity,
			TextView text, String str, int color) {
		setAnimatedText(activity, text, str, color);
	}

	/**
	 * Opens the work-mode style dialog, not the category dialog, passing the typed list where a
	 * raw List is expected.
	 */
	public static void showPositionDialog(WaitWorkActivity activity,
			List<CategoryItemBean> positions, String tag) {
		showWorkDialog(activity, positions, tag);
	}

	/**
	 * The resume was saved: hand the waiting state back to the caller and close.
	 */
	public static void onResumeUpdated(WaitWorkActivity activity) {
		// Adds no step of its own, so the returned flag is whatever waitWorkOpen holds when this
		// is called.
		finishWithWaitWorkState(activity);
	}
}

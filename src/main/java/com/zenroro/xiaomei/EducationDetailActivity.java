/*
 * Screen for adding or editing one education entry of a resume: school name, education level,
 * honors text, start and end month, and a derived duration. When a serialized item arrives in the
 * intent bundle, the form is prefilled from it and its id is sent with the post; otherwise the
 * entry is treated as new. Tapping a row opens a full-screen dialog, either a list for the level
 * or two wheels for year and month. Every value these dialogs set goes through
 * changeTextViewStatus, which recomputes the duration from the four year and month fields.
 * Submitting validates the form, fills the shared map that already holds resume_id and posts it;
 * the handler then finishes with result 51 on success or shows the server's error.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.bean.EducationlistItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

public class EducationDetailActivity extends BaseActivity {
	private TextView tvTop;
	private ImageView ivBack;
	private BootstrapButton btnAchieve;
	private EditText etHonor;// 荣誉
	private EditText etSchoolName;// 学校名称
	private TextView tvEducation;// 学历
	private TextView tvStartTime;// 开始时间
	private TextView tvStopTime;// 结束时间
	private TextView tvDuration;// 时长
	/**
	 * Null means a new entry is being added; when set, its fields prefill the form and its
	 * education_id is sent with the post.
	 */
	private EducationlistItem educationListItem;// 页面显示数据选中的item数据
	/**
	 * Read from the "resumeid" extra in onCreate and stored in the shared map as resume_id, so
	 * every submit carries it.
	 */
	private String resumeId;

	/**
	 * Fade-out animation started on each text view that changeTextViewStatus updates.
	 */
	private Animation aniout;

	/**
	 * These defaults, or an edited entry's times, are where the wheels start and what the duration
	 * is computed from until the user confirms a date.
	 */
	private int startYear = 2008;// 开始年
	private int startMouth = 5;// 开始月
	private int endYear = 2008;// 结束年
	private int endMouth = 5;// 结束月

	/**
	 * Set to false when a valid post is sent and back to true only when the handler gets the
	 * reply; submit clicks in between return early.
	 */
	private boolean isPostFinish = true;// 标识是否时提交之后的状态
	/**
	 * Checked with isPostFinish before a submit; the two-second timer started on each click sets
	 * it back to false.
	 */
	private boolean isClick = false;
	/**
	 * Receives the post's reply on the main thread, and msg.obj is cast to BaseBean without a
	 * check.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean resumeOutLineResp = (BaseBean) msg.obj;
			btnAchieve.setEnabled(true);
			isPostFinish = true;
			// A success value of 1 closes the screen with result code 51 and keeps the button
			// disabled meanwhile. Any other value re-enables the button and shows the server's
			// error text as a toast.
			if (resumeOutLineResp.success == 1) {
				btnAchieve.setEnabled(false);
				setResult(51);
				finish();
			} else {
				btnAchieve.setEnabled(true);
				MentionUtil.showToast(EducationDetailActivity.this,resumeOutLineResp.error);
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		aniout = AnimationUtils.loadAnimation(this, R.anim.fade_out_five_s);
		resumeId = getIntent().getStringExtra("resumeid");
		// map is reused by every submit, so the resume_id stored here goes out with each post.
		map.put("resume_id", resumeId);
	}
	
	@Override
	public void init() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		// Without the bundle or the key, educationListItem stays null and the screen stays in add
		// mode.
		if (bundle != null && bundle.containsKey("educationlistItem")) {
			educationListItem = (EducationlistItem) bundle.getSerializable("educationlistItem");
		}
		
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("教育经历");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EducationDetailActivity.this.finish();
			}
		});
		btnAchieve = (BootstrapButton) findViewById(R.id.btnAchieve);
		etHonor = (EditText) findViewById(R.id.etHonor);
		etSchoolName = (EditText) findViewById(R.id.etSchoolName);
		tvEducation = (TextView) findViewById(R.id.tvEducation);
		tvStartTime = (TextView) findViewById(R.id.tvStartTime);
		tvStopTime = (TextView) findViewById(R.id.tvStopTime);
		tvDuration = (TextView) findViewById(R.id.tvDuration);
		etHonor = (EditText) findViewById(R.id.etHonor);
		// The form is prefilled from the item's strings, and startYear, startMouth, endYear and
		// endMouth from its times, such as "2011年9月", so changing one time keeps the other.
		if (educationListItem != null) {
			etHonor.setText(educationListItem.content);
			etSchoolName.setText(educationListItem.school_name);
			tvEducation.setText(educationListItem.title);
			tvStartTime.setText(educationListItem.start_time);
			tvStopTime.setText(educationListItem.end_time);
			// "2011年9月" splits into "2011" and "9", because Java's split drops the trailing empty
			// piece after 月.
			String[] start = educationListItem.start_time.split("[年月]");
			String[] end = educationListItem.end_time.split("[年月]");
			startYear = Integer.parseInt(start[0]);
			startMouth = Integer.parseInt(start[1]);
			endYear = Integer.parseInt(end[0]);
			endMouth = Integer.parseInt(end[1]);
			tvDuration.setText(educationListItem.in_school_date);
			tvTop.setText("编辑教育信息");
		}else {
			tvTop.setText("添加教育信息");
		}
		// All four levels use type 8, the only type the list dialog's click handler writes into
		// tvEducation.
		findViewById(R.id.rlEducation).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<CategoryItemBean> EducationLevelItemBeans = new ArrayList<CategoryItemBean>();
				EducationLevelItemBeans.add(new CategoryItemBean(8, "1", "初中"));
				EducationLevelItemBeans.add(new CategoryItemBean(8, "2", "高中"));
				EducationLevelItemBeans.add(new CategoryItemBean(8, "3", "专科"));
				EducationLevelItemBeans.add(new CategoryItemBean(8, "4", "本科及以上"));
				showDialog(EducationLevelItemBeans, "学历");
			}
		});
		
		findViewById(R.id.rlStartTime).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The start-time picker offers years 1989 to the current year and opens on the last
				// chosen start year and month.
				showDialogChooseTime(25, 1989,Calendar.getInstance().get(Calendar.YEAR), startYear, startMouth, "起始时间");
			}
		});
		
		// Uses the same year range as the start picker and opens on the last chosen end year and
		// month; type 26 sends the confirmed value to the end fields.
		findViewById(R.id.rlStopTime).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialogChooseTime(26, 1989,Calendar.getInstance().get(Calendar.YEAR), endYear, endMouth, "结束时间");
			}
		});
		
		btnAchieve.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new timer is scheduled on each click; after 2000 ms it clears isClick and
				// cancels itself.
				final Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						isClick = false;
						timer.cancel();
					}
				};
				timer.schedule(task, 2000);
				if (!isPostFinish || isClick) {
					return;
				}
				isClick = false;
				// Network is checked before the form. School name, level and duration are then
				// checked in that order, and the first failure shows its toast and stops.
				if (Common.isNetAvailable(EducationDetailActivity.this)) {
					String schoolName = etSchoolName.getText().toString().trim();
					if (TextUtils.isEmpty(schoolName)) {
						MentionUtil.showToast(EducationDetailActivity.this, "请输入学校名字");
						return;
					}
					String educationString = tvEducation.getText().toString();
					// The text "选择学历" is treated as no level chosen.
					if (educationString.equals("选择学历")) {
						MentionUtil.showToast(EducationDetailActivity.this, "请选择学历");
						return;
					}
					// changeTextViewStatus writes "自动生成" back when the end is before the start, so
					// a reversed range is rejected here, and the same text counts as no duration
					// yet.
					if (tvDuration.getText().toString().equals("自动生成")) {
						MentionUtil.showToast(EducationDetailActivity.this, "请选择好时间");
						return;
					}
					// Cleared before the post so a second click during the request returns early.
					isPostFinish = false;
					// These keys overwrite earlier values in the shared map, so a retry after a
					// failed post sends the current form.
					map.put("school_name", schoolName);
					map.put("title", educationString);
					map.put("content", etHonor.getText().toString().trim());
					map.put("in_school_date", tvDuration.getText().toString());
					map.put("start_time", tvStartTime.getText().toString());
					map.put("end_time", tvStopTime.getText().toString());
					
					// Editing adds education_id; both branches post to the same endpoint with the
					// same handler and response class.
					if (educationListItem != null) {
						map.put("education_id", educationListItem.education_id);
						CommonController.getInstance().post("http://api.app.example/User/updateEducationExperience", map, EducationDetailActivity.this, handler, BaseBean.class);
					}else {
						CommonController.getInstance().post("http://api.app.example/User/updateEducationExperience", map, EducationDetailActivity.this, handler, BaseBean.class);
					}
					
				}else {
					MentionUtil.showToast(EducationDetailActivity.this, "网络错误，请稍后再试");
				}
				
			}
		});
	}
	
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.education_detail_activity);
	}
	
	/**
	 * 弹出自定义Dialog
	 */
	private void showDialog(List<CategoryItemBean> categoryItemBeans,String title) {
		// Builds a full-screen list dialog from the given items. The back icon dismisses it and
		// tapping the title cancels it.
		View viewD = getLayoutInflater().inflate(R.layout.recruit_choose_dialog, null);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		ListView lvAllCategory = (ListView) viewD.findViewById(R.id.lvAllCategory);
		ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivDialogBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		// The text color depends on the tapped item's name: "不限" gets the tips color and any other
		// name gets the highlight color. Only type 8 items are written, into tvEducation, and any
		// tap closes the dialog.
		CategoryAdapter categoryAdapter = new CategoryAdapter(this, categoryItemBeans, new CategoryAdapter.ItemClickEvent() {
			@Override
			public void eventType(CategoryItemBean categoryBean) {
				int color = 0;
				if (categoryBean.name.equals("不限")) {
					color = getResources().getColor(com.litesuits.http.R.color.select_tips_font_color);
				}else {
					color = getResources().getColor(com.litesuits.http.R.color.default_highlight_color);
				}
				if (categoryBean.type == 8) {
					// Going through changeTextViewStatus means choosing a level also recomputes
					// the duration when both times are set.
					changeTextViewStatus(tvEducation, categoryBean.name,color);
				}
				dialog.cancel();
			}
		});
		lvAllCategory.setAdapter(categoryAdapter);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content and window are sized to fill the screen, and touching outside cancels the
		// dialog.
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		final Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * 弹出自定义Dialog
	 */
	private void showDialogChooseTime(final int categoreyType,final int start, final int end,int initStart,int initEnd,String title) {
		// categoreyType picks which fields the confirm button writes: 25 for start, 26 for end,
		// and any other value writes nothing but still closes the dialog. start and end bound the
		// year wheel, and initStart and initEnd are the initial year and month.
		View viewD = getLayoutInflater().inflate(R.layout.time_choose_dialog, null);
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		ImageView ivBack = (ImageView) viewD.findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// tvMin holds the chosen year and tvMax the chosen month as unpadded numbers; confirm
		// reads these labels, not the wheels.
		final TextView tvMin = (TextView) viewD.findViewById(R.id.tvMin);
		final TextView tvMax = (TextView) viewD.findViewById(R.id.tvMax);
		tvTop.setText(title);
		Typeface face = Common.getTypeFace(this);
		tvMin.setTypeface(face);
		tvMax.setTypeface(face);
		tvMin.setText(""+initStart);
		tvMax.setText(""+initEnd);
		
		
		viewD.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String yearString = tvMin.getText().toString().trim();
				String mounthString = tvMax.getText().toString().trim();
				if (TextUtils.isEmpty(yearString) || TextUtils.isEmpty(mounthString)) {
					MentionUtil.showToast(EducationDetailActivity.this, "信息为空");
					return;
				}
				int color = getResources().getColor(com.litesuits.http.R.color.default_highlight_color);
				// The fields are set before changeTextViewStatus is called, because it computes
				// the duration from them. The text is built as year+"年"+month+"月", the same format
				// init splits.
				if (categoreyType==25) {
					startYear = Integer.parseInt(yearString);
					startMouth = Integer.parseInt(mounthString);
					changeTextViewStatus(tvStartTime, yearString+"年"+mounthString+"月", color);
				}else if (categoreyType==26){
					endYear = Integer.parseInt(yearString);
					endMouth = Integer.parseInt(mounthString);
					changeTextViewStatus(tvStopTime, yearString+"年"+mounthString+"月", color);
				}
				dialog.cancel();
			}
		});
		
		
		// The wheel named hours holds the years from start to end inclusive, and mins holds months
		// 1 to 12; both display two digits.
		final WheelView hours = (WheelView) viewD.findViewById(R.id.hour);
		NumericWheelAdapter hourAdapter =   new NumericWheelAdapter(this, start, end, "%02d");
		hours.setViewAdapter(hourAdapter);
		
		final WheelView mins = (WheelView) viewD.findViewById(R.id.mins);
		mins.setViewAdapter(new NumericWheelAdapter(this, 1,12, "%02d"));
		
		// set current time
		hours.setCurrentItem(initStart-start);
		// Wheel positions are offsets: with start 1989, year 2008 is item 19, and month 5 is item
		// 4.
		mins.setCurrentItem(initEnd-1);
		
		// add listeners
		addChangingListener(mins, "min");
		addChangingListener(hours, "hour");
		// Shared by both wheels. While timeScrolled is true the labels are left alone, and
		// onScrollingFinished writes them once the wheel stops. The year is the index plus start
		// and the month is the index plus one.
		OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!timeScrolled) {
					timeChanged = true;
					timeChanged = false;
					  int currentHour = hours.getCurrentItem()+start;
				      int currentMins = mins.getCurrentItem()+1;
					tvMin.setText(""+currentHour);
					tvMax.setText(""+currentMins);
				}
			}
		};
		hours.addChangingListener(wheelListener);
		mins.addChangingListener(wheelListener);
		
		// Tapping an item scrolls that wheel to it with animation.
		OnWheelClickedListener click = new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				wheel.setCurrentItem(itemIndex, true);
			}
		};
		hours.addClickingListener(click);
		mins.addClickingListener(click);
		
		// Registered on both wheels, so a scroll of either wheel pauses label updates from the
		// changing listener until it finishes.
		OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				timeScrolled = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				timeScrolled = false;
				timeChanged = true;
				timeChanged = false;
				int currentHour = hours.getCurrentItem()+start;
			    int currentMins = mins.getCurrentItem()+1;
			    tvMin.setText(""+currentHour);
				tvMax.setText(""+currentMins);
			}
		};
		hours.addScrollingListener(scrollListener);
		mins.addScrollingListener(scrollListener);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		final Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.FILL_PARENT;
		wl.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Shared by the wheels of the open time dialog; timeScrolled is true from the start to the end
	 * of a scroll.
	 */
	private boolean timeChanged = false;
	private boolean timeScrolled = false;
	
	/**
	 * Adds an empty changing listener to the wheel
	 * @param wheel the wheel
	 * @param label the wheel label
	 */
	private void addChangingListener(final WheelView wheel, final String label) {
		wheel.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
	}
	

	/***
	 * 改变显示的文字的字体颜色
	 */
	private void changeTextViewStatus(TextView textView, String text, int color) {
		// Sets the new text and color and plays the fade-out, then refreshes the duration.
		textView.setText(text);
		textView.setTextColor(color);
		textView.startAnimation(aniout);
		// The duration is computed only when neither time view shows its placeholder string
		// resource, whichever view was just changed.
		if (!tvStartTime.getText().equals(getResources().getString(R.string.choose_start_time)) && !tvStopTime.getText().equals(getResources().getString(R.string.choose_end_time))) {
			// The month difference borrows a year when negative. Start 2008年9月 and end 2012年6月
			// give year 4 and month -3, which become 3 years 9 months, shown as "3年9个月".
			int year = endYear - startYear;
			int mouth = endMouth - startMouth;
			if ((endMouth - startMouth)<0) {
				year--;
				mouth = mouth+12;
			}
			String countTimeString = "";
			// Order matters for zero parts: 0 years 0 months first gets "0个月" and is then replaced
			// by "0年"; 2 years 0 months gives "2年"; 0 years 7 months gives "7个月".
			if (year==0) {
				countTimeString = mouth+"个月";
			}
			if (mouth == 0) {
				countTimeString = year+"年";
			}
			if (year != 0 && mouth != 0) {
				countTimeString = year+"年"+mouth+"个月";
			}
			// A negative year means the end is before the start; the toast is shown and the
			// duration goes back to "自动生成", so the check on submit blocks.
			if (year<0) {
				MentionUtil.showToast(EducationDetailActivity.this, "开始时间必须大于等于当前时间");
				tvDuration.setText("自动生成");
			}else {
				tvDuration.setText(countTimeString);
			}
			
		}
	}

	/**
	 * These static helpers give code that holds an activity reference access to its private views,
	 * fields and dialogs, and they add no checks of their own. Delegates to changeTextViewStatus,
	 * so the duration is recomputed as well.
	 */
	public static void updateDuration(EducationDetailActivity activity, TextView textView, String text, int color) {
		activity.changeTextViewStatus(textView, text, color);
	}

	public static void showCategoryDialog(EducationDetailActivity activity, List<CategoryItemBean> categoryItemBeans, String title) {
		activity.showDialog(categoryItemBeans, title);
	}

	/**
	 * Opens the year wheel from 1989 to the current year, the same range the rows' listeners use.
	 */
	public static void showDatePickerDialog(EducationDetailActivity activity, int categoreyType, int initStart, int initEnd, String title) {
		activity.showDialogChooseTime(categoreyType, 1989, Calendar.getInstance().get(Calendar.YEAR), initStart, initEnd, title);
	}

	/**
	 * Returns the education level view, whose text is posted as title.
	 */
	public static TextView getTitleText(EducationDetailActivity activity) {
		return activity.tvEducation;
	}

	public static EditText getSchoolInput(EducationDetailActivity activity) {
		return activity.etSchoolName;
	}

	public static EditText getContentInput(EducationDetailActivity activity) {
		return activity.etHonor;
	}

	/**
	 * Its text is posted as in_school_date and is validated against "自动生成" on submit.
	 */
	public static TextView getInSchoolDateView(EducationDetailActivity activity) {
		return activity.tvDuration;
	}

	public static TextView getStartTimeView(EducationDetailActivity activity) {
		return activity.tvStartTime;
	}

	public static TextView getEndTimeView(EducationDetailActivity activity) {
		return activity.tvStopTime;
	}

	public static EducationlistItem getItem(EducationDetailActivity activity) {
		return activity.educationListItem;
	}

	public static Handler getHandler(EducationDetailActivity activity) {
		return activity.handler;
	}

	public static int getStartYear(EducationDetailActivity activity) {
		return activity.startYear;
	}

	/**
	 * The year and month setters change only the fields; tvDuration is not refreshed until the
	 * next changeTextViewStatus call.
	 */
	public static void setStartYear(EducationDetailActivity activity, int year) {
		activity.startYear = year;
	}

	public static int getStartMonth(EducationDetailActivity activity) {
		return activity.startMouth;
	}

	public static void setStartMonth(EducationDetailActivity activity, int month) {
		activity.startMouth = month;
	}

	public static int getEndYear(EducationDetailActivity activity) {
		return activity.endYear;
	}

	public static void setEndYear(EducationDetailActivity activity, int year) {
		activity.endYear = year;
	}

	public static int getEndMonth(EducationDetailActivity activity) {
		return activity.endMouth;
	}

	public static void setEndMonth(EducationDetailActivity activity, int month) {
		activity.endMouth = month;
	}

	public static boolean isTimeScrolled(EducationDetailActivity activity) {
		return activity.timeScrolled;
	}

	/**
	 * While true, wheel changes leave tvMin and tvMax unchanged until a scroll finishes.
	 */
	public static void setTimeScrolled(EducationDetailActivity activity, boolean scrolled) {
		activity.timeScrolled = scrolled;
	}

	public static void setTimeChanged(EducationDetailActivity activity, boolean changed) {
		activity.timeChanged = changed;
	}
}

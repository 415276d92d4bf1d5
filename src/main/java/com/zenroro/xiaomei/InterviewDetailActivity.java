/*
 * Shows the details of one interview posting. init looks up the layout's many text and image
 * views, sets the title, and wires the back, collect and submit-resume buttons. Submitting a
 * resume builds a fixed list of three CategoryItemBean entries and passes it to showDialog, which
 * inflates a full-screen, animated picker dialog backed by a CategoryAdapter. The activity
 * registers itself with ScreenManager on creation and removes itself when left through the back
 * key or the back icon. handler treats a BaseBean with success 1 as done, sets result 21 and
 * finishes.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.adapter.CategoryAdapter;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.CategoryItemBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

public class InterviewDetailActivity extends BaseActivity {

	/**
	 * top bar
	 */
	private ImageView ivBack;
	private TextView tvTop;

	/**
	 * 面试信息
	 */
	private TextView tvHeadCount;

	/**
	 * Like the other view fields, these are null until init looks them up by id.
	 */
	private TextView tvWorkPlace, tvValidityTime;
	/**
	 * 工作内容
	 */
	private LinearLayout llResponsibility;
	/**
	 * 报酬待遇
	 */
	private TextView tvBaseTreatment;

	/**
	 * 预览用人单位
	 */

	private LinearLayout llLogoPic, llPreviewRoot;
	private ImageView ivLogoOne, ivLogoTwo, ivLogoThree;

	/**
	 * 用人单位的基本要求
	 */
	private TextView tvGender, tvAge, tvWorkExperience, tvMaritalStatus,
			tvHeight, tvWeight, tvFace, tvIsHairFree, tvIsHairColor,
			tvHouseHold;

	/**
	 * 员工福利
	 */
	private TextView tvIsBonus, tvIsCommission, tvFullAttendence, tvInsurance,
			tvAllowance, tvMeals, tvAccommodation, tvIsSicLeave;

	private TextView tvEducation;

	private TextView tvCertificate, tvLanguage, tvOtherRequirement;

	private TextView tvWorkTime, tvRestTime, tvClostingDeposit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity is pushed onto ScreenManager here and popped both in onBackPressed and in
		// the back icon handler, so either way of leaving keeps that stack balanced.
		super.onCreate(savedInstanceState);
		// 保存应用访问状态
		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	public void init() {
		/**
		 * 用人标题
		 */
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvHeadCount = (TextView) findViewById(R.id.tvHeadCount);
		tvWorkPlace = (TextView) findViewById(R.id.tvWorkPlace);
		tvValidityTime = (TextView) findViewById(R.id.tvValidityTime);

		/**
		 * 报酬待遇
		 */
		tvBaseTreatment = (TextView) findViewById(R.id.tvBaseTreatment);

		tvGender = (TextView) findViewById(R.id.tvGender);
		tvAge = (TextView) findViewById(R.id.tvAge);
		tvWorkExperience = (TextView) findViewById(R.id.tvWorkExperience);
		tvMaritalStatus = (TextView) findViewById(R.id.tvMaritalStatus);
		tvHeight = (TextView) findViewById(R.id.tvHeight);
		tvWeight = (TextView) findViewById(R.id.tvWeight);
		tvFace = (TextView) findViewById(R.id.tvFace);
		tvIsHairFree = (TextView) findViewById(R.id.tvIsHairFree);
		tvIsHairColor = (TextView) findViewById(R.id.tvIsHairColor);
		tvHouseHold = (TextView) findViewById(R.id.tvHouseHold);

		tvEducation = (TextView) findViewById(R.id.tvEducation);

		tvCertificate = (TextView) findViewById(R.id.tvCertificate);
		tvLanguage = (TextView) findViewById(R.id.tvLanguage);

		/**
		 * 其他要求
		 */
		tvOtherRequirement = (TextView) findViewById(R.id.tvOtherRequirement);

		tvWorkTime = (TextView) findViewById(R.id.tvWorkTime);
		tvRestTime = (TextView) findViewById(R.id.tvRestTime);

		tvIsBonus = (TextView) findViewById(R.id.tvIsBonus);
		tvIsCommission = (TextView) findViewById(R.id.tvIsCommission);
		tvFullAttendence = (TextView) findViewById(R.id.tvFullAttendence);
		tvInsurance = (TextView) findViewById(R.id.tvInsurance);
		tvAllowance = (TextView) findViewById(R.id.tvAllowance);
		tvMeals = (TextView) findViewById(R.id.tvMeals);
		tvAccommodation = (TextView) findViewById(R.id.tvAccommodation);
		tvIsSicLeave = (TextView) findViewById(R.id.tvIsSicLeave);

		tvClostingDeposit = (TextView) findViewById(R.id.tvClostingDeposit);

		/**
		 * logo
		 */

		ivLogoOne = (ImageView) findViewById(R.id.ivLogoOne);
		ivLogoTwo = (ImageView) findViewById(R.id.ivLogoTwo);
		ivLogoThree = (ImageView) findViewById(R.id.ivLogoThree);

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// finish only schedules teardown, so the activity is still a usable reference when
				// it is then handed to popActivity.
				InterviewDetailActivity.this.finish();
				ScreenManager.getScreenManager().popActivity(InterviewDetailActivity.this);
			}
		});
		findViewById(R.id.btnCollect).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
					}
				});
		findViewById(R.id.btnSubmitResume).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// The list is rebuilt on every click. Each entry has first value 1, second
						// values "1" to "3", and the display labels 简历1 to 简历3.
						ArrayList<CategoryItemBean> resumeArrayList = new ArrayList<CategoryItemBean>();
						resumeArrayList.add(new CategoryItemBean(1, "1", "简历1"));
						resumeArrayList.add(new CategoryItemBean(1, "2", "简历2"));
						resumeArrayList.add(new CategoryItemBean(1, "3", "简历3"));
						showDialog(resumeArrayList, "请选择简历");
					}
				});

		tvTop.setText("面试详情");
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.interview_detail_activity);

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity before it is popped, the same order the back
		// icon uses.
		super.onBackPressed();
		// 保存应用使用状态
		ScreenManager.getScreenManager().popActivity(this);
	}

	/**
	 * Expects msg.obj to be a BaseBean. Only success equal to 1 counts as success, which toasts,
	 * sets result code 21 and finishes. Any other value shows the bean's error text and keeps the
	 * screen open.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(InterviewDetailActivity.this, "发布成功");
				InterviewDetailActivity.this.setResult(21);
				finish();
			} else {
				MentionUtil.showToast(InterviewDetailActivity.this,
						result.error);
			}
		}
	};

	/**
	 * Builds and shows a new Dialog on every call. The list passed in goes straight to
	 * CategoryAdapter, and the given title is shown on the dialog's own tvTop, which also works as
	 * a close control.
	 */
	private void showDialog(List<CategoryItemBean> categoryItemBeans,
			String title) {
		View viewD = getLayoutInflater().inflate(
				R.layout.submit_recruit_choose_dialog, null);
		final Dialog dialog = new Dialog(InterviewDetailActivity.this,
				R.style.transparentFrameWindowStyle);

		ListView lvAllCategory = (ListView) viewD
				.findViewById(R.id.lvAllCategory);
		ImageView ivDialogBack = (ImageView) viewD
				.findViewById(R.id.ivDialogBack);

		ivDialogBack.setVisibility(View.VISIBLE);

		// This local tvTop belongs to the dialog's view and shadows the activity field of the same
		// name, so the activity's title is left unchanged.
		TextView tvTop = (TextView) viewD.findViewById(R.id.tvTop);
		tvTop.setText(title);
		tvTop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		CategoryAdapter categoryAdapter = new CategoryAdapter(
				InterviewDetailActivity.this, categoryItemBeans,
				new CategoryAdapter.ItemClickEvent() {
					@Override
					public void eventType(CategoryItemBean categoryBean) {

					}
				});
		lvAllCategory.setAdapter(categoryAdapter);
		// FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content fills the dialog on both sides.
		dialog.setContentView(viewD, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams layoutParams = dialogWindow
				.getAttributes();
		// The window itself is also set to MATCH_PARENT in both directions, so the dialog
		// covers the screen.
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

		View btnConfirm = viewD.findViewById(R.id.btnConfirm);

		btnConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// The width and height edits were made on the attributes object. This call applies them to
		// the dialog's window.
		dialog.onWindowAttributesChanged(layoutParams);
		// Besides tapping the title, a touch outside the content or the back key also cancels the
		// dialog.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	/**
	 * Lets other code open the same picker on a given activity with its own items and title.
	 */
	public static void showCategoryDialog(InterviewDetailActivity activity,
			ArrayList<CategoryItemBean> items, String title) {
		activity.showDialog(items, title);
	}
}

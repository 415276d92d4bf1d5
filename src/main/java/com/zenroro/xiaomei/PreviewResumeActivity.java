/*
 * Shows a read-only preview of the user's resume and links each section to its edit screen. Each
 * onResume posts a request whose response reaches handler, which stores it in the shared field
 * result and hands it to initWorkEducationData. That method fills the header fields, rebuilds the
 * photo grid through showView, and regenerates the education and work rows. Click listeners read
 * the same result to pass data to edit screens, and every exit path sets result code 21 before
 * finishing.
 */
package com.zenroro.xiaomei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.litesuits.http.R;
import com.zenroro.xiaomei.bean.MyResumePreviewInfoResp;
import com.zenroro.xiaomei.bean.PreviewResumeInfo;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class PreviewResumeActivity extends BaseActivity {

	private LinearLayout llEducationRoot;
	private LinearLayout llWorkExperienceRoot;

	private TextView tvAword;
	private TextView tvUserHeight;
	private TextView tvUserWeight;

	private TextView tvUserName;
	private TextView tvUserAge;
	private TextView tvBaseInfo;
	private TextView tvExpectInfo;

	/**
	 * Prompt shown in place of the photo grid when there is no photo list.
	 */
	private TextView tvSelectLifePic;

	private ScrollView sv;

	/**
	 * Container for the photo grid; showView fills it with horizontal rows of up to four
	 * thumbnails.
	 */
	private LinearLayout llRoot;

	private TextView tvTop;

	private TextView tv_self_introduce;
	private ImageView ivInterviewerPhoto;

	private ImageView ivBack;

	/**
	 * Latest response, shared by handler, the click listeners and the static accessors; it stays
	 * null until the first response arrives.
	 */
	private MyResumePreviewInfoResp result;

	/**
	 * Image options for the profile logo, using the default resume logo for the loading, empty-URI
	 * and failure states.
	 */
	private DisplayImageOptions options;
	/**
	 * Image options for the life photos, using a 400 background placeholder for the loading,
	 * empty-URI and failure states.
	 */
	private DisplayImageOptions options2;
	private String resumeId;

	/**
	 * Built without an explicit Looper, so it binds to the thread that constructs the activity and
	 * its handleMessage runs there.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// The response is stored before it is checked, so a failed response still replaces any
			// earlier data the click listeners read.
			result = (MyResumePreviewInfoResp) msg.obj;
			// Binds only when success is 1 and list is present; anything else hides the content
			// and shows a network-error toast.
			if (result.success == 1 && (result.list != null)) {
				try {
					initWorkEducationData(result);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// A binding exception is only printed, and the scroll view is still shown with
				// whatever fields were filled before the throw.
				sv.setVisibility(View.VISIBLE);
			} else {
				sv.setVisibility(View.GONE);
				MentionUtil.showToast(PreviewResumeActivity.this, "网络错误，请稍后重试");
			}

		}
	};
	

	/**
	 * Rebuilds every section from the response, clearing the dynamic containers first so repeated
	 * calls from onResume do not duplicate rows. The photo check reads the field result rather
	 * than the parameter, so the field must already hold a response with a non-null list when this
	 * runs.
	 */
	private void initWorkEducationData(
			MyResumePreviewInfoResp applyResumeInfoResp) {
		int leftPadding = Utility.dip2px(this, 10);
		int rightPadding = Utility.dip2px(this, 10);

		int bottomPadding = Utility.dip2px(this, 10);

		// A non-null photo list shows the grid even when it is empty; an empty grid then appears
		// blank rather than showing the prompt.
		if (result.list.resumeInfo != null
				&& result.list.resumeInfo.photoList != null) {
			llRoot.setVisibility(View.VISIBLE);
			showView(result.list.resumeInfo);
			tvSelectLifePic.setVisibility(View.GONE);
		} else {
			tvSelectLifePic.setVisibility(View.VISIBLE);
			llRoot.setVisibility(View.GONE);
		}

		// Without resumeInfo the header fields keep their previous text and only the education and
		// work sections are rebuilt.
		if (applyResumeInfoResp.list.resumeInfo != null) {
			tvAword.setText(applyResumeInfoResp.list.resumeInfo.aword);
			tvBaseInfo.setText(applyResumeInfoResp.list.resumeInfo.baseInfo);
			tvUserName.setText(applyResumeInfoResp.list.resumeInfo.full_name);
			tvUserAge.setText(applyResumeInfoResp.list.resumeInfo.age);
			tvExpectInfo.setText(applyResumeInfoResp.list.resumeInfo.expectedInfo);

			/* tv_self_introduce */
			if (!TextUtils.isEmpty(applyResumeInfoResp.list.resumeInfo.profile)) {
				tv_self_introduce.setText(applyResumeInfoResp.list.resumeInfo.profile);
				tv_self_introduce.setTextColor(getResources().getColor(R.color.input_value_font_color));
			} else {
				tv_self_introduce.setText("请添加简单的自我介绍");
				tv_self_introduce.setTextColor(getResources().getColor(R.color.input_tips_font_color));
			}
			// Loads the logo URL into the header photo with the default logo as placeholder.
			imageLoader.displayImage(applyResumeInfoResp.list.resumeInfo.logo_1,
					ivInterviewerPhoto, options);
			float height;
			// The height string is divided by 100, so "175" is shown as "1.75"; an empty value
			// becomes 0 and is shown as "0.0", and a non-numeric value throws
			// NumberFormatException.
			if (!TextUtils.isEmpty(applyResumeInfoResp.list.resumeInfo.height)) {
				height = Float.parseFloat(applyResumeInfoResp.list.resumeInfo.height)/100;
			} else {
				height = 0;
			}
			tvUserHeight.setText("" + height);
			tvUserWeight.setText(applyResumeInfoResp.list.resumeInfo.weight);

			// Any gender other than the literal female value gets the male icon; a null gender
			// throws here, and handler catches it.
			if (applyResumeInfoResp.list.resumeInfo.gender.equals("女")) {
				tvUserName
						.setCompoundDrawablesWithIntrinsicBounds(
								null,
								null,
								getResources().getDrawable(
										com.zenroro.xiaomei.x.R.drawable.female), null);
			} else {
				tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources()
								.getDrawable(
										com.zenroro.xiaomei.x.R.drawable.male),
						null);
			}
			// Persists gender and full name to shared preferences each time a resume with
			// resumeInfo is bound.
			SharedPreferenceUtil.putInfoString(this, "user_gender",
					applyResumeInfoResp.list.resumeInfo.gender);
			SharedPreferenceUtil.putInfoString(this, "user_name",
					applyResumeInfoResp.list.resumeInfo.full_name);
		}

		// Each education entry adds two rows: "school_name(title)" with a 10 dp top gap, then
		// "start_time(in_school_date)" with a 10 dp bottom gap.
		llEducationRoot.removeAllViews();
		if (applyResumeInfoResp.list.educationList != null
				&& applyResumeInfoResp.list.educationList.size() > 0) {
			for (int i = 0; i < applyResumeInfoResp.list.educationList.size(); i++) {
				TextView textView = new TextView(PreviewResumeActivity.this);
				textView.setText(new StringBuilder()
						.append(applyResumeInfoResp.list.educationList.get(i).school_name)
						.append("(")
						.append(applyResumeInfoResp.list.educationList.get(i).title)
						.append(")").toString());
				textView.setPadding(leftPadding, leftPadding, rightPadding, 0);
				textView.setTextColor(getResources().getColor(R.color.input_value_font_color));
				textView.setTextSize(16);
				llEducationRoot.addView(textView);

				TextView textViewTime = new TextView(PreviewResumeActivity.this);
				textViewTime
						.setText(new StringBuilder()
								.append(applyResumeInfoResp.list.educationList
										.get(i).start_time)
								.append("(")
								.append(applyResumeInfoResp.list.educationList
										.get(i).in_school_date).append(")")
								.toString());
				textViewTime.setPadding(leftPadding, 0, 0, bottomPadding);
				textViewTime.setTextColor(getResources().getColor(R.color.input_value_font_color));
				textViewTime.setTextSize(16);
				llEducationRoot.addView(textViewTime);
			}

		} else {
			// With no entries, a single hint row is added; its vertical padding is 10 raw pixels
			// while the horizontal padding is in dp.
			TextView textView = new TextView(PreviewResumeActivity.this);
			textView.setText("添加教育经历");
			textView.setTextColor(getResources().getColor(R.color.input_tips_font_color));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView.setPadding(leftPadding, 10, 0, 10);
			llEducationRoot.addView(textView);
		}

		// Mirrors the education section: each job gives "company_name(title)" and
		// "start_time(in_company_date)" rows, and an empty or null list gives one hint row.
		llWorkExperienceRoot.removeAllViews();
		if (applyResumeInfoResp.list.workList != null
				&& applyResumeInfoResp.list.workList.size() > 0) {
			for (int i = 0; i < applyResumeInfoResp.list.workList.size(); i++) {
				TextView textView = new TextView(PreviewResumeActivity.this);
				textView.setText(new StringBuilder()
						.append(applyResumeInfoResp.list.workList.get(i).company_name)
						.append("(")
						.append(applyResumeInfoResp.list.workList.get(i).title)
						.append(")").toString());
				textView.setPadding(leftPadding, leftPadding, rightPadding, 0);
				textView.setTextColor(getResources().getColor(R.color.input_value_font_color));
				textView.setTextSize(16);
				llWorkExperienceRoot.addView(textView);

				TextView textViewTime = new TextView(PreviewResumeActivity.this);
				textViewTime
						.setText(new StringBuilder()
								.append(applyResumeInfoResp.list.workList.get(i).start_time)
								.append("(")
								.append(applyResumeInfoResp.list.workList
										.get(i).in_company_date).append(")")
								.toString());
				textViewTime.setPadding(leftPadding, 0, 0, bottomPadding);
				textViewTime.setTextColor(getResources().getColor(R.color.input_value_font_color));
				textViewTime.setTextSize(16);
				llWorkExperienceRoot.addView(textViewTime);
			}
		} else {
			TextView textView = new TextView(PreviewResumeActivity.this);
			textView.setText("请添加工作经历");
			textView.setTextColor(getResources().getColor(R.color.input_tips_font_color));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			textView.setPadding(leftPadding, 10, 0, 10);
			llWorkExperienceRoot.addView(textView);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both option sets cache in memory and on disc, so images reloaded on each resume usually
		// come from cache.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(
						com.zenroro.xiaomei.x.R.drawable.default_resume_logo)
				.showImageForEmptyUri(
						com.zenroro.xiaomei.x.R.drawable.default_resume_logo)
				.showImageOnFail(
						com.zenroro.xiaomei.x.R.drawable.default_resume_logo)
				.cacheInMemory(true).cacheOnDisc(true).build();
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(com.zenroro.xiaomei.x.R.drawable.default_bg_400)
				.showImageForEmptyUri(com.zenroro.xiaomei.x.R.drawable.default_bg_400)
				.showImageOnFail(com.zenroro.xiaomei.x.R.drawable.default_bg_400)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refetches on every resume so changes made in the edit screens show on return; the
		// handler passed here receives the parsed MyResumePreviewInfoResp.
		CommonController.getInstance().post("http://api.resume-service.example/User/getResumePreviewInfoV2", map,
				PreviewResumeActivity.this, handler,
				MyResumePreviewInfoResp.class);
	}

	@SuppressLint("NewApi")
	@Override
	public void init() {

		llEducationRoot = (LinearLayout) findViewById(com.zenroro.xiaomei.x.R.id.llEducationRoot);
		llWorkExperienceRoot = (LinearLayout) findViewById(com.zenroro.xiaomei.x.R.id.llWorkExperienceRoot);
		llRoot = (LinearLayout) findViewById(com.zenroro.xiaomei.x.R.id.llRoot);

		tvUserName = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvUserName);
		tvUserAge = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvUserAge);
		tvUserHeight = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvUserHeight);
		tvUserWeight = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvUserWeight);
		tvAword = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvAword);

		tvExpectInfo = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvExpectInfo);
		tv_self_introduce = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tv_self_introduce);
		tvBaseInfo = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvBaseInfo);
		tvSelectLifePic = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvSelectLifePic);

		sv = (ScrollView) findViewById(com.zenroro.xiaomei.x.R.id.sv);

		tvTop = (TextView) findViewById(com.zenroro.xiaomei.x.R.id.tvTop);
		tvTop.setText("简历详情");

		ivInterviewerPhoto = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivInterviewerPhoto);

		ivBack = (ImageView) findViewById(com.zenroro.xiaomei.x.R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		// Back arrow, finish button and the system back key all return result code 21.
		ivBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				setResult(21);
				finish();
			}
		});

		// The data-driven listeners do nothing until a response with a list has arrived; this one
		// passes resumeInfo, which may be null, as a serializable extra.
		findViewById(com.zenroro.xiaomei.x.R.id.rlBaseInfo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (result != null && result.list != null) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("resumeInfo", result.list.resumeInfo);
					openActivity(InputPersonalInfoActivity.class, bundle);
				}
			}
		});

		// Requires resumeInfo so resume_id can be passed along with the "from" marker.
		findViewById(com.zenroro.xiaomei.x.R.id.llWorkExperience).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (result != null && result.list != null && result.list.resumeInfo != null) {
							Bundle bundle = new Bundle();
							bundle.putString("from", "previewresumeactivity");
							bundle.putString("resumeid",
									result.list.resumeInfo.resume_id);
							openActivity(ExperienceListActivity.class, bundle);
						}
					}
				});

		findViewById(com.zenroro.xiaomei.x.R.id.llEducation).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (result != null && result.list != null && result.list.resumeInfo != null) {
							Bundle bundle = new Bundle();
							bundle.putString("from", "previewresumeactivity");
							bundle.putString("resumeid",
									result.list.resumeInfo.resume_id);
							openActivity(EducationListActivity.class, bundle);
						}
					}
				});

		// Opens the photo upload screen whether or not data has loaded.
		findViewById(com.zenroro.xiaomei.x.R.id.llLifePic).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openActivity(ResumeUploadPicActivity.class);
					}
				});

		// Like the base-info row, passes resumeInfo serialized and only checks result and list.
		findViewById(com.zenroro.xiaomei.x.R.id.rlExpectInfo).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						if (result != null && result.list != null) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("resumeInfo",
									result.list.resumeInfo);
							openActivity(PersonalIntensionActivity.class, bundle);
						}
					}
				});

		/* 个人介绍 */
		findViewById(com.zenroro.xiaomei.x.R.id.rl_self_introduce).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes the current profile text so the edit screen can start from it; it may be
				// null or empty.
				if (result != null && result.list != null && result.list.resumeInfo != null) {
					Bundle bundle = new Bundle();
					bundle.putString("from", "previewresumeactivity");
					bundle.putString("selfIntroduce",
							result.list.resumeInfo.profile);
					openActivity(ChangeSelfActivity.class, bundle);
				}
			}
		});

		findViewById(com.zenroro.xiaomei.x.R.id.btnFinish).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						setResult(21);
						finish();
					}
				});
	}

	@Override
	public void loadViewLayout() {
		setContentView(com.zenroro.xiaomei.x.R.layout.preview_resume_activity);
	}


	/**
	 * List adapter for photo items that loads each item's content URL with options2 and opens the
	 * upload screen when the item is tapped.
	 */
	class DataAdapterCompany extends ArrayAdapter<ResumePhotoListItem> {

		int resourceId;
		LayoutInflater inflater;

		public DataAdapterCompany(Context context, int resourceId,
				List<ResumePhotoListItem> objects) {
			super(context, resourceId, objects);
			this.resourceId = resourceId;
			// Uses the activity's inflater, so the inner class depends on its enclosing activity.
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ResumePhotoListItem bean = getItem(position);
			// Inflates only when no recycled view is supplied; recycled views get their image
			// replaced and their click listener reassigned.
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}

			ImageView ivPreviewResumeItem = (ImageView) ViewHolder.get(convertView,
					com.zenroro.xiaomei.x.R.id.ivPreviewResumeItem);

			if ("http://api.resume-service.example/".contains("api8")) {
				imageLoader.displayImage(bean.content.replace("http://img",
						"http://img8"), ivPreviewResumeItem, options2);
			} else {
				imageLoader.displayImage(bean.content, ivPreviewResumeItem,
						options2);
			}

			// Non-focusable so the row's own click listener receives taps.
			convertView.setFocusable(false);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					openActivity(ResumeUploadPicActivity.class);
				}
			});
			return convertView;
		}
	}

	@Override
	public void onBackPressed() {

		setResult(21);
		finish();
	}

	/**
	 * Lays the photos out in rows of four 60 dp squares, each with 5 dp margins on the left, right
	 * and top. A new row is started at every index divisible by four, and each image goes into the
	 * last row. In the last row, invisible "more" placeholders that reuse the last image's layout
	 * params are added to make up width.
	 */
	private void showView(PreviewResumeInfo result) {
		llRoot.removeAllViews();

		// photos are laid out in rows of four
		for (int k = 0; k < result.photoList.size(); k++) {
			if (k % 4 == 0) {
				LinearLayout childLinearLayout1 = new LinearLayout(
						PreviewResumeActivity.this);
				childLinearLayout1.setOrientation(LinearLayout.HORIZONTAL);
				childLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				llRoot.addView(childLinearLayout1);
			}

			ImageView imageView = new ImageView(PreviewResumeActivity.this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Utility.dip2px(PreviewResumeActivity.this, 60),
					Utility.dip2px(PreviewResumeActivity.this, 60));
			layoutParams.rightMargin = Utility.dip2px(
					PreviewResumeActivity.this, 5);
			layoutParams.leftMargin = Utility.dip2px(PreviewResumeActivity.this,
					5);
			layoutParams.topMargin = Utility.dip2px(PreviewResumeActivity.this,
					5);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(layoutParams);
			imageLoader.displayImage(result.photoList.get(k).content,
					imageView, options2);
			((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
					.addView(imageView);

			// Padding happens once, after the last photo. With 5 photos the remainder is 1, so the
			// second row gets 1 photo plus 2 placeholders. With 6 photos the remainder is 2 and
			// one placeholder is added. Remainders of 3 and 0 add none.
			if (result.photoList.size() == k + 1) {
				int moreItem = result.photoList.size() % 4;
				if (moreItem == 1) {
					TextView textViewMore = new TextView(
							PreviewResumeActivity.this);
					textViewMore.setLayoutParams(layoutParams);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);

					TextView textViewMore1 = new TextView(
							PreviewResumeActivity.this);
					textViewMore1.setLayoutParams(layoutParams);
					textViewMore1.setTag("more");
					textViewMore1.setVisibility(View.INVISIBLE);

					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore1);
				}

				if (moreItem == 2) {
					TextView textViewMore = new TextView(
							PreviewResumeActivity.this);
					textViewMore.setLayoutParams(layoutParams);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);

					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore);
				}
			}
		}

	}

	/**
	 * Static accessors expose the stored response and scroll view, and let a caller drive binding
	 * without going through the handler.
	 */
	public static MyResumePreviewInfoResp getResumeResp(PreviewResumeActivity activity) {
		return activity.result;
	}

	public static void setResumeResp(PreviewResumeActivity activity, MyResumePreviewInfoResp resp) {
		activity.result = resp;
	}

	/**
	 * Binds resp directly; the photo section still reads the stored field, so call setResumeResp
	 * with the same response first.
	 */
	public static void bindResume(PreviewResumeActivity activity, MyResumePreviewInfoResp resp) {
		activity.initWorkEducationData(resp);
	}

	public static ScrollView getScrollView(PreviewResumeActivity activity) {
		return activity.sv;
	}
}

/*
 * Shows a résumé preview filled in for the first time, refetching it from the server on every
 * onResume and rendering it into the layout. The reply reaches the handler, which stores it in
 * result and calls initWorkEducationData to fill the profile fields, the photo grid (via showView)
 * and the education and work lists. The scroll view is shown only on a successful reply. Click
 * listeners set up in init read the same result to pass résumé data to the editing screens, so
 * they do nothing until a reply has arrived. The back arrow and the finish button start
 * MainActivity, while the hardware back key returns result code 21.
 */
package com.zenroro.xiaomei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.MyResumePreviewInfoResp;
import com.zenroro.xiaomei.bean.PreviewResumeInfo;
import com.zenroro.xiaomei.bean.ResumePhotoListItem;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.Utility;
import com.zenroro.xiaomei.util.ViewHolder;
import com.zenroro.xiaomei.x.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * 第一次填写的简历
 * */
public class FirstPreviewResumeActivity extends BaseActivity {
	private TextView tvSelectLifePic;
	private TextView tv_self_introduce;
	private LinearLayout llEducationRoot;
	private LinearLayout llWorkExperienceRoot;
	private TextView tvTop;
	private ImageView ivBack;
	private LinearLayout llRoot;// 个人写真
	private ScrollView sv;

	private TextView tvUserName;// 姓名
	private TextView tvUserAge;// 年龄
	private TextView tvUserHeight;// 身高
	private TextView tvUserWeight;// 体重
	private TextView tvAword;// 一句话介绍
	private TextView tvExpectInfo;// 期望职位

	/**
	 * Avatar image options use the résumé logo drawable while loading, for an empty address and on
	 * failure. Both option sets cache in memory and on disk.
	 */
	private DisplayImageOptions options;
	/**
	 * Photo options, used by the photo grid and the adapter, with the 400 background drawable as
	 * placeholder in every state.
	 */
	private DisplayImageOptions options2;
	/**
	 * Last server reply. Only the handler writes it, and the click listeners read it after
	 * checking for null, since no reply may have arrived yet.
	 */
	private MyResumePreviewInfoResp result;
	private TextView tvBaseInfo;
	private String resumeId;
	private ImageView ivInterviewerPhoto;

	/**
	 * Created as a field, so it is bound to the looper of the thread constructing the activity,
	 * which lets the reply update views directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// msg.obj is cast to MyResumePreviewInfoResp. Nothing is rendered unless success is 1
			// and list is non-null.
			result = (MyResumePreviewInfoResp) msg.obj;
			if (result.success == 1 && result.list != null) {
				// Any exception while filling views, such as a non-numeric height string, is
				// printed and swallowed. Fields set before the failure keep their values, and the
				// scroll view is still made visible.
				try {
					initWorkEducationData(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
				sv.setVisibility(View.VISIBLE);
			} else {
				sv.setVisibility(View.GONE);
				MentionUtil.showToast(FirstPreviewResumeActivity.this,
						"网络错误，请稍后重试");
			}
		};
	};

	/**
	 * 初始化工作经历和教育经历数据
	 * */
	private void initWorkEducationData(
			MyResumePreviewInfoResp applyResumeInfoResp) {
		// These paddings are converted from dp to pixels for the current density (10, 5 and 15
		// dp). The literal 10s passed to setPadding below are raw pixels.
		int nPaddingLeft = Utility.dip2px(this, 10);
		int nPaddingRight = Utility.dip2px(this, 5);
		int margintop = Utility.dip2px(this, 15);

		// The photo grid reads the stored result field rather than the parameter; the handler
		// passes that same object, so both refer to one reply. With no photo list, the prompt to
		// add life photos is shown instead of the grid.
		if (result.list.resumeInfo != null
				&& result.list.resumeInfo.photoList != null) {
			llRoot.setVisibility(View.VISIBLE);
			showView(result.list.resumeInfo);
			tvSelectLifePic.setVisibility(View.GONE);
		} else {
			tvSelectLifePic.setVisibility(View.VISIBLE);
			llRoot.setVisibility(View.GONE);
		}
		// When resumeInfo is null, all profile fields are skipped and the views keep whatever text
		// they held before.
		if (applyResumeInfoResp.list.resumeInfo != null) {
			tvAword.setText(applyResumeInfoResp.list.resumeInfo.aword);
			tvBaseInfo.setText(applyResumeInfoResp.list.resumeInfo.baseInfo);
			tvUserName.setText(applyResumeInfoResp.list.resumeInfo.full_name);
			tvUserAge.setText(applyResumeInfoResp.list.resumeInfo.age);
			tvExpectInfo.setText(applyResumeInfoResp.list.resumeInfo.expectedInfo);

			// A null or empty profile falls back to prompt text inviting a self-introduction.
			if (!TextUtils.isEmpty(applyResumeInfoResp.list.resumeInfo.profile)) {
				tv_self_introduce
						.setText(applyResumeInfoResp.list.resumeInfo.profile);
			} else {
				tv_self_introduce.setText("介绍一下自己");
			}

			imageLoader.displayImage(applyResumeInfoResp.list.resumeInfo.logo_1,
					ivInterviewerPhoto, options);
			// Height is divided by 100 before display: "170" becomes 1.7, and an empty or null
			// height shows as "0.0".
			float height = 0.0f;
			if (!TextUtils.isEmpty(applyResumeInfoResp.list.resumeInfo.height)) {
				height = Float
						.parseFloat(applyResumeInfoResp.list.resumeInfo.height) / 100;
			}
			tvUserHeight.setText(height + "");
			tvUserWeight.setText(applyResumeInfoResp.list.resumeInfo.weight);

			// Only the exact string 女 selects the female icon; any other value gets the male icon.
			// The icon is drawn to the right of the name.
			if (applyResumeInfoResp.list.resumeInfo.gender.equals("女")) {
				tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.female), null);
			} else {
				tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.male), null);
			}
		}

		// Rows are cleared first because this runs for every onResume reply and would otherwise
		// stack duplicates.
		llEducationRoot.removeAllViews();
		if (applyResumeInfoResp.list.educationList != null
				&& applyResumeInfoResp.list.educationList.size() > 0) {
			// Each education entry adds two TextViews: school and title with padding on top, then
			// start time and in-school date with padding below. Two entries give four views.
			for (int i = 0; i < applyResumeInfoResp.list.educationList.size(); i++) {
				TextView textview = new TextView(this);
				textview.setText(applyResumeInfoResp.list.educationList.get(i).school_name
						+ "("
						+ applyResumeInfoResp.list.educationList.get(i).title
						+ ")");

				textview.setPadding(margintop, 10, nPaddingLeft, 0);
				textview.setTextColor(getResources().getColor(
						R.color.default_content_font_color));
				textview.setTextSize(16);
				llEducationRoot.addView(textview);

				TextView textview0 = new TextView(this);
				textview0
						.setText(applyResumeInfoResp.list.educationList.get(i).start_time
								+ "("
								+ applyResumeInfoResp.list.educationList.get(i).in_school_date
								+ ")");

				textview0.setPadding(margintop, 0, 0, 10);
				textview0.setTextColor(getResources().getColor(
						R.color.default_content_font_color));
				textview0.setTextSize(16);
				llEducationRoot.addView(textview0);
			}
		} else {
			// A null or empty list shows a single add-education prompt in place of entries.
			TextView textview = new TextView(this);
			textview.setText("添加教育经历");

			textview.setPadding(nPaddingLeft, nPaddingLeft, nPaddingLeft,
					nPaddingLeft);
			textview.setTextColor(getResources().getColor(R.color.default_content_font_color));
			textview.setTextSize(16);
			llEducationRoot.addView(textview);
		}

		// Built the same way as education, using company name and in-company date. Here the date
		// line's bottom padding is the 5 dp value.
		llWorkExperienceRoot.removeAllViews();
		if (applyResumeInfoResp.list.workList != null
				&& applyResumeInfoResp.list.workList.size() > 0) {
			for (int i = 0; i < applyResumeInfoResp.list.workList.size(); i++) {
				TextView textview = new TextView(this);
				textview.setText(applyResumeInfoResp.list.workList.get(i).company_name
						+ "("
						+ applyResumeInfoResp.list.workList.get(i).title + ")");

				textview.setPadding(margintop, 10, nPaddingLeft, 0);
				textview.setTextColor(getResources().getColor(
						R.color.default_content_font_color));
				textview.setTextSize(16);
				llWorkExperienceRoot.addView(textview);

				TextView textview0 = new TextView(this);
				textview0
						.setText(applyResumeInfoResp.list.workList.get(i).start_time
								+ "("
								+ applyResumeInfoResp.list.workList.get(i).in_company_date
								+ ")");

				textview0.setPadding(margintop, 0, 0, nPaddingRight);
				textview0.setTextColor(getResources().getColor(
						R.color.default_content_font_color));
				textview0.setTextSize(16);
				llWorkExperienceRoot.addView(textview0);
			}
		} else {
			TextView textview = new TextView(this);
			textview.setText("添加工作经历");

			textview.setPadding(nPaddingLeft, nPaddingLeft, nPaddingLeft,
					nPaddingLeft);
			textview.setTextColor(getResources().getColor(R.color.default_content_font_color));
			textview.setTextSize(16);
			llWorkExperienceRoot.addView(textview);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the image options are built here; the data fetch happens in onResume.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_resume_logo)
				.showImageForEmptyUri(R.drawable.default_resume_logo)
				.showImageOnFail(R.drawable.default_resume_logo)
				.cacheInMemory(true).cacheOnDisc(true).build();

		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_bg_400)
				.showImageForEmptyUri(R.drawable.default_bg_400)
				.showImageOnFail(R.drawable.default_bg_400).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching on every resume refreshes the preview after returning from any editing screen.
		// The inherited request map is posted, and the reply is delivered to handler as a
		// MyResumePreviewInfoResp.
		CommonController
				.getInstance()
				.post("http://api.jobs.example/User/getResumePreviewInfoV2", map, this,
						handler, MyResumePreviewInfoResp.class);

	}

	@Override
	public void init() {
		// findViewById finds these views only once the layout from loadViewLayout has been set as
		// the content view.
		llEducationRoot = (LinearLayout) findViewById(R.id.llEducationRoot);
		llWorkExperienceRoot = (LinearLayout) findViewById(R.id.llWorkExperienceRoot);
		llRoot = (LinearLayout) findViewById(R.id.llRoot);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvUserAge = (TextView) findViewById(R.id.tvUserAge);
		tvUserHeight = (TextView) findViewById(R.id.tvUserHeight);
		tvUserWeight = (TextView) findViewById(R.id.tvUserWeight);
		tvAword = (TextView) findViewById(R.id.tvAword);
		tvExpectInfo = (TextView) findViewById(R.id.tvExpectInfo);
		tv_self_introduce = (TextView) findViewById(R.id.tv_self_introduce);
		tvBaseInfo = (TextView) findViewById(R.id.tvBaseInfo);
		tvSelectLifePic = (TextView) findViewById(R.id.tvSelectLifePic);
		sv = (ScrollView) findViewById(R.id.sv);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("简历详情");
		ivInterviewerPhoto = (ImageView) findViewById(R.id.ivInterviewerPhoto);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Starts MainActivity without finishing this one, unlike the back key.
				Intent intent = new Intent(FirstPreviewResumeActivity.this,
						MainActivity.class);
				startActivity(intent);
			}
		});

		findViewById(R.id.rlBaseInfo).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Personal info passes the whole resumeInfo object serialized, even if it
						// is null. The experience and education screens instead require resumeInfo
						// and pass only its resume_id.
						if (result != null && result.list != null) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("resumeInfo",
									result.list.resumeInfo);
							openActivity(InputPersonalInfoActivity.class,
									bundle);
						}
					}
				});

		findViewById(R.id.llWorkExperience).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (result != null && result.list != null && result.list.resumeInfo != null) {
							Bundle bundle = new Bundle();
							// Sends a from value of previewresumeactivity together with the résumé
							// id.
							bundle.putString("from", "previewresumeactivity");
							bundle.putString("resumeid",
									result.list.resumeInfo.resume_id);
							openActivity(ExperienceListActivity.class, bundle);
						}
					}
				});
		findViewById(R.id.llEducation).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (result != null && result.list != null && result.list.resumeInfo != null) {
							Bundle bundle = new Bundle();
							bundle.putString("from", "previewresumeactivity");
							bundle.putString("resumeid",
									result.list.resumeInfo.resume_id);
							openActivity(EducationListActivity.class, bundle);
						}
					}
				});
		findViewById(R.id.llLifePic).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the photo upload screen with no extras, so it works before any
						// reply has arrived.
						openActivity(ResumeUploadPicActivity.class);
					}
				});
		findViewById(R.id.rlExpectInfo).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (result != null && result.list != null) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("resumeInfo",
									result.list.resumeInfo);
							openActivity(PersonalIntensionActivity.class,
									bundle);
						}
					}
				});

		findViewById(R.id.rl_self_introduce).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passes the current profile text, possibly null, so the editing screen
						// can start from it.
						if (result != null && result.list != null && result.list.resumeInfo != null) {
							Bundle bundle = new Bundle();
							bundle.putString("from", "previewresumeactivity");
							bundle.putString("selfIntroduce",
									result.list.resumeInfo.profile);
							openActivity(ChangeSelfActivity.class, bundle);
						}
					}
				});
		
		findViewById(R.id.btnFinish)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(FirstPreviewResumeActivity.this,
								MainActivity.class);
						startActivity(intent);
					}
				});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.first_preview_resume_activity);
	}

	/**
	 * Adapter for résumé photos. It inflates the given item layout only when no convertView is
	 * offered for reuse, loads each photo with options2 and opens the upload screen on tap.
	 */
	class DataAdapterCompany extends ArrayAdapter<ResumePhotoListItem> {

		int resourceId;

		LayoutInflater inflater;

		public DataAdapterCompany(Context context, int textViewResourceId,
				List<ResumePhotoListItem> objects) {
			super(context, textViewResourceId, objects);
			this.resourceId = textViewResourceId;
			inflater = getLayoutInflater();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ResumePhotoListItem bean = getItem(position);
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, parent, false);
			}
			ImageView ivPreviewResumeItem = ViewHolder.get(convertView,
					R.id.ivPreviewResumeItem);
			// When the base address contains the api8 marker, the img host in the photo address is
			// rewritten to img8 before loading. Otherwise the address is used as given.
			if ("http://api.jobs.example/".contains("api8")) {
				imageLoader.displayImage(bean.content.replace("http://img",
						"http://img8"), ivPreviewResumeItem, options2);
			} else {
				imageLoader.displayImage(bean.content, ivPreviewResumeItem,
						options2);
			}
			convertView.setFocusable(false);
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					openActivity(ResumeUploadPicActivity.class);
				}
			});
			return convertView;
		}
	}

	@Override
	public void onBackPressed() {
		// Returns result code 21 to the caller before finishing, whereas the back arrow and finish
		// button start MainActivity instead.
		setResult(21);
		finish();
	}

	/*
	 * 显示个人生活照
	 */
	private void showView(PreviewResumeInfo result) {
		// Lays photos out four per row: a new horizontal row is added at indexes 0, 4, 8 and so
		// on, and each 60 dp image goes into the last row.
		llRoot.removeAllViews();
		for (int k = 0; k < result.photoList.size(); k++) {
			if (k % 4 == 0) {
				LinearLayout childLinearLayout = new LinearLayout(this);
				childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
				childLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				llRoot.addView(childLinearLayout);
			}
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					Utility.dip2px(this, 60), Utility.dip2px(this, 60));

			params.rightMargin = Utility.dip2px(this, 5);
			params.leftMargin = Utility.dip2px(this, 5);
			params.topMargin = Utility.dip2px(this, 5);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setLayoutParams(params);
			imageLoader.displayImage(result.photoList.get(k).content, imageView,
					options2);
			((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
					.addView(imageView);

			// After the last photo, invisible placeholders pad a short last row: remainder 1 adds
			// two, remainder 2 adds one, remainder 3 or 0 adds none. For 5 photos, the second row
			// gets one image plus two placeholders.
			if (result.photoList.size() == k + 1) {
				int moreItem = result.photoList.size() % 4;
				if (moreItem == 1) {
					TextView textViewMore = new TextView(this);
					// Reusing params gives the placeholders the same 60 dp size and margins as the
					// images, keeping the columns aligned.
					textViewMore.setLayoutParams(params);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);
					TextView textViewMore1 = new TextView(this);
					textViewMore1.setLayoutParams(params);
					textViewMore1.setTag("more");
					textViewMore1.setVisibility(View.INVISIBLE);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore1);
				}
				if (moreItem == 2) {
					TextView textViewMore = new TextView(this);
					textViewMore.setLayoutParams(params);
					textViewMore.setTag("more");
					textViewMore.setVisibility(View.INVISIBLE);
					((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1))
							.addView(textViewMore);
				}
			}
		}
	}
}

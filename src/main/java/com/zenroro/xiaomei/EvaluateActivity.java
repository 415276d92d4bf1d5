/*
 * Runs a screen for rating a job: four rows of five tappable icons set scores from 1 to 5, a text
 * box collects the comment, and up to four photos are gathered in allDataList. The photo list and
 * a draft of the form live in mCache under "evaluate_postList" and "evaluate_temp_edit". init
 * merges cached photos with those passed in the intent, and onResume refills the form from a
 * cached draft. Picking from the album saves the draft and finishes this screen; taking a picture
 * keeps it open and appends the result in onActivityResult. Submitting hands the scores, text and
 * photo paths to CommonController.postTopic, whose reply arrives in handler.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.album.BitmapCache;
import com.zenroro.xiaomei.album.ChoosePicActivity;
import com.zenroro.xiaomei.album.ImageItem;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.bean.EvaluateInfo;
import com.zenroro.xiaomei.bean.UploadImageInfo;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.x.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
	/**
	 * The four photo slots double as remove buttons when they hold a picture and as the add button
	 * on the first free slot; the twenty rating icons are bound to the score fields below.
	 */
	private ImageView ivBack, iv_general_1, iv_general_2, iv_general_3,
			iv_general_4, iv_general_5, iv_treatment_1, iv_treatment_2,
			iv_treatment_3, iv_treatment_4, iv_treatment_5,
			iv_workenvironment_1, iv_workenvironment_2, iv_workenvironment_3,
			iv_workenvironment_4, iv_workenvironment_5, iv_ontime_1,
			iv_ontime_2, iv_ontime_3, iv_ontime_4, iv_ontime_5, iv_photo1,
			iv_photo2, iv_photo3, iv_photo4;
	private TextView tv_general_point, tv_job_title, tv_company_title,
			tv_photo_hint, tv_comment_hint;
	/**
	 * Scores stay 0 until the matching row is tapped, and an untouched row is submitted as "0".
	 */
	private int generalPoint = 0, treatmentPoint = 0, workenviromentPoint = 0,
			ontimePoint = 0;
	private BootstrapButton btnSave;
	private String jobId, companyTitle, jobTitle;
	/**
	 * Set the first time onResume applies a draft, so later resumes of the same instance do not
	 * overwrite edits made since.
	 */
	private boolean draftRestored = false;
	private EditText et_comment;
	/**
	 * Length of the comment as computed by Common.calculateWeiboLength; the hint compares it with
	 * 50.
	 */
	private int weiboWordLength = 0;
	private TextView tvTop;
	/**
	 * Request code used to recognise the camera result in onActivityResult.
	 */
	private static final int TAKE_PICTURE = 0;
	/**
	 * Blocks a second submission while a request is in flight; handler clears it on both success
	 * and failure so the user can retry after an error.
	 */
	private boolean clicked = false;
	/**
	 * Photos that are shown and uploaded, at most four in normal use; dataList only holds the
	 * photos handed over in the intent until removeSame merges them in.
	 */
	private List<ImageItem> allDataList = new ArrayList<ImageItem>();
	private List<ImageItem> dataList = new ArrayList<ImageItem>();

	/**
	 * Receives the reply of postTopic with a BaseBean in msg.obj; success equal to 1 counts as
	 * posted, any other value shows bean.error.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean bean = (BaseBean) msg.obj;
			if (bean.success == 1) {
				MentionUtil.showToast(EvaluateActivity.this, "发表成功");
				EvaluateActivity.this.clicked = false;
				// Marks the topic list for reloading, then returns result code 23 to whoever
				// started this screen for a result.
				SharedPreferenceUtil.putInfoBoolean(EvaluateActivity.this,
						"isTopicListNeedRefresh", true);
				EvaluateActivity.this.setResult(23);
				EvaluateActivity.this.finish();
			} else {
				MentionUtil.showToast(EvaluateActivity.this, bean.error);
				EvaluateActivity.this.clicked = false;
			}
		}
	};

	@Override
	public void init() {
		// Job id and both titles come from the intent here; onResume may replace them with the
		// ones stored in a draft.
		jobId = getIntent().getStringExtra("jobId");
		companyTitle = getIntent().getStringExtra("company_title");
		jobTitle = getIntent().getStringExtra("job_title");
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("评价职位");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing both cache entries before leaving keeps the photo list and the draft
				// from reappearing the next time this screen opens.
				removeMCache();
				finish();
			}
		});
		tv_job_title = (TextView) findViewById(R.id.tv_job_title);
		tv_job_title.setText(jobTitle);
		tv_company_title = (TextView) findViewById(R.id.tv_company_title);
		tv_company_title.setText("(" + companyTitle + ")");
		et_comment = (EditText) findViewById(R.id.et_comment);
		// The watcher uses tv_comment_hint, which is looked up further down in init; it only fires
		// on later edits, by which time the view is set.
		et_comment.addTextChangedListener(new TextWatcher() {
			private int editStart;
			private int editEnd;
			private CharSequence temp;

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Keeps the latest text so afterTextChanged can measure it.
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				editStart = et_comment.getSelectionStart();
				editEnd = et_comment.getSelectionEnd();
				weiboWordLength =
						(int) Common.calculateWeiboLength(temp);
				// The hint has three bands: zero shows the full invitation, 1 to 49 shows how many
				// are still needed, and 50 or more shows the reward message in the top_bg colour.
				if (weiboWordLength <= 0) {
					String str1 = "真实评价满";
					String str2 = "50";
					String str3 = "个字可领";
					String str4 = "1元";
					String str5 = "奖励哦~";
					String htmlFormat =
							"<font color=\"#808080\">" + str1
									+ "</font><font color=\"#ff598f\">" + str2
									+ "</font><font color=\"#808080\">" + str3
									+ "</font><font color=\"#ff598f\">" + str4
									+ "</font><font color=\"#808080\">" + str5;
					tv_comment_hint.setText(Html.fromHtml(htmlFormat));
				} else if (weiboWordLength > 0 && weiboWordLength < 50) {
					String str1 = "还差";
					// For a length of 30 this gives 50 - 30 = 20, so the hint reads that 20 more
					// are needed.
					String str2 = 50 - weiboWordLength + "";
					String str3 = "个字即可领取奖励";
					String htmlFormat =
							"<font color=\"#808080\">" + str1
									+ "</font><font color=\"#ff598f\">" + str2
									+ "</font><font color=\"#808080\">" + str3;
					tv_comment_hint.setText(Html.fromHtml(htmlFormat));
				} else if (weiboWordLength >= 50) {
					tv_comment_hint.setText("可获得1元奖励");
					tv_comment_hint.setTextColor(getResources().getColor(
							com.litesuits.http.R.color.top_bg));
				}
			}
		});
		tv_comment_hint = (TextView) findViewById(R.id.tv_comment_hint);
		// A fresh instance starts with an empty list, so photos saved before the picker round trip
		// are read back from mCache; a missing entry yields null and is replaced by an empty list.
		if (allDataList.size() == 0) {
			allDataList =
					(List<ImageItem>) mCache
							.getAsObject("evaluate_postList");
			if (allDataList == null) {
				allDataList = new ArrayList<ImageItem>();
			}
		}
		dataList.clear();
		// A list passed as "eva_picList" replaces dataList; when absent this is null and the
		// single "photo" extra is used instead.
		dataList =
				(List<ImageItem>) getIntent().getSerializableExtra(
						"eva_picList");
		if (dataList != null) {
			Log.e("aab", "dataList.size() = " + dataList.size());
		} else {
			Log.e("aab", "dataList.size() = null");
		}
		ImageItem item =
				(ImageItem) getIntent().getSerializableExtra(
						"photo");
		// With no list extra, dataList becomes either empty or the single photo, marked as
		// selected.
		if (dataList == null) {
			dataList = new ArrayList<ImageItem>();
			if (item != null) {
				item.isSelected = true;
				dataList.add(item);
			}
		}
		// Photos from the intent are appended to the cached ones unless a photo with the same
		// imagePath is already there.
		allDataList = removeSame(allDataList, dataList);
		Log.e("aab", "allDataList.size() = " + allDataList.size());
		// Starting hint, the same text the watcher shows for an empty comment.
		String str1 = "真实评价满";
		String str2 = "50";
		String str3 = "个字可领";
		String str4 = "1元";
		String str5 = "奖励哦~";
		String htmlFormat =
				"<font color=\"#808080\">" + str1
						+ "</font><font color=\"#ff598f\">" + str2
						+ "</font><font color=\"#808080\">" + str3
						+ "</font><font color=\"#ff598f\">" + str4
						+ "</font><font color=\"#808080\">" + str5;
		tv_comment_hint.setText(Html.fromHtml(htmlFormat));
		btnSave = (BootstrapButton) findViewById(R.id.btnSave);
		// cache must exist before setRlPhoto at the end of init, which draws thumbnails through
		// it.
		cache = new BitmapCache();
		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the trimmed text is checked and sent, so a comment of spaces is rejected as
				// empty.
				String content = et_comment.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					MentionUtil.showToast(EvaluateActivity.this, "评论内容不能为空");
				} else {
					if (!clicked) {
						clicked = true;
						Log.e("aab", "jobId = " + jobId);
						// Scores are sent as decimal strings, for example generalPoint 4 becomes
						// "4".
						map.put("job_id", jobId);
						map.put("content", content);
						map.put("general_score", generalPoint + "");
						map.put("fringe_benefits_score", treatmentPoint + "");
						map.put("pay_on_time_score", ontimePoint + "");
						map.put("working_environment_score", workenviromentPoint
								+ "");
						Log.i("aab", "allDataList =" + allDataList.size());// 打印图片集合总数目
						List<UploadImageInfo> uploadImageInfos = new ArrayList<UploadImageInfo>();
						// Entries with an empty imagePath are skipped, and imageName is the
						// entry's index in allDataList, so names can have gaps: valid entries at 0
						// and 2 are sent as "0" and "2".
						for (int i = 0; i < allDataList.size(); i++) {
							if (!TextUtils.isEmpty(allDataList.get(i).imagePath)) {// 去除空字符串地址
								System.out.println("imagePath="
										+ allDataList.get(i).imagePath);
								Log.i("aab", "imagePath="
										+ allDataList.get(i).imagePath);
								UploadImageInfo uploadImageInfo = new UploadImageInfo();
								uploadImageInfo.imageName = i + "";
								uploadImageInfo.imagePath =
										allDataList.get(i).imagePath;
								uploadImageInfos.add(uploadImageInfo);
							}
						}
						Log.i("aab", "uploadImageInfos =" + uploadImageInfos.size());
						// Posts the text parameters and image files to the endpoint; the response
						// is parsed as BaseBean and delivered to handler.
						CommonController.getInstance().postTopic(
								"http://api.jobs.example/User/addJobComment",
								EvaluateActivity.this, handler, uploadImageInfos,
								map, BaseBean.class);
						// The cached list and draft are dropped as soon as the request starts,
						// whatever its outcome.
						removeMCache();
					}
				}
			}
		});
		iv_photo1 = (ImageView) findViewById(R.id.iv_photo1);
		iv_photo2 = (ImageView) findViewById(R.id.iv_photo2);
		iv_photo3 = (ImageView) findViewById(R.id.iv_photo3);
		iv_photo4 = (ImageView) findViewById(R.id.iv_photo4);
		tv_photo_hint = (TextView) findViewById(R.id.tv_photo_hint);
		// A slot that holds a photo deletes it on tap; otherwise it is the add slot and opens the
		// chooser. Both cache keys are cleared first and then the current list is stored, so the
		// picker round trip can restore it; the album button writes the draft back afterwards.
		iv_photo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (allDataList.size() >= 1) {
					allDataList.remove(0);
					setRlPhoto();
				} else {
					showDialog();
					removeMCache();
					mCache.put("evaluate_postList", (Serializable) allDataList);
				}
			}
		});
		iv_photo2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With two photos, slot 2 deletes the second photo, while slot 3 shows the default
				// image and opens the chooser because 2 is below 3.
				if (allDataList.size() >= 2) {
					allDataList.remove(1);
					setRlPhoto();
				} else {
					showDialog();
					removeMCache();
					mCache.put("evaluate_postList", (Serializable) allDataList);
				}
			}
		});
		iv_photo3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (allDataList.size() >= 3) {
					allDataList.remove(2);
					setRlPhoto();
				} else {
					showDialog();
					removeMCache();
					mCache.put("evaluate_postList", (Serializable) allDataList);
				}
			}
		});
		iv_photo4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (allDataList.size() >= 4) {
					allDataList.remove(3);
					setRlPhoto();
				} else {
					showDialog();
					removeMCache();
					mCache.put("evaluate_postList", (Serializable) allDataList);
				}
			}
		});
		// The rating rows are wired up before setRlPhoto draws the photo slots for the merged
		// list.
		setGeneralClick();
		setWorkenvironmentClick();
		setTreatmentClick();
		setOntimeClick();
		setRlPhoto();
	}

	/**
	 * Each on-time icon redraws the row up to itself and stores its position as the score, so
	 * tapping icon 3 gives ontimePoint 3.
	 */
	private void setOntimeClick() {
		iv_ontime_1 = (ImageView) findViewById(R.id.iv_ontime_1);
		iv_ontime_2 = (ImageView) findViewById(R.id.iv_ontime_2);
		iv_ontime_3 = (ImageView) findViewById(R.id.iv_ontime_3);
		iv_ontime_4 = (ImageView) findViewById(R.id.iv_ontime_4);
		iv_ontime_5 = (ImageView) findViewById(R.id.iv_ontime_5);
		iv_ontime_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOntimeSet(1);
				ontimePoint = 1;
			}
		});
		iv_ontime_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOntimeSet(2);
				ontimePoint = 2;
			}
		});
		iv_ontime_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOntimeSet(3);
				ontimePoint = 3;
			}
		});
		iv_ontime_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOntimeSet(4);
				ontimePoint = 4;
			}
		});
		iv_ontime_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchOntimeSet(5);
				ontimePoint = 5;
			}
		});
	}

	/**
	 * Same pattern as the on-time row, storing the value in treatmentPoint.
	 */
	private void setTreatmentClick() {
		iv_treatment_1 = (ImageView) findViewById(R.id.iv_treatment_1);
		iv_treatment_2 = (ImageView) findViewById(R.id.iv_treatment_2);
		iv_treatment_3 = (ImageView) findViewById(R.id.iv_treatment_3);
		iv_treatment_4 = (ImageView) findViewById(R.id.iv_treatment_4);
		iv_treatment_5 = (ImageView) findViewById(R.id.iv_treatment_5);
		iv_treatment_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTreatmentSet(1);
				treatmentPoint = 1;
			}
		});
		iv_treatment_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTreatmentSet(2);
				treatmentPoint = 2;
			}
		});
		iv_treatment_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTreatmentSet(3);
				treatmentPoint = 3;
			}
		});
		iv_treatment_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTreatmentSet(4);
				treatmentPoint = 4;
			}
		});
		iv_treatment_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTreatmentSet(5);
				treatmentPoint = 5;
			}
		});
	}

	/**
	 * Same pattern, storing the value in workenviromentPoint.
	 */
	private void setWorkenvironmentClick() {
		iv_workenvironment_1 = (ImageView) findViewById(R.id.iv_workenvironment_1);
		iv_workenvironment_2 = (ImageView) findViewById(R.id.iv_workenvironment_2);
		iv_workenvironment_3 = (ImageView) findViewById(R.id.iv_workenvironment_3);
		iv_workenvironment_4 = (ImageView) findViewById(R.id.iv_workenvironment_4);
		iv_workenvironment_5 = (ImageView) findViewById(R.id.iv_workenvironment_5);
		iv_workenvironment_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchWorkenvironmentSet(1);
				workenviromentPoint = 1;
			}
		});
		iv_workenvironment_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchWorkenvironmentSet(2);
				workenviromentPoint = 2;
			}
		});
		iv_workenvironment_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchWorkenvironmentSet(3);
				workenviromentPoint = 3;
			}
		});
		iv_workenvironment_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchWorkenvironmentSet(4);
				workenviromentPoint = 4;
			}
		});
		iv_workenvironment_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchWorkenvironmentSet(5);
				workenviromentPoint = 5;
			}
		});
	}

	/**
	 * Same pattern, storing the value in generalPoint; this row also owns the label that shows the
	 * star count.
	 */
	private void setGeneralClick() {
		iv_general_1 = (ImageView) findViewById(R.id.iv_general_1);
		iv_general_2 = (ImageView) findViewById(R.id.iv_general_2);
		iv_general_3 = (ImageView) findViewById(R.id.iv_general_3);
		iv_general_4 = (ImageView) findViewById(R.id.iv_general_4);
		iv_general_5 = (ImageView) findViewById(R.id.iv_general_5);
		tv_general_point = (TextView) findViewById(R.id.tv_general_point);
		iv_general_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchGeneralSet(1);
				generalPoint = 1;
			}
		});
		iv_general_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchGeneralSet(2);
				generalPoint = 2;
			}
		});
		iv_general_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchGeneralSet(3);
				generalPoint = 3;
			}
		});
		iv_general_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchGeneralSet(4);
				generalPoint = 4;
			}
		});
		iv_general_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchGeneralSet(5);
				generalPoint = 5;
			}
		});
	}

	/**
	 * Shows one thumbnail per photo plus one default image right after them as the add slot; with
	 * four photos there is no add slot, and the hint text only appears when the list is empty.
	 */
	private void setRlPhoto() {
		switch (allDataList.size()) {
		case 0:
			iv_photo1.setImageResource(R.drawable.evaluate_photo_default);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.GONE);
			iv_photo3.setVisibility(View.GONE);
			iv_photo4.setVisibility(View.GONE);
			tv_photo_hint.setVisibility(View.VISIBLE);
			break;
		case 1:
			// displayBmp loads the picture from thumbnailPath or imagePath and hands it to
			// callback, which sets it on the view.
			cache.displayBmp(iv_photo1,
					allDataList.get(0).thumbnailPath,
					allDataList.get(0).imagePath, callback);
			iv_photo2.setImageResource(R.drawable.evaluate_photo_default);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.VISIBLE);
			iv_photo3.setVisibility(View.GONE);
			iv_photo4.setVisibility(View.GONE);
			tv_photo_hint.setVisibility(View.GONE);
			break;
		case 2:
			cache.displayBmp(iv_photo1,
					allDataList.get(0).thumbnailPath,
					allDataList.get(0).imagePath, callback);
			cache.displayBmp(iv_photo2,
					allDataList.get(1).thumbnailPath,
					allDataList.get(1).imagePath, callback);
			iv_photo3.setImageResource(R.drawable.evaluate_photo_default);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.VISIBLE);
			iv_photo3.setVisibility(View.VISIBLE);
			iv_photo4.setVisibility(View.GONE);
			tv_photo_hint.setVisibility(View.GONE);
			break;
		case 3:
			cache.displayBmp(iv_photo1,
					allDataList.get(0).thumbnailPath,
					allDataList.get(0).imagePath, callback);
			cache.displayBmp(iv_photo2,
					allDataList.get(1).thumbnailPath,
					allDataList.get(1).imagePath, callback);
			cache.displayBmp(iv_photo3,
					allDataList.get(2).thumbnailPath,
					allDataList.get(2).imagePath, callback);
			iv_photo4.setImageResource(R.drawable.evaluate_photo_default);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.VISIBLE);
			iv_photo3.setVisibility(View.VISIBLE);
			iv_photo4.setVisibility(View.VISIBLE);
			tv_photo_hint.setVisibility(View.GONE);
			break;
		case 4:
			cache.displayBmp(iv_photo1,
					allDataList.get(0).thumbnailPath,
					allDataList.get(0).imagePath, callback);
			cache.displayBmp(iv_photo2,
					allDataList.get(1).thumbnailPath,
					allDataList.get(1).imagePath, callback);
			cache.displayBmp(iv_photo3,
					allDataList.get(2).thumbnailPath,
					allDataList.get(2).imagePath, callback);
			cache.displayBmp(iv_photo4,
					allDataList.get(3).thumbnailPath,
					allDataList.get(3).imagePath, callback);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.VISIBLE);
			iv_photo3.setVisibility(View.VISIBLE);
			iv_photo4.setVisibility(View.VISIBLE);
			tv_photo_hint.setVisibility(View.GONE);
			break;
		// A list longer than four falls back to the same layout as an empty list.
		default:
			iv_photo1.setImageResource(R.drawable.evaluate_photo_default);
			iv_photo1.setVisibility(View.VISIBLE);
			iv_photo2.setVisibility(View.GONE);
			iv_photo3.setVisibility(View.GONE);
			iv_photo4.setVisibility(View.GONE);
			tv_photo_hint.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back clears the cached list and draft before finishing; the key event is still passed on
		// to super afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			removeMCache();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	BitmapCache cache;
	/**
	 * Sets the loaded bitmap only when the view and bitmap are both present and the first extra
	 * parameter, cast to String, is not null; every other case is just logged.
	 */
	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {
		@Override
		public void imageLoad(ImageView imageView,
							  Bitmap bitmap, Object... params) {
			if (imageView != null && bitmap != null) {
				String url = (String) params[0];
				if (url != null) {
					imageView.setImageBitmap(bitmap);
				} else {
					Log.e("aab", "callback, bmp not match");
				}
			} else {
				Log.e("aab", "callback, bmp null");
			}
		}
	};

	/**
	 * Builds a chooser dialog from photo_choose_dialog with cancel, album and camera buttons.
	 */
	private void showDialog() {
		final View view =
				getLayoutInflater().inflate(R.layout.photo_choose_dialog, null);
		final Dialog dialog =
				new Dialog(this, R.style.transparentFrameWindowStylePhoto);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// 设置窗口弹出动画
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		// 设置显示位置
		wl.x = 0;
		// The window is placed at x 0 with y equal to the display height, and spans the full width
		// with its height wrapping the content.
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		// 设置显示宽高
		wl.width = ViewGroup.LayoutParams.FILL_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// 设置取消按钮
		view.findViewById(R.id.btnCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						dialog.cancel();
					}
				});
		// 设置从相册选择按钮
		view.findViewById(R.id.btnAlbum).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						// Opening the album saves the whole form as an EvaluateInfo under
						// "evaluate_temp_edit", since this screen finishes right after starting
						// the picker and will not receive its result.
						Intent intent =
								new Intent(EvaluateActivity.this,
										ChoosePicActivity.class);
						String comment =
								EvaluateActivity.this.et_comment.getText()
										.toString().trim();
						EvaluateInfo editInfo = new EvaluateInfo();
						editInfo.comment = comment;
						editInfo.generalPoint = EvaluateActivity.this.generalPoint;
						editInfo.ontimePoint = ontimePoint;
						editInfo.treatmentPoint = treatmentPoint;
						editInfo.workenviromentPoint = workenviromentPoint;
						editInfo.companyTitle = companyTitle;
						editInfo.jobTitle = jobTitle;
						editInfo.jobId = jobId;
						mCache.put("evaluate_temp_edit", editInfo);
						// The picker receives how many photos are already chosen and the cap of 4,
						// for example 1 and 4 when one photo is present.
						intent.putExtra("pic_count", allDataList.size());
						intent.putExtra("total_count", 4);
						intent.putExtra("class_name", "EvaluateActivity");
						EvaluateActivity.this.startActivityForResult(intent, 21);
						dialog.cancel();
						finish();
					}
				});
		// 设置拍照按钮
		view.findViewById(R.id.btnCamera).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(final View v) {
						Intent intent =
								new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
						// 生成随机文件名
						String tempPathString = "";
						// Builds a unique file name in external storage for the camera to write
						// into.
						tempPathString = getOutTradeNo();

						File file =
								new File(Environment
										.getExternalStorageDirectory(),
										tempPathString + "image.jpg");

						// The path is kept in a field because the camera app writes to this file
						// and onActivityResult needs it to build the new photo entry.
						path = file.getPath();
						Uri imageUri = Uri.fromFile(file);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						// Unlike the album branch, this activity stays open.
						startActivityForResult(intent, TAKE_PICTURE);
						dialog.cancel();
					}
				});
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	// 用于存储拍照后图片路径
	private String path = "";

	@Override
	protected void onActivityResult(final int requestCode,
									final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the camera request is handled; any other request code falls through to default and
		// does nothing.
		switch (requestCode) {
		// 如果是拍照
		case TAKE_PICTURE:
			System.out.println("resultCode=" + resultCode);
			// 检查结果是否返回
			if (resultCode != RESULT_OK) {
				Log.e("aab", "requestCode = " + requestCode);
				Log.e("aab", "resultCode = " + resultCode);
				Log.e("aab", "data = " + data);
				return;
			} else {
				// 拿到返回数据
				ImageItem item = new ImageItem();
				item.imagePath = path;
				// 保存到媒体库中
				saveImageToGallery(this, path);
				allDataList.add(item);
				setRlPhoto();
				// 清除
				path = "";
				break;
			}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	// 保存拍照市图片到媒体库
	public static void saveImageToGallery(Context context, String path) {
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					path, "image.jpg", null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		context.sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
				+ path)));
	}

	@Override
	protected void onResume() {
		// A draft saved before the album picker is restored here, once per instance. setText fires
		// the watcher, so the hint matches the restored text. The entry stays in mCache until
		// removeMCache runs.
		EvaluateInfo editInfo = (EvaluateInfo) mCache.getAsObject("evaluate_temp_edit");
		// A stored score of 0 reaches the switch methods, whose default branch leaves that row's
		// icons untouched.
		if (editInfo != null && !draftRestored) {
			draftRestored = true;
			et_comment.setText(editInfo.comment);
			et_comment.setSelection(editInfo.comment.length());
			companyTitle = editInfo.companyTitle;
			tv_company_title.setText("(" + editInfo.companyTitle + ")");
			jobTitle = editInfo.jobTitle;
			tv_job_title.setText(editInfo.jobTitle);
			jobId = editInfo.jobId;
			generalPoint = editInfo.generalPoint;
			switchGeneralSet(generalPoint);
			treatmentPoint = editInfo.treatmentPoint;
			switchTreatmentSet(treatmentPoint);
			workenviromentPoint = editInfo.workenviromentPoint;
			switchWorkenvironmentSet(workenviromentPoint);
			ontimePoint = editInfo.ontimePoint;
			switchOntimeSet(ontimePoint);
		}
		super.onResume();
	}

	// 判断图片是否重复
	public List<ImageItem> removeSame(List<ImageItem> allImages,
									  List<ImageItem> moreImages) {
		if (allImages.size() == 0) {
			return moreImages;
		} else {
			for (int i = 0; i < moreImages.size(); i++) {
				String path = moreImages.get(i).imagePath;
				for (int j = 0; j < allImages.size(); j++) {
					if (!path.equals(allImages.get(j).imagePath)) {
						// Reaching the last index without a match means the path is new, so the
						// item is appended and the scan stops; the break keeps the loop from
						// meeting the item it just added.
						if (j == allImages.size() - 1) {
							allImages.add(moreImages.get(i));
							break;
						} else {
							continue;
						}
					} else {
						break;
					}
				}
			}
			// Entries whose imageId is "-1" are dropped from the merged list.
			for (int i = 0; i < allImages.size(); i++) {
				if ("-1".equals(allImages.get(i).imageId)) {
					allImages.remove(i);
					// Stepping i back checks the element that shifted into position i after the
					// removal.
					i--;
				}
			}
			return allImages;
		}
	}

	/**
	 * Clears both cache keys this screen uses: the photo list and the form draft.
	 */
	private void removeMCache() {
		mCache.remove("evaluate_postList");
		mCache.remove("evaluate_temp_edit");
	}

	/**
	 * Returns "X", then month, day, hour, minute and second, then a two-digit number from 10 to
	 * 98. Math.random() times 89 plus 10 lies in [10, 99), and the int cast drops the fraction.
	 * Example: "X0315142530" followed by "47".
	 */
	private String getOutTradeNo() {
		SimpleDateFormat format =
				new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = "X" + format.format(date);

		String randomString = String.valueOf((int) (Math.random() * 89.0 + 10.0));
		return key + randomString;
	}

	@Override
	public void loadViewLayout() {
		// Supplies the layout that holds every view looked up in init.
		setContentView(R.layout.activity_evaluate);
	}

	/**
	 * Draws the general row with the first point icons filled and the rest empty, and shows the
	 * count with the "星" suffix; values outside 1 to 5, such as 0, change nothing.
	 */
	private void switchGeneralSet(int point) {
		switch (point) {
		case 1:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			tv_general_point.setText("1星");
			break;
		case 2:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			tv_general_point.setText("2星");
			break;
		case 3:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_notyet);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			tv_general_point.setText("3星");
			break;
		case 4:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_notyet);
			tv_general_point.setText("4星");
			break;
		case 5:
			iv_general_1.setImageResource(R.drawable.evaluate_star_did);
			iv_general_2.setImageResource(R.drawable.evaluate_star_did);
			iv_general_3.setImageResource(R.drawable.evaluate_star_did);
			iv_general_4.setImageResource(R.drawable.evaluate_star_did);
			iv_general_5.setImageResource(R.drawable.evaluate_star_did);
			tv_general_point.setText("5星");
			break;
		default:
			break;
		}
	}

	/**
	 * Same filling rule for the work environment row using the smile icons, with no label.
	 */
	private void switchWorkenvironmentSet(int point) {
		switch (point) {
		case 1:
			iv_workenvironment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_2.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 2:
			iv_workenvironment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 3:
			iv_workenvironment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_workenvironment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 4:
			iv_workenvironment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 5:
			iv_workenvironment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_workenvironment_5.setImageResource(R.drawable.evaluate_smile_did);
			break;
		default:
			break;
		}
	}

	/**
	 * Same filling rule for the treatment row; 0 or any value above 5 leaves the icons as they
	 * are.
	 */
	private void switchTreatmentSet(int point) {
		switch (point) {
		case 1:
			iv_treatment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_2.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 2:
			iv_treatment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 3:
			iv_treatment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_treatment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 4:
			iv_treatment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 5:
			iv_treatment_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_treatment_5.setImageResource(R.drawable.evaluate_smile_did);
			break;
		default:
			break;
		}
	}

	/**
	 * Same filling rule for the on-time row, used both by taps and by onResume when a draft is
	 * restored.
	 */
	private void switchOntimeSet(int point) {
		switch (point) {
		case 1:
			iv_ontime_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_2.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 2:
			iv_ontime_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_3.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 3:
			iv_ontime_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_4.setImageResource(R.drawable.evaluate_smile_notyet);
			iv_ontime_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 4:
			iv_ontime_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_5.setImageResource(R.drawable.evaluate_smile_notyet);
			break;
		case 5:
			iv_ontime_1.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_2.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_3.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_4.setImageResource(R.drawable.evaluate_smile_did);
			iv_ontime_5.setImageResource(R.drawable.evaluate_smile_did);
			break;
		default:
			break;
		}
	}
}

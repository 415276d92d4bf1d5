/*
 * Edits one profile or resume text value and posts it to the server; the "from" extra picks which
 * one. init fills the title and input and picks a hint, and for resume values it puts resume_id
 * into the shared request map. The save button adds that mode's field and posts to updateUserInfo
 * or updateResume. handler then toasts, sets a result code chosen by "from" and finishes. The
 * static getters expose the private mode, handler and input.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

public class ChangeResumeTitleActivity extends BaseActivity {
	private String titleString;
	private String name;
	private ImageView ivBack;
	private TextView tvTop;
	private EditText etName;
	/**
	 * Mode key from the "from" extra. It selects the hint, the request field, the endpoint and the
	 * result code, so all three if-chains must list the same strings.
	 */
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		titleString = getIntent().getStringExtra("title");
		name = getIntent().getStringExtra("name");
		from = getIntent().getStringExtra("from");

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText(titleString);
		etName = (EditText) findViewById(R.id.etName);
		etName.setText(name);
		// Puts the cursor after the prefilled text, so the "name" extra must be non-null here. An
		// empty name puts the cursor at 0.
		etName.setSelection(name.length());
		// from must be non-null. The two profile modes only set a hint. Each resume mode also
		// stores resume_id in map now, so the later save request carries it. A value matching no
		// branch keeps the default hint, and save then posts nothing.
		if (from.equals("true_name")) {
			etName.setHint("请输入用户名");
		} else if (from.equals("nick_name")) {
			etName.setHint("请输入昵称");
		} else if (from.equals("resume_outline")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入简历名称");
		} else if (from.equals("full_name")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入姓名");
		} else if (from.equals("from_entry_time")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入到岗时间");
		} else if (from.equals("from_living")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入现居住地");
		} else if (from.equals("from_job_site")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入求职地点");
		} else if (from.equals("from_hope_position")) {
			map.put("resume_id", getIntent().getStringExtra("resumeid"));
			etName.setHint("请输入希望职位");
		}

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The input is trimmed, so text made only of spaces counts as empty and gets a
				// toast instead of a request.
				String nameString = etName.getText().toString().trim();
				if (TextUtils.isEmpty(nameString)) {
					MentionUtil.showToast(ChangeResumeTitleActivity.this, "内容不能为空");
				} else {
					// Each mode writes its own server field into map. Because map outlives a
					// click, saving twice overwrites the same key instead of adding one.
					if (from.equals("true_name")) {
						map.put("true_name", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateUserInfo", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("nick_name")) {
						map.put("nick_name", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateUserInfo", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("resume_outline")) {
						map.put("title", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("full_name")) {
						map.put("full_name", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("from_entry_time")) {
						map.put("the_duty_time", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("from_living")) {
						map.put("present_address", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("from_job_site")) {
						map.put("expected_job_place", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					} else if (from.equals("from_hope_position")) {
						map.put("expected_job_position", nameString);
						CommonController.getInstance().post(
								"https://api.jobsite.example/User/updateResume", map,
								ChangeResumeTitleActivity.this, handler,
								BaseBean.class);
					}
				}
			}
		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				MentionUtil.showToast(ChangeResumeTitleActivity.this, "更新成功");
				// The caller reads the new text from the "title" extra. It is re-read from the
				// input, so it is whatever is on screen when the response arrives.
				Intent intent = new Intent();
				intent.putExtra("title", etName.getText().toString().trim());
				System.out.println("from====" + from);
				// Result codes: resume_outline 103 with no data, nick_name 101, true_name and
				// full_name both 21, from_entry_time 1000, from_living 1001, from_job_site 1002,
				// from_hope_position 1003. An unmatched mode sets no result.
				if (from.equals("resume_outline")) {
					setResult(103);
				} else if (from.equals("nick_name")) {
					setResult(101, intent);
				} else if (from.equals("true_name")) {
					setResult(21, intent);
				} else if (from.equals("full_name")) {
					setResult(21, intent);
				} else if(from.equals("from_entry_time")){
					setResult(1000,intent);
				} else if(from.equals("from_living")){
					setResult(1001,intent);
				} else if(from.equals("from_job_site")){
					setResult(1002,intent);
				} else if(from.equals("from_hope_position")){
					setResult(1003,intent);
				} 				
				finish();
			} else {
				// A failed save closes the screen with no toast and no result.
				finish(); 
			}

		}

	};

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.change_resume_title_activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Also removes this screen from ScreenManager's stack. The toolbar arrow calls finish()
		// directly and does not go through this.
		ScreenManager.getScreenManager().popActivity(this);
	}

	public static String getFrom(ChangeResumeTitleActivity activity) {
		return activity.from;
	}

	public static Handler getHandler(ChangeResumeTitleActivity activity) {
		return activity.handler;
	}

	public static EditText getInputView(ChangeResumeTitleActivity activity) {
		return activity.etName;
	}

}

/*
 * Edits the resume self-introduction, sharing the title-editing layout, and posts it to
 * updateResume as "profile" with the resume_id extra. After a successful save, the "from" extra
 * decides whether to just return to an existing preview screen or to open a new one first.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

public class ChangeSelfActivity extends BaseActivity {
	private BootstrapButton btnSave;
	private ImageView ivBack;
	private String selfIntroduce = new String();
	private TextView tvTop;
	private EditText etName;
	private String resumeId;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		selfIntroduce = getIntent().getStringExtra("selfIntroduce");
		resumeId = getIntent().getStringExtra("resumeid");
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
		tvTop.setText("自我介绍");
		btnSave = (BootstrapButton) findViewById(R.id.btnSave);
		etName = (EditText) findViewById(R.id.etName);
		etName.setHint("介绍一下自己特长、经验吧");
		etName.setText(selfIntroduce);
		// The cursor is positioned only when there is prefilled text, so a missing extra leaves an
		// empty field showing the hint.
		if (!TextUtils.isEmpty(selfIntroduce)) {
			etName.setSelection(selfIntroduce.length());
		}

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String nameString = etName.getText().toString().trim();
				// Removes every space, not just the ends: "good at sales" becomes "goodatsales",
				// while tabs and inner line breaks stay. Input left empty is ignored with no
				// message.
				nameString = nameString.replaceAll(" ", "");
				if (!TextUtils.isEmpty(nameString)) {
					map.put("profile", nameString);
					// resume_id is re-read from the intent on each click rather than taken from
					// the resumeId field.
					map.put("resume_id", getIntent().getStringExtra("resumeid"));
					CommonController.getInstance()
							.post("https://api.jobsite.example/User/updateResume", map,
									ChangeSelfActivity.this, handler,
									BaseBean.class);
				}
			}
		});
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				// Opened from the preview screen, finishing alone goes back to it. From any other
				// caller, or with no "from", a preview screen is opened first. A failed response
				// just finishes.
				if (!TextUtils.isEmpty(from)) {
					if (from.equals("previewresumeactivity")) {	
						finish();
					}else{
						openActivity(PreviewResumeActivity.class);
						finish();
					}
				}else{
					openActivity(PreviewResumeActivity.class);
					finish();
				}

			} else {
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
		ScreenManager.getScreenManager().popActivity(this);
	}
}

/*
 * Edits a phone number. init titles the screen from the "title" extra and fills the input from
 * "name". The save button strips spaces from the input and posts it with the "resumeid" extra to
 * the resume update endpoint. On a successful reply the handler returns the input under "phone"
 * with result code 22 and finishes; on failure it finishes without setting a result. Static
 * accessors expose the handler and the input.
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

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

public class ChangePhoneActivity extends BaseActivity {
	private ImageView ivBack;
	private TextView tvTop;
	private BootstrapButton btnSave;
	private EditText etName;
	private String titleString,name,resumeId;

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			BaseBean result = (BaseBean) msg.obj;
			if (result.success == 1) {
				Intent intent = new Intent();
				// The returned value is read from the input again at reply time and is only
				// trimmed. So " 138 0000 " is posted as "1380000" but returned as "138 0000".
				intent.putExtra("phone", etName.getText().toString().trim());
				ChangePhoneActivity.this.setResult(22, intent);
				ChangePhoneActivity.this.finish();
			} else {
				ChangePhoneActivity.this.finish();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		titleString = getIntent().getStringExtra("title");
		name = getIntent().getStringExtra("name");
		resumeId= getIntent().getStringExtra("resumeid");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangePhoneActivity.this.finish();

			}
		});
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText(titleString);
		btnSave = (BootstrapButton) findViewById(R.id.btnSave);
		etName = (EditText) findViewById(R.id.etName);
		etName.setText(name);
		// This places the cursor after the prefilled text and needs the "name" extra to be
		// present, since length() is called on it.
		etName.setSelection(name.length());
		etName.setHint("输入手机号");
		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every space is removed, so an input made only of spaces becomes empty and just
				// shows the toast.
				String nameString = etName.getText().toString().trim().replaceAll(" ", "");
				if(TextUtils.isEmpty(nameString)){
					MentionUtil.showToast(ChangePhoneActivity.this, "手机号不能为空");
				}else{
					map.put("mobile_phone",nameString);
					// The id is read from the intent again; it comes from the same "resumeid"
					// extra that set resumeId.
					map.put("resume_id",getIntent().getStringExtra("resumeid"));
					CommonController.getInstance().post("https://api.jobs.example/User/updateResume", map, ChangePhoneActivity.this, handler, BaseBean.class);
				}
			}
		});

	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.change_phone_activity);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default back handling runs first, then the activity is removed from ScreenManager's
		// stack.
		ScreenManager.getScreenManager().popActivity(this);
	}

	public static Handler getHandler(ChangePhoneActivity activity) {
		return activity.handler;
	}

	public static EditText getPhoneInput(ChangePhoneActivity activity) {
		return activity.etName;
	}

}

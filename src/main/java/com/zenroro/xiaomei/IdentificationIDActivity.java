/*
 * Collects a user's ID card number and real name, checks that neither is blank, and posts both
 * through CommonController for identity verification. The confirm button either closes the screen,
 * when its label reads 返回, or submits. The server's reply arrives on handler as a BaseBean. On
 * success the activity sets result code 21 and finishes so the caller can react. The static
 * getters expose the button, both input fields and the handler to other code.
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
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

/**
 * 类名：IdentificationIDActivity
 * 用途：给每位用户身份验证
 *
 */
public class IdentificationIDActivity extends BaseActivity {
	private ImageView ivBack;
	private TextView tvTop;
	private EditText etIDCardName;
	private EditText etIDCardNumber;
	private BootstrapButton btnConfirm;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.identification_id_fragment);
	}

	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IdentificationIDActivity.this.finish();
			}
		});

		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("身份验证");
		
		etIDCardName=(EditText) findViewById(R.id.etIDCardName);
		etIDCardNumber=(EditText) findViewById(R.id.etIDCardNumber);
		btnConfirm=(BootstrapButton) findViewById(R.id.btnConfirm);
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The label is compared with 返回 exactly; any other label, including the default
				// one, takes the submit path.
				if(btnConfirm.getText().equals("返回")){
					finish();
				}else{
					// The number is checked before the name, so when both are empty only the
					// number prompt shows and focus goes to the number field. Values are trimmed,
					// so input of only spaces counts as empty.
					String id_card=etIDCardNumber.getText().toString().trim();
					if(TextUtils.isEmpty(id_card)){
						MentionUtil.showToast(IdentificationIDActivity.this, "请输入身份证号码");
						etIDCardNumber.requestFocus();
						return;
					}
					String true_name=etIDCardName.getText().toString().trim();
					if(TextUtils.isEmpty(true_name)){
						MentionUtil.showToast(IdentificationIDActivity.this, "请输入卡号");
						etIDCardName.requestFocus();
						return;
					}
					// Both values go into the inherited map under the keys id_card and true_name.
					// The post is asynchronous and its result is delivered later to handler.
					map.put("id_card", id_card);
					map.put("true_name", true_name);
					CommonController.getInstance().post("https://api.app.example/User/checkIdentification",
							map, IdentificationIDActivity.this, handler, BaseBean.class);	
				}
			}
		});
	}
	/**
	 * Expects msg.obj to be a BaseBean. Only success equal to 1 counts as success: it toasts, sets
	 * result 21 and closes the screen. Any other value shows the bean's error text and leaves the
	 * form open for another try.
	 */
	private Handler handler=new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			BaseBean baseBean = (BaseBean) msg.obj;
			if (baseBean.success == 1) {
				MentionUtil.showToast(IdentificationIDActivity.this, "提交成功");
				IdentificationIDActivity.this.setResult(21);
				finish();
			} else {
				MentionUtil.showToast(IdentificationIDActivity.this, baseBean.error);
			}
		}
	};

	/**
	 * The view fields these accessors return stay null until init has looked them up, while
	 * handler exists from construction.
	 */
	public static BootstrapButton getSubmitButton(IdentificationIDActivity activity) {
		return activity.btnConfirm;
	}

	public static EditText getIdCardNumberEdit(IdentificationIDActivity activity) {
		return activity.etIDCardNumber;
	}

	public static EditText getIdCardNameEdit(IdentificationIDActivity activity) {
		return activity.etIDCardName;
	}

	public static Handler getHandler(IdentificationIDActivity activity) {
		return activity.handler;
	}
}

/*
 * Lets the user edit a bank card number, bank name and account holder name, then saves them to the
 * server. init fills the three fields from the intent extras, focuses the card number and opens
 * the keyboard. The confirm button posts the trimmed values through CommonController, with
 * handlerUpDtae as the callback. On a successful reply the handler returns the saved values to the
 * caller and closes the screen; otherwise it shows the server's error text.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.util.KeyBoardUtil;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.x.R;

public class SelectBankActivity extends BaseActivity {

	private EditText etBank;
	private EditText etBankUserName;
	private EditText etCardNumber;
	private TextView tvTop;
	private ImageView ivBack;
	private String bank_card;
	private String bank_name; 
	private String bank_user_name; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void init() {
		// A missing extra gives null, and setText(null) shows an empty field.
		bank_card = getIntent().getStringExtra("bankcard");
		bank_name = getIntent().getStringExtra("bankname"); 
		bank_user_name = getIntent().getStringExtra("bankusername"); 
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("修改卡号");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		etCardNumber = (EditText) findViewById(R.id.etCardNumber);
		etBank = (EditText) findViewById(R.id.etBank);
		etBankUserName = (EditText) findViewById(R.id.etBankUserName);
		etCardNumber.setText(bank_card);
		// Puts the cursor after the last character; for example, a prefilled 16-digit number
		// leaves the cursor at position 16.
		etCardNumber.setSelection(etCardNumber.length());
		etCardNumber.requestFocus();
		etBankUserName.setText(bank_user_name);
		etBank.setText(bank_name); 
		//键盘弹出
		KeyBoardUtil.showKeyBoard(this);
		//确认修改
		findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String  bankstr = etBank.getText().toString().trim();
				String bankusername = etBankUserName.getText().toString().trim();
				String bankcard = etCardNumber.getText().toString().trim();
				// The map comes from the base class and is reused across clicks; put overwrites
				// the same three keys each time, so a second confirm sends the latest values plus
				// anything else the map already held.
				map.put("bank_name", bankstr);
				map.put("bank_user_name", bankusername);
				map.put("bank_card", bankcard);
				String url = "https://api.sample-jobs.example/User/UpdateBankCard";
				CommonController controller = CommonController.getInstance();
				controller.post(url, map, SelectBankActivity.this, handlerUpDtae, BaseBean.class);
			}
		});

	}
   /**
    * Created on the UI thread, so reading and changing the EditTexts here is allowed.
    */
   private Handler handlerUpDtae = new Handler(){
	   @Override
	public void handleMessage(Message msg) {
		   BaseBean res  = (BaseBean) msg.obj;
		   if(res.success==1){
			   Intent intent = new Intent();
			    // The values are read again from the fields when the reply arrives, not taken from
			    // what was sent. The keys match the extras init reads, so the caller can pass them
			    // back in on the next edit.
			    intent.putExtra("bankcard", etCardNumber.getText().toString().trim());
			    intent.putExtra("bankname", etBank.getText().toString().trim());
			    intent.putExtra("bankusername", etBankUserName.getText().toString().trim());
			    // The caller checks for result code 21 and reads the three extras.
			    setResult(21, intent);
			    // Hidden here because init opened the keyboard with KeyBoardUtil.
			    KeyBoardUtil.hideKeyBoard(SelectBankActivity.this);
			    SelectBankActivity.this.finish();
		   }else{
			   // The error text comes straight from the server response.
			   MentionUtil.showToast(SelectBankActivity.this, res.error);
		   }
	}
	   
   };

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.select_bank_activity);
	}

	public static EditText getBankNameInput(SelectBankActivity activity) {
		return activity.etBank;
	}

	public static EditText getBankUserNameInput(SelectBankActivity activity) {
		return activity.etBankUserName;
	}

	public static EditText getCardNumberInput(SelectBankActivity activity) {
		return activity.etCardNumber;
	}

	public static Handler getSelectHandler(SelectBankActivity activity) {
		return activity.handlerUpDtae;
	}
}

/*
 * Shows the screen that follows registration: it fills three text views from the optional extras
 * "one", "two" and "three", recenters the image on small displays, and offers two buttons, one
 * opening InputPersonalInfoFromHomeActivity and one simply closing the screen. onCreate pushes the
 * activity onto ScreenManager, and onBackPressed pops it after opening MainActivity. init looks
 * views up by id, so it relies on loadViewLayout having already set verify_activity_password as
 * the content view.
 */
package com.zenroro.xiaomei;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.util.ScreenManager;
import com.zenroro.xiaomei.x.R;

public class VerifyPasswordActivity extends BaseActivity{
	private BootstrapButton btnVerify;
	private BootstrapButton btnSkip;
	private TextView tvTop;
	private int widthPixels;
	private int heightPixels;
	private TextView tv_register_done_one;
	private TextView tv_register_done_two;
	private TextView tv_register_done_three;
	private ImageView iv_register_done;
	private String One;
	private String Two;
	private String Three;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenManager.getScreenManager().pushActivity(this);
	}

	@Override
	public void init() {
		// Each extra may be missing and come back null; TextUtils.isEmpty below treats null and ""
		// alike, so in either case the layout's own text stays.
		One=getIntent().getStringExtra("one");
		Two=getIntent().getStringExtra("two");
		Three=getIntent().getStringExtra("three");
		tv_register_done_one=(TextView) findViewById(R.id.tv_register_done_one);
		tv_register_done_two=(TextView) findViewById(R.id.tv_register_done_two);
		tv_register_done_three=(TextView) findViewById(R.id.tv_register_done_three);
		iv_register_done=(ImageView) findViewById(R.id.iv_register_done);
		iv_register_done=(ImageView) findViewById(R.id.iv_register_done);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;
		Log.i("aab", "widthPixels = "+widthPixels);
		Log.i("aab", "heightPixels = "+heightPixels);
		// Large screens keep the layout's placement. When either dimension is at most 480 by 800,
		// the image becomes an 80dp square placed 98dp from the top and centered by equal side
		// margins. For example, if dip2px(this, 80) gives 120 on a 480-pixel-wide screen, left =
		// (480 - 120) / 2 = 180.
		if(widthPixels>480 && heightPixels>800){
		}else{
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Common.dip2px(VerifyPasswordActivity.this, 80), Common.dip2px(VerifyPasswordActivity.this, 80));
			int left = (widthPixels-Common.dip2px(VerifyPasswordActivity.this, 80))/2;
			params.setMargins(left, Common.dip2px(VerifyPasswordActivity.this, 98), left, 0);
			iv_register_done.setLayoutParams(params);
		}
		String temp1 = "完善简历即可参加抽奖<br/>抽取iPhone6+100元现金<br/>";
		String temp2 = "亲，中奖率100%!";
		String html = "<font color=\"#999999\">" + temp1 + "</font>" + "<font color=\"#ff598f\">"
				+ temp2;
		if (!TextUtils.isEmpty(One))
			tv_register_done_one.setText(One);
		if (!TextUtils.isEmpty(Two))
			tv_register_done_two.setText(Two);
		if (!TextUtils.isEmpty(Three))
			tv_register_done_three.setText(Three);
		btnVerify=(BootstrapButton) findViewById(R.id.btnVerify);
		btnSkip=(BootstrapButton) findViewById(R.id.btnSkip);
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("注  册");
		btnVerify.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(VerifyPasswordActivity.this,
						InputPersonalInfoFromHomeActivity.class);
				startActivity(intent);
				// finish runs after startActivity, so this screen leaves the back stack and the
				// next one takes its place.
				finish();	
			}
		});
			
			btnSkip.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Skipping only finishes; unlike onBackPressed, it neither opens MainActivity
					// nor calls popActivity.
					finish();	
					
				}
			});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.verify_activity_password);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		ScreenManager.getScreenManager().popActivity(this);
	}

}

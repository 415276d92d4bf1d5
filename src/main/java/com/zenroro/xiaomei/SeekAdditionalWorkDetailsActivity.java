/*
 * Shows the details screen for one part-time job. init looks up the detail text views and wires
 * the title bar, a report button and a dial button. Back finishes the activity, and the right-hand
 * title button opens SeekAdditionalWorkReportActivity. The dial button places a call to whatever
 * text tvShopkeeperPhoneNumber currently shows.
 */
package com.zenroro.xiaomei;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.util.AnimationController;
import com.zenroro.xiaomei.x.R;

//找兼职详细View的界面
public class SeekAdditionalWorkDetailsActivity extends BaseActivity{
	private ListView lvCategoryDetail,lvAllCategory;
	private TextView tvTopTitle,tvCount,tvTime,tvDay,tvMarket,tvTrait,tvDetailsTitle;
	private TextView tvDetails,tvResponsibilityRequire,tvCompanyName,tvInterviewTime;
	private TextView tvInterviewSite,tvInterviewPerson,tvShopkeeperName,tvShopkeeperPhoneNumber;
	private TextView tvTop, tvRight, tvReleaseTime;
	private Dialog dialog;
	private TextView tvDial,tvSMS;
	private ImageView ivBack;
	/**
	 * Built at field initialisation with this activity, before onCreate runs.
	 */
	private AnimationController ac = new AnimationController(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.seek_additional_work_details_activity);
	}
	@Override
	public void init() {
		// Views are looked up here rather than in onCreate; each id that is later used with
		// setText or a listener must exist in the layout set by loadViewLayout, or that call fails
		// on null.
		tvDetailsTitle = (TextView) findViewById(R.id.tvDetailsTitle);
		tvReleaseTime = (TextView) findViewById(R.id.tvReleaseTime);
		tvTopTitle = (TextView) this.findViewById(R.id.tvTopTitle);
		tvCount = (TextView) this.findViewById(R.id.tvCount);
		tvTime = (TextView) this.findViewById(R.id.tvTime);
		tvDay = (TextView) this.findViewById(R.id.tvDay);
		tvMarket = (TextView) findViewById(R.id.tvMarket);
		tvTrait = (TextView) findViewById(R.id.tvTrait);
		tvDetails = (TextView) findViewById(R.id.tvDetails);
		tvResponsibilityRequire = (TextView) findViewById(R.id.tvResponsibilityRequire);
		tvCompanyName = (TextView) findViewById(R.id.tvCompanyName);
		tvInterviewTime = (TextView) findViewById(R.id.tvInterviewTime);
		tvInterviewSite = (TextView) findViewById(R.id.tvInterviewSite);
		tvInterviewPerson = (TextView) findViewById(R.id.tvInterviewPerson);
		tvShopkeeperName = (TextView) findViewById(R.id.tvShopkeeperName);
		tvShopkeeperPhoneNumber = (TextView) findViewById(R.id.tvShopkeeperPhoneNumber);
		tvDial = (TextView) findViewById(R.id.tvDial);
		tvSMS = (TextView) findViewById(R.id.tvSMS);
		
		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("兼职详情");
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		tvRight = (TextView) findViewById(R.id.tvRight);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("举报");
		
		// Opens the report screen on top of this one with no extras; finishing it returns here.
		tvRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SeekAdditionalWorkDetailsActivity.this, SeekAdditionalWorkReportActivity.class);
				startActivity(intent);
			}
		});
		ivBack.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		tvDial.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// ACTION_CALL dials at once without the dialer confirmation, which Android allows
				// only when the app holds the CALL_PHONE permission. The number is read from the
				// view at click time, so it reflects the latest text shown, and an empty text
				// gives the URI tel: with no number.
				Intent intent=new Intent("android.intent.action.CALL",Uri.parse("tel:"+tvShopkeeperPhoneNumber.getText()));
				startActivity(intent);
			}
			
		});
		tvSMS.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				
			}
			
		});
		
	}
	
}

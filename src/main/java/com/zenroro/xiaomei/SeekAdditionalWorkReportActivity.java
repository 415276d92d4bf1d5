/*
 * A report screen whose two controls both just close it: the back icon and the preview button each
 * call finish, returning to the previous activity.
 */
package com.zenroro.xiaomei;

import android.view.View;
import android.widget.ImageView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.zenroro.xiaomei.x.R;

public class SeekAdditionalWorkReportActivity extends BaseActivity{
	private BootstrapButton btnPreview;
	private ImageView ivBack;
	@Override
	public void loadViewLayout() {
		setContentView(R.layout.seek_additional_work_report_activity);
	}
	@Override
	public void init() {
		// Cast to BootstrapButton, so the btnPreview view in the layout must be of that type or
		// the cast throws ClassCastException.
		btnPreview = (BootstrapButton) findViewById(R.id.btnPreview);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		btnPreview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
}

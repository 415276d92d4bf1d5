/*
 * Shows the interview appointment screen with a back icon and a commit button. Back just finishes,
 * while commit sets result code 21 before finishing, so the launching activity can tell a commit
 * from a plain exit.
 */
package com.zenroro.xiaomei;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

/**
 * 
 * 面试预约详情
 */
public class InterviewAppointmentDetailActivity extends BaseActivity {

	private ImageView ivBack;
	private TextView tvTop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void init() {
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setVisibility(View.VISIBLE);

		tvTop = (TextView) findViewById(R.id.tvTop);
		tvTop.setText("XXXXXX");

		ivBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				InterviewAppointmentDetailActivity.this.finish();
			}
		});
		// Result code 21 is the same value the other screens here set when an action completes.
		findViewById(R.id.btnCommit).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						InterviewAppointmentDetailActivity.this
								.setResult(21);
						finish();

					}
				});
	}

	@Override
	public void loadViewLayout() {
		setContentView(R.layout.interview_appointment);
	}
}

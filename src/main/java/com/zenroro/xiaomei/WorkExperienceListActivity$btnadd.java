package com.zenroro.xiaomei;

import android.content.Intent;
import android.view.View;

public class WorkExperienceListActivity$btnadd implements View.OnClickListener {

	final WorkExperienceListActivity activity;

	public WorkExperienceListActivity$btnadd(WorkExperienceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ExperienceDetailActivity.class);
		intent.putExtra("resumeid", activity.resumeId);
		activity.startActivityForResult(intent, 50);
	}

}

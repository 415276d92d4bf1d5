package com.zenroro.xiaomei;

import android.content.Intent;
import android.view.View;

public class EducationListActivity$btnadd implements View.OnClickListener {
	  
	  	final EducationListActivity activity;
		 public EducationListActivity$btnadd(EducationListActivity educationListActivity) {
			  activity=educationListActivity;
		}
		@Override
		public void onClick(View v) {

			Intent intent = new Intent(activity,
					EducationDetailActivity.class);
			intent.putExtra("resumeid", activity.resumeId);
			// No education item is attached, so the detail screen opens in add mode. A result of
			// 51 reloads the list.
			activity.startActivityForResult(intent, 50);
		}

	}

/*
 * Opens ChangeResumeTitleActivity to edit the wished job place. It passes the mode key
 * "from_job_site", the resume id, the page title and the place row's current text as the starting
 * name, with request code 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Edits the wished job place; ChangeResumeTitleActivity answers with result code 1002.
 */
public final class ClickAddressListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickAddressListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("from", "from_job_site");
		bundle.putString("resumeid", InputPersonalInfoFromOtherActivity.getResumeId(activity));
		bundle.putString("title", "求职地点");
		bundle.putString("name", InputPersonalInfoFromOtherActivity.getExpectedJobPlaceView(activity).getText().toString());
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}

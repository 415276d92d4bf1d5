/*
 * Opens ChangePhoneActivity with the resume id, the title 电话 and the phone number now shown, as
 * request 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import com.zenroro.xiaomei.ChangePhoneActivity;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Edits the phone; ChangePhoneActivity answers with result code 22.
 */
public final class ClickPhoneListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickPhoneListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("resumeid", InputPersonalInfoFromOtherActivity.getResumeId(activity));
		bundle.putString("title", "电话");
		// The current number goes under the key "name", the same key the name editor uses for its
		// value.
		bundle.putString("name", InputPersonalInfoFromOtherActivity.getPhoneView(activity).getText().toString());
		// Same request code 20 as the name editor, so a result cannot be told apart from the name
		// editor's by request code alone.
		activity.openActivity(ChangePhoneActivity.class, bundle, 20);
	}
}

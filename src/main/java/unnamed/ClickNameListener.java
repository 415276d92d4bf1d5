/*
 * Opens ChangeResumeTitleActivity for the full name, passing the resume id, the title 姓名 and the
 * name currently shown, as request 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Edits the name; ChangeResumeTitleActivity answers with result code 21.
 */
public final class ClickNameListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickNameListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		// The "from" key tells the title editor which field it edits; the phone row opens its own
		// editor and sends no "from".
		bundle.putString("from", "full_name");
		bundle.putString("resumeid", InputPersonalInfoFromOtherActivity.getResumeId(activity));
		bundle.putString("title", "姓名");
		bundle.putString("name", InputPersonalInfoFromOtherActivity.getNameView(activity).getText().toString());
		// Request code 20 is the same one the phone editor is started with.
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}

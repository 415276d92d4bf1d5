/*
 * On click, opens the title-editing screen for the full name. It sends the "full_name" tag, the
 * resume id, the name label and the name currently shown, with request code 20 for the result.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class NameEditClickListener implements View.OnClickListener {
	final InputPersonalInfoFromHomeActivity activity;

	public NameEditClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("from", "full_name");
		bundle.putString("resumeid", InputPersonalInfoFromHomeActivity.getResumeId(activity));
		bundle.putString("title", "姓名");
        // The name is read at click time, so the latest displayed name is sent.
        bundle.putString("name", InputPersonalInfoFromHomeActivity.getNameView(activity).getText().toString());
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}

/*
 * Opens ChangeSelfActivity with the resume id and the current introduction text, so the editor
 * starts from what the row shows.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import com.zenroro.xiaomei.ChangeSelfActivity;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;

/**
 * Edits the self-introduction, which ChangeSelfActivity saves on the resume itself.
 */
public final class ClickIntroListener implements View.OnClickListener {
	final InputPersonalInfoFromOtherActivity activity;

	public ClickIntroListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		bundle.putString("resumeid", InputPersonalInfoFromOtherActivity.getResumeId(activity));
		// The text is read from the view at click time, so the editor receives what the row shows
		// now, not what the screen loaded with.
		bundle.putString("selfIntroduce", InputPersonalInfoFromOtherActivity.getIntroView(activity).getText().toString());
		// No request code is passed here, unlike the name and phone editors.
		activity.openActivity(ChangeSelfActivity.class, bundle);
	}
}

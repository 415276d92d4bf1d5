/*
 * On click, opens the shared title-editing screen for the hoped-for position, passing the resume
 * id, a label and the current text, and expects a result under request code 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class HopePositionEditClickListener implements View.OnClickListener{
    final InputPersonalInfoFromHomeActivity activity;
	
	public HopePositionEditClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Bundle bundle = new Bundle();
		// The "from" tag tells the editing screen which field is being changed; the name, job-site
		// and hoped-position listeners each send a different tag.
		bundle.putString("from", "from_hope_position");
		bundle.putString("resumeid", InputPersonalInfoFromHomeActivity.getResumeId(activity));
		bundle.putString("title", "希望职位");
        bundle.putString("name", InputPersonalInfoFromHomeActivity.getHopePositionView(activity).getText().toString());
		activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
	}
}

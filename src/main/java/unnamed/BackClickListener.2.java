package unnamed;

import android.view.View;

import com.zenroro.xiaomei.ResumeUploadPicActivity;

public final class BackClickListener implements View.OnClickListener {
	final ResumeUploadPicActivity activity;
	public BackClickListener(ResumeUploadPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}

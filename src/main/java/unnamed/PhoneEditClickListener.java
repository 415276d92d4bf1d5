/*
 * On click, opens the phone-changing screen with the resume id, the phone label and the number
 * currently shown, using request code 20. Unlike the title-editing listeners, it sends no "from"
 * tag.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class PhoneEditClickListener implements View.OnClickListener 
{
	final InputPersonalInfoFromHomeActivity activity;
	public PhoneEditClickListener(InputPersonalInfoFromHomeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) 
	{
		Bundle bundle = new Bundle();
		bundle.putString("resumeid", InputPersonalInfoFromHomeActivity.getResumeId(activity));
		bundle.putString("title", "电话");
        bundle.putString("name", InputPersonalInfoFromHomeActivity.getPhoneView(activity).getText().toString());
        // Logs the same shown number at info level under the tag "dy".
        Log.i("dy", InputPersonalInfoFromHomeActivity.getPhoneView(activity).getText().toString());
		activity.openActivity(ChangePhoneActivity.class, bundle, 20);
	}
}

/*
 * Opens the phone-editing screen with the resume id, the title 电话 and the number currently shown,
 * using request code 20.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.litesuits.android.log.Log;
import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class PhoneClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public PhoneClickListener(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle phoneBundle = new Bundle();
        // No "from" extra is set, unlike in the name editor.
        phoneBundle.putString("resumeid", InputPersonalInfoActivity.getResumeId(activity));
        phoneBundle.putString("title", "电话");
        phoneBundle.putString("name", InputPersonalInfoActivity.getPhoneView(activity).getText().toString());
        // The shown number is written to the info log under the tag "dy" before the screen opens.
        Log.i("dy", InputPersonalInfoActivity.getPhoneView(activity).getText().toString());
        activity.openActivity(ChangePhoneActivity.class, phoneBundle, 20);
    }
}

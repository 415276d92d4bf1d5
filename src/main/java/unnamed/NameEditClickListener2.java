/*
 * Opens the title-editing screen to change the resume's full name. It passes the resume id, a
 * screen title, the current name text and a "from" value of "full_name", with 20 as the last
 * argument to openActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.PersonalInfoActivity;

public final class NameEditClickListener2
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public NameEditClickListener2(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "full_name");
        bundle.putString("resumeid", PersonalInfoActivity.getResumeId(this.activity));
        bundle.putString("title", "\u4fee\u6539\u540d\u79f0");
        bundle.putString("name", PersonalInfoActivity.getNameView(this.activity).getText().toString());
        this.activity.openActivity(ChangeResumeTitleActivity.class, bundle, 20);
    }
}

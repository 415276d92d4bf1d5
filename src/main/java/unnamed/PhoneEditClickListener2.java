/*
 * Opens the phone-change screen with the resume id, a screen title and the current phone text
 * under the "name" key, passing 20 as the last argument. Unlike the name editor, it sends no
 * "from" value.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangePhoneActivity;
import com.zenroro.xiaomei.PersonalInfoActivity;

public final class PhoneEditClickListener2
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public PhoneEditClickListener2(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("resumeid", PersonalInfoActivity.getResumeId(this.activity));
        bundle.putString("title", "\u4fee\u6539\u624b\u673a\u53f7\u7801");
        bundle.putString("name", PersonalInfoActivity.getPhoneView(this.activity).getText().toString());
        this.activity.openActivity(ChangePhoneActivity.class, bundle, 20);
    }
}

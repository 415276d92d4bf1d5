/*
 * Opens the title-editing screen for the full name, passing the resume id, the title 姓名 and the
 * name currently shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class NameClickListener implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public NameClickListener(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle nameBundle = new Bundle();
        // The "from" extra is set to "full_name" only here. The phone editor sets no such extra,
        // and both screens are started with request code 20.
        nameBundle.putString("from", "full_name");
        nameBundle.putString("resumeid", InputPersonalInfoActivity.getResumeId(activity));
        nameBundle.putString("title", "姓名");
        nameBundle.putString("name", InputPersonalInfoActivity.getFullNameView(activity).getText().toString());
        activity.openActivity(ChangeResumeTitleActivity.class, nameBundle, 20);
    }
}

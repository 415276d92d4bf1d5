/*
 * Click listener that opens the activity's list dialog for language. It passes the activity's own
 * category list rather than building one here, as the degree and work-experience pickers do.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class LanguageClickListener2
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public LanguageClickListener2(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoActivity.showListDialog(this.activity, PersonalInfoActivity.getCategories(this.activity), "\u8bed\u8a00");
    }
}

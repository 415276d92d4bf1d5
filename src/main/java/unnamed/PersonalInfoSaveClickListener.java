/*
 * Click listener whose only action is to open the activity's city selection dialog.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.PersonalInfoActivity;

public final class PersonalInfoSaveClickListener
implements View.OnClickListener {
    final PersonalInfoActivity activity;

    public PersonalInfoSaveClickListener(PersonalInfoActivity personalInfoActivity) {
        this.activity = personalInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoActivity.showCityDialog(this.activity);
    }
}

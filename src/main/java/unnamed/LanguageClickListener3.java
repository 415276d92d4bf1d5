/*
 * Click handler that opens the activity's list dialog with its current language list under the
 * title 语言.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

public final class LanguageClickListener3 implements View.OnClickListener {

    final InputPersonalInfoActivity activity;

    public LanguageClickListener3(InputPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputPersonalInfoActivity.showListDialog(activity, InputPersonalInfoActivity.getLanguageList(activity), "语言");
    }

}

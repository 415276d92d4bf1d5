/*
 * Click handler that opens the activity's photo-source dialog for the logo, passing the key
 * "logo1" and the logo ImageView as the target.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;

public final class LogoClickListener implements View.OnClickListener {
    final InputPersonalInfoFromHomeActivity activity;

    public LogoClickListener(InputPersonalInfoFromHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputPersonalInfoFromHomeActivity.showPhotoSourceDialog(this.activity, "logo1", InputPersonalInfoFromHomeActivity.getLogoImageView(this.activity));
    }
}

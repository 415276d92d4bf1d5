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
        InputPersonalInfoFromHomeActivity.a(this.activity, "logo1", InputPersonalInfoFromHomeActivity.x(this.activity));
    }
}

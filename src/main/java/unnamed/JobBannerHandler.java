package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.JobDetailActivityNew;

public final class JobBannerHandler extends Handler {
    final JobDetailActivityNew activity;

    public JobBannerHandler(JobDetailActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            if (!JobDetailActivityNew.a(this.activity)) {
                JobDetailActivityNew.a(this.activity, (JobDetailActivityNew.b(this.activity) + 1) % JobDetailActivityNew.c(this.activity).size());
                JobDetailActivityNew.d(this.activity).setCurrentItem(JobDetailActivityNew.b(this.activity));
                JobDetailActivityNew.e(this.activity).sendEmptyMessageDelayed(0, 2000L);
            } else if (JobDetailActivityNew.a(this.activity)) {
                JobDetailActivityNew.f(this.activity);
            }
        } catch (Exception e) {
        }

    }
}

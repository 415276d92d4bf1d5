/*
 * Click handler that ends the InterviewAppointmentDetailActivity it holds by calling finish with
 * no result set, unlike SubmitResultClickListener, which reports 21 first.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewAppointmentDetailActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    final InterviewAppointmentDetailActivity activity;

    public FinishOnClickListener(InterviewAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

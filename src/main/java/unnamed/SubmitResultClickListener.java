/*
 * Click handler that sets result code 21 on InterviewAppointmentDetailActivity and then finishes
 * it. setResult has to come before finish for the caller to receive 21.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.InterviewAppointmentDetailActivity;

public final class SubmitResultClickListener implements View.OnClickListener {
    final InterviewAppointmentDetailActivity activity;

    public SubmitResultClickListener(InterviewAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setResult(21);
        this.activity.finish();
    }
}

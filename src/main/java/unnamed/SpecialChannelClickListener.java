/*
 * Click handler that shows a fixed toast when the detail activity reports a special channel, and
 * does nothing otherwise.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.util.MentionUtil;

public final class SpecialChannelClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public SpecialChannelClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        if (JobDetailActivityNew.isSpecialChannel(activity)) {
            MentionUtil.showToast(activity, "\u8FD9\u662F\u7279\u6B8A\u901A\u9053");
        }
    }
}

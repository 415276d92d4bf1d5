/*
 * Main-thread handler for the job list reply. It stores the parsed JobListResp on
 * SeekAdditionalWorkActivity and binds it to the list only when success equals 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.SeekAdditionalWorkActivity;
import com.zenroro.xiaomei.bean.JobListResp;

/**
 * 请求数据后,该handler进行数据的获取的显示
 */
public final class SeekAdditionalWorkHandler extends Handler {

    final SeekAdditionalWorkActivity activity;

    /** creates a new instance of this class */
    public SeekAdditionalWorkHandler(SeekAdditionalWorkActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {

        // The reply is stored before the check. A failed reply therefore still replaces the
        // previous stored one, while the list on screen is left as it was.
        SeekAdditionalWorkActivity.setJobListInfo(activity, (JobListResp) msg.obj);
        if (SeekAdditionalWorkActivity.getJobListInfo(activity).success == 1) {
            SeekAdditionalWorkActivity.bindJobList(activity, SeekAdditionalWorkActivity.getJobListInfo(activity));
        }
    }
}

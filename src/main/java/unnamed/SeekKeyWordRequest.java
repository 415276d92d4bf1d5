/*
 * Runnable that posts the keyword suggestion request with the activity's shared map and without a
 * progress dialog. The reply is delivered to the handler returned by
 * SeekActivity.getKeywordHandler.
 */
package unnamed;

import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.bean.KeyWordResp;
import com.zenroro.xiaomei.controller.CommonController;

/**
 * 请求获取关键字的线程
 */
public final class SeekKeyWordRequest implements Runnable {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekKeyWordRequest(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {

        CommonController.getInstance().postNoProgressDialog(
                "https://api.parttime.example/User/getSerchKeyword", activity.map, activity,
                SeekActivity.getKeywordHandler(activity), KeyWordResp.class);
    }
}

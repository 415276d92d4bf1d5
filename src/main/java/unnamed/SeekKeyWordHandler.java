/*
 * Main-thread handler for the keyword suggestion reply. It stores the KeyWordResp on SeekActivity.
 * On success with a non-null list it shows the result list and fills it; on failure it shows a
 * toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.bean.KeyWordResp;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * 请求数据后,该handler进行数据的获取的显示
 */
public final class SeekKeyWordHandler extends Handler {

    final SeekActivity activity;

    /** creates a new instance of this class */
    public SeekKeyWordHandler(SeekActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {

        SeekActivity.setKeyWordInfo(activity, (KeyWordResp) msg.obj);
        if (SeekActivity.getKeyWordInfo(activity).success == 1) {
            // A successful reply with a null list leaves the screen unchanged and shows no toast.
            if (SeekActivity.getKeyWordInfo(activity).list != null) {
                SeekActivity.getResultList(activity).setVisibility(View.VISIBLE);
                SeekActivity.setupResultList(activity, SeekActivity.getKeyWordInfo(activity).list);
            }
        } else {
            MentionUtil.showToast(activity, "不显示");
        }
    }
}

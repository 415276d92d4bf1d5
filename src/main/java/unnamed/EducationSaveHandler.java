/*
 * Handles the reply to the education save request. On success it sets result code 51 and finishes
 * the detail screen so the caller receives that code. Otherwise it shows the server's error text
 * in a toast, and the screen stays open.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.EducationDetailActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class EducationSaveHandler extends Handler
{

    public EducationSaveHandler(EducationDetailActivity educationdetailactivity)
    {
        super();
        activity = educationdetailactivity;
    }

    public void handleMessage(Message message)
    {
        BaseBean basebean = (BaseBean)message.obj;
        if(basebean.success == 1)
        {
            activity.setResult(51);
            activity.finish();
            return;
        } else
        {
            MentionUtil.showToast(activity, basebean.error);
            return;
        }
    }

    final EducationDetailActivity activity;
}

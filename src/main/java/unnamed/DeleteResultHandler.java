/*
 * Handles the server reply to deleting a saved job from a ColectPositionView. On success it
 * removes the item chosen for deletion from the list, refreshes the adapter and shows a toast.
 * Otherwise it shows a retry toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;
import com.zenroro.xiaomei.view.ColectPositionView;

public final class DeleteResultHandler extends Handler {
    final ColectPositionView view;

    public DeleteResultHandler(ColectPositionView colectPositionView) {
        view = colectPositionView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be a BaseBean, and only success equal to 1 counts as deleted.
        if (((BaseBean) msg.obj).success == 1) {
            ColectPositionView.getJobList(view).remove(ColectPositionView.getItemToDelete(view));
            ColectPositionView.getAdapter(view).notifyDataSetChanged();
            MentionUtil.showToast(ColectPositionView.getActivityContext(view), "删除成功");
            // When the last item is gone, the list is hidden and the empty view shown in its
            // place.
            if (ColectPositionView.getJobList(view).size() <= 0) {
                ColectPositionView.getListView(view).setVisibility(View.GONE);
                ColectPositionView.getEmptyView(view).setVisibility(View.VISIBLE);
            }
        } else {
            MentionUtil.showToast(ColectPositionView.getActivityContext(view), "删除失败，请稍后重试");
        }
    }
}

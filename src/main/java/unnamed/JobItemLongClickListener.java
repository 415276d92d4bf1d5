/*
 * Long-pressing a job row opens a confirm dialog. Its confirm action is a
 * PositionDeleteClickListener bound to that row's position and job.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.view.ColectPositionView;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.x.R;

final class JobItemLongClickListener implements View.OnLongClickListener {
    final JobListAdapter3 adapter;
    private final int position;
    private final JobListItem job;

    JobItemLongClickListener(JobListAdapter3 adapter, int position, JobListItem job) {
        this.adapter = adapter;
        this.position = position;
        this.job = job;
    }

    @Override
    public final boolean onLongClick(View view) {
        TextView textView = new TextView(ColectPositionView.getActivityContext(this.adapter.owner));
        textView.setText("确认删除?");
        textView.setTextColor(R.color.black);
        // The dialog is stored in the owner's myDialog field, overwriting any previous reference.
        this.adapter.owner.myDialog = new MyDialog(ColectPositionView.getActivityContext(this.adapter.owner), "提示", "确认删除?",
                new PositionDeleteClickListener(this, position, job));
        this.adapter.owner.myDialog.show();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}

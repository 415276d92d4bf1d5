/*
 * Handles the reply to a single-field edit. On success it shows a toast meaning "updated" and maps
 * the activity's from tag to a result code for the caller, with the trimmed input as the title
 * extra. In every case the screen is then finished.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.util.MentionUtil;

public final class ChangeResumeTitleHandler extends Handler
{
  final ChangeResumeTitleActivity activity;

  public ChangeResumeTitleHandler(ChangeResumeTitleActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if (((BaseBean)msg.obj).success == 1)
    {
      MentionUtil.showToast(this.activity, "更新成功");
      Intent intent = new Intent();
      intent.putExtra("title", ChangeResumeTitleActivity.getInputView(this.activity).getText().toString().trim());
      // resume_outline returns 103 with no data, nick_name returns 101, true_name and full_name
      // both return 21, and the from_ tags return 1000 to 1003 in the order listed. An unmatched
      // tag sets no result. The from value must not be null, since equals is called on it.
      if (ChangeResumeTitleActivity.getFrom(this.activity).equals("resume_outline"))
        this.activity.setResult(103);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("nick_name"))
        this.activity.setResult(101, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("true_name"))
        this.activity.setResult(21, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("full_name"))
        this.activity.setResult(21, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("from_entry_time"))
        this.activity.setResult(1000, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("from_living"))
        this.activity.setResult(1001, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("from_job_site"))
        this.activity.setResult(1002, intent);
      else if (ChangeResumeTitleActivity.getFrom(this.activity).equals("from_hope_position"))
        this.activity.setResult(1003, intent);
      this.activity.finish();
      return;
    }
    // A failed update closes the screen without a result or a message.
    this.activity.finish();
  }
}

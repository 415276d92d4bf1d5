/*
 * Receives the parsed bonus details response as the message object and stores it on the activity.
 * On success it binds a new adapter over the response's list to the activity's list view, and
 * otherwise it shows the response's error text as a toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zenroro.xiaomei.BonusDetailsActivity;
import com.zenroro.xiaomei.bean.BonusDetails;
import com.zenroro.xiaomei.util.MentionUtil;

public final class BonusDetailsHandler extends Handler
{
  final BonusDetailsActivity activity;

  public BonusDetailsHandler(BonusDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    // Stored first because every later step reads the response back through the activity, not from
    // the message.
    BonusDetailsActivity.setBonusDetails(this.activity, (BonusDetails)msg.obj);
    // Only a success value of exactly 1 counts as success; any other value takes the toast path
    // below.
    if (BonusDetailsActivity.getBonusDetails(this.activity).success == 1)
    {
      BonusDetailsActivity.setListAdapter(this.activity, new BonusDetailsAdapter(this.activity, this.activity, BonusDetailsActivity.getBonusDetails(this.activity).list));
      BonusDetailsActivity.getListView(this.activity).setAdapter(BonusDetailsActivity.getListAdapter(this.activity));
      return;
    }
    MentionUtil.showToast(this.activity, BonusDetailsActivity.getBonusDetails(this.activity).error);
  }
}

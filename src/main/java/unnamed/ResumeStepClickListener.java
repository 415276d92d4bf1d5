/*
 * On a tap, switches the given image to the back icon and hands the activity's city dialog,
 * animation controller, province list and city list to dealSecond.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.x.R;

public final class ResumeStepClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoActivity activity;
  private final ImageView imageView;

  public ResumeStepClickListener(InputPersonalInfoActivity activity, ImageView imageView)
  {
    this.activity = activity;
    this.imageView = imageView;
  }

  @Override
  public final void onClick(View view)
  {
    // The icon changes before dealSecond runs.
    this.imageView.setImageResource(R.drawable.icon_back);
    this.activity.dealSecond(InputPersonalInfoActivity.getCityDialog(this.activity), InputPersonalInfoActivity.getAnimationController(this.activity), InputPersonalInfoActivity.getProvinceListView(this.activity), InputPersonalInfoActivity.getCityListView(this.activity));
  }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.InputPersonalInfoActivity;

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
  public final void onClick(View paramView)
  {
    this.imageView.setImageResource(2130837688);
    this.activity.dealSecond(InputPersonalInfoActivity.getCityDialog(this.activity), InputPersonalInfoActivity.getAnimationController(this.activity), InputPersonalInfoActivity.getProvinceListView(this.activity), InputPersonalInfoActivity.getCityListView(this.activity));
  }
}

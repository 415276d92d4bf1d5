/*
 * On click, resets the given image view to the back icon and passes the activity's address dialog,
 * slide animator, province list and city list to the activity's dealSecond.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.x.R;

public final class ImageResetClickListener
  implements View.OnClickListener
{
  final InputPersonalInfoFromHomeActivity activity;
  private final ImageView imageView;

  public ImageResetClickListener(InputPersonalInfoFromHomeActivity activity, ImageView imageView)
  {
    this.activity = activity;
    this.imageView = imageView;
  }

  @Override
  public final void onClick(View view)
  {
    // All four arguments are read from the activity at click time, after the icon has been set.
    imageView.setImageResource(R.drawable.icon_back);
    this.activity.dealSecond(InputPersonalInfoFromHomeActivity.getAddressDialog(this.activity), InputPersonalInfoFromHomeActivity.getSlideAnimator(this.activity), InputPersonalInfoFromHomeActivity.getProvinceListView(this.activity), InputPersonalInfoFromHomeActivity.getCityListView(this.activity));
  }
}

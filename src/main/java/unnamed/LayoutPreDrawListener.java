/*
 * Sizes the logo view once, just before the first draw, from the measured height of the root
 * layout, and marks the activity initialized so later pre-draw passes leave the logo alone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.InputPersonalInfoActivity;
import com.zenroro.xiaomei.util.Common;

public final class LayoutPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final InputPersonalInfoActivity activity;

  public LayoutPreDrawListener(InputPersonalInfoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onPreDraw()
  {
    if (!InputPersonalInfoActivity.isInitialized(this.activity))
    {
      // By pre-draw time the layout has been measured, so this height is real.
      int i = InputPersonalInfoActivity.getRootLayout(this.activity).getMeasuredHeight();
      InputPersonalInfoActivity.getRootLayout(this.activity).getMeasuredWidth();
      // the logo is four fifths as wide as the layout is high
      InputPersonalInfoActivity.setLogoWidth(this.activity, (int)(1.0D * i * 4.0D / 5.0D));
      // Marking before the layout params are set stops the requestLayout from setLayoutParams from
      // resizing the logo again on the next pre-draw.
      InputPersonalInfoActivity.markInitialized(this.activity);
      // The logo takes the full root height and the derived width; e.g. 500 px high gives a 400 by
      // 500 px logo.
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(InputPersonalInfoActivity.getLogoWidth(this.activity), i);
      lp.leftMargin = Common.dip2px(this.activity, 1.0F);
      InputPersonalInfoActivity.getLogoView(this.activity).setLayoutParams(lp);
    }
    // Returning true lets every draw go ahead.
    return true;
  }
}

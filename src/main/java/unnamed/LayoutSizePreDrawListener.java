/*
 * Sizes a view once, from a measured layout, before drawing. It takes the layout's measured
 * height, sets the item width to four fifths of that height, and gives the sized view that width
 * and height with a one-dip left margin.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.InputPersonalInfoFromHomeActivity;
import com.zenroro.xiaomei.util.Common;

public final class LayoutSizePreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final InputPersonalInfoFromHomeActivity activity;

  public LayoutSizePreDrawListener(InputPersonalInfoFromHomeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onPreDraw()
  {
    // The measured flag makes the sizing run once; later pre-draw passes skip straight to
    // returning true so drawing goes on.
    if (!InputPersonalInfoFromHomeActivity.isLayoutMeasured(this.activity))
    {
      int measuredHeight = InputPersonalInfoFromHomeActivity.getMeasuredLayout(this.activity).getMeasuredHeight();
      InputPersonalInfoFromHomeActivity.getMeasuredLayout(this.activity).getMeasuredWidth();
      // width is four fifths of the measured height
      InputPersonalInfoFromHomeActivity.setItemWidth(this.activity, (int)(measuredHeight * 1.0D * 4.0D / 5.0D));
      InputPersonalInfoFromHomeActivity.markLayoutMeasured(this.activity);
      // For a measured height of 200 px, the params are 160 wide by 200 high.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(InputPersonalInfoFromHomeActivity.getItemWidth(this.activity), measuredHeight);
      layoutParams.leftMargin = Common.dip2px(this.activity, 1.0F);
      InputPersonalInfoFromHomeActivity.getSizedView(this.activity).setLayoutParams(layoutParams);
    }
    return true;
  }
}

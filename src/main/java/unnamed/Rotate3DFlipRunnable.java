/*
 * Builds and starts a Rotate3d animation pivoting on the rotating view's center, and flips the
 * demo's rotated flag: side 0 sets it true, and any other side sets it false.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;

import com.zenroro.xiaomei.view.Rotate3DDemo;
import com.zenroro.xiaomei.view.Rotate3d;

public final class Rotate3DFlipRunnable implements Runnable {
	final Rotate3DDemo demo;
	private final int side;
	
	public Rotate3DFlipRunnable(Rotate3DDemo demo, int side) {
	   super();
	   this.demo = demo;
	   this.side = side;
	}
	
	@Override
   public final void run() {
      // Size is read when the runnable runs, not when it was posted; a 320 by 480 view gives a
      // pivot of (160, 240).
      float centerX = (float)this.demo.rotateView.getWidth() / 2.0F;
      float centerY = (float)this.demo.rotateView.getHeight() / 2.0F;
      Rotate3d rotation;
      if(this.side == 0) {
         rotation = new Rotate3d(90.0F, 0.0F, centerX, centerY, 310.0F, false);
         Rotate3DDemo.setRotated(this.demo, true);
      } else {
         rotation = new Rotate3d(-90.0F, 0.0F, centerX, centerY, 310.0F, false);
         Rotate3DDemo.setRotated(this.demo, false);
      }

      rotation.setDuration(100L);
      // fillAfter keeps the view in its end state once the 100 ms animation stops.
      rotation.setFillAfter(true);
      rotation.setInterpolator(new DecelerateInterpolator());
      this.demo.rotateView.startAnimation(rotation);
   }
}

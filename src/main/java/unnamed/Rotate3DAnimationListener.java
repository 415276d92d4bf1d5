/*
 * When an animation it listens to ends, posts a Rotate3DFlipRunnable to the rotating view: side 0
 * if the demo is not rotated yet, side 1 if it is. Posting runs that step later on the view's
 * thread rather than inside this callback.
 */
package unnamed;

import android.view.animation.Animation;

import com.zenroro.xiaomei.view.Rotate3DDemo;

public final class Rotate3DAnimationListener implements Animation.AnimationListener {
	
	final Rotate3DDemo demo;
	
	private Rotate3DAnimationListener(Rotate3DDemo demo) {
	   super();
	   this.demo = demo;
	}
	
	public Rotate3DAnimationListener(Rotate3DDemo demo, byte marker) {
	   this(demo);
	}

	@Override
   public final void onAnimationStart(Animation animation) {
	   
   }
	
	@Override
   public final void onAnimationEnd(Animation animation) {
	   if(!Rotate3DDemo.isRotated(this.demo)) {
	      this.demo.rotateView.post(new Rotate3DFlipRunnable(this.demo, 0));
	   } else {
	      this.demo.rotateView.post(new Rotate3DFlipRunnable(this.demo, 1));
	   }

	}

	@Override
   public final void onAnimationRepeat(Animation animation) {
	   
   }

   
}

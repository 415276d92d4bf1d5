/*
 * On click, calls applyRotation with -90 when the demo is not rotated and 90 when it is. The
 * rotated flag is changed later, by Rotate3DFlipRunnable.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.view.Rotate3DDemo;

public final class Rotate3DClickListener implements android.view.View.OnClickListener {
	final Rotate3DDemo demo;
	
	public Rotate3DClickListener(Rotate3DDemo demo) {
	   super();
	   this.demo = demo;
	}
	
	@Override
   public final void onClick(View v) {
	   if(!Rotate3DDemo.isRotated(this.demo)) {
	      Rotate3DDemo.applyRotation(this.demo, -90.0F);
	   } else {
	      Rotate3DDemo.applyRotation(this.demo, 90.0F);
	   }

   }
}

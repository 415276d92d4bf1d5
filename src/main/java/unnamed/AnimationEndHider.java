/*
 * Hides a view once an animation finishes: attached as an animation listener, it sets the view to
 * GONE at the end and does nothing on start or repeat.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.zenroro.xiaomei.util.AnimationController;

public final class AnimationEndHider implements Animation.AnimationListener {
    private View view;
    final AnimationController controller;

    public AnimationEndHider(AnimationController controller, View view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

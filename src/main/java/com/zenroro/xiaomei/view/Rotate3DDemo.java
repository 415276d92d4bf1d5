package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenroro.xiaomei.x.R;

import unnamed.Rotate3DAnimationListener;
import unnamed.Rotate3DClickListener;

/**
 * Shows the app icon; each tap turns it over in 3D. The first half of a turn (applyRotation) goes
 * edge-on, then Rotate3DAnimationListener posts the second half, which sets the rotated flag.
 */
public class Rotate3DDemo extends Activity {

	public ImageView rotateView;
	private boolean rotated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		rotateView = new ImageView(this);
		rotateView.setImageResource(R.drawable.app_icon);
		rotateView.setOnClickListener(new Rotate3DClickListener(this));
		root.addView(rotateView);
		setContentView(root);
	}

	public static boolean isRotated(Rotate3DDemo demo) {
		return demo.rotated;
	}

	public static void setRotated(Rotate3DDemo demo, boolean rotated) {
		demo.rotated = rotated;
	}

	/**
	 * Turns the view from flat to the given angle (±90, edge-on).
	 */
	public static void applyRotation(Rotate3DDemo demo, float end) {
		float centerX = demo.rotateView.getWidth() / 2.0f;
		float centerY = demo.rotateView.getHeight() / 2.0f;
		Rotate3d rotation = new Rotate3d(0.0f, end, centerX, centerY, 310.0f, true);
		rotation.setDuration(100L);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new Rotate3DAnimationListener(demo, (byte) 0));
		demo.rotateView.startAnimation(rotation);
	}
}

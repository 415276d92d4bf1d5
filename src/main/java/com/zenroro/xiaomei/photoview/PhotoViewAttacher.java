/*
 * Attaching registers this object as the view's touch and global-layout listener and switches the
 * view to MATRIX scaling. The picture is drawn with baseMatrix followed by suppMatrix. Gestures
 * change only suppMatrix, and every change passes through checkAndDisplayMatrix, which moves the
 * picture back into place and applies the combined matrix. A layout size change or update()
 * rebuilds baseMatrix. Zoom is suppMatrix's x scale, so 1.0 means fitted.
 */
package com.zenroro.xiaomei.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch or double tap to zoom, drag to move the zoomed picture. A
 * single tap is reported to OnPhotoTapListener when it hits the picture (x and y as fractions of
 * the picture), otherwise to OnViewTapListener (x and y in view pixels).
 */
public class PhotoViewAttacher implements View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	public interface OnViewTapListener {
		void onViewTap(View view, float x, float y);
	}

	/**
	 * Zoom levels are relative to the fitted picture. Pinching stays between MIN_SCALE and
	 * MAX_SCALE, and double tap steps through all three.
	 */
	private static final float MIN_SCALE = 1.0f;
	private static final float MID_SCALE = 1.75f;
	private static final float MAX_SCALE = 3.0f;

	private final ImageView imageView;
	/** Fits the drawable into the view, centered. */
	private final Matrix baseMatrix = new Matrix();
	/** The user's zoom and move on top of baseMatrix. */
	private final Matrix suppMatrix = new Matrix();
	/**
	 * drawMatrix, displayRect and matrixValues are reused buffers. getDrawMatrix and
	 * getDisplayRect return these same objects, so each call overwrites the previous result.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	/**
	 * The last seen view size. It starts at 0, so the first layout with a nonzero size builds
	 * baseMatrix.
	 */
	private int lastWidth, lastHeight;

	public PhotoViewAttacher(ImageView view) {
		imageView = view;
		imageView.setOnTouchListener(this);
		imageView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		gestureDetector = new GestureDetector(view.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						RectF rect = getDisplayRect();
						if (photoTapListener != null && rect != null
								&& rect.contains(e.getX(), e.getY())) {
							// Fractions of the displayed picture: with rect.left 100, width 400
							// and a tap at x 300, x is (300 - 100) / 400 = 0.5.
							photoTapListener.onPhotoTap(imageView,
									(e.getX() - rect.left) / rect.width(),
									(e.getY() - rect.top) / rect.height());
							return true;
						}
						if (viewTapListener != null) {
							viewTapListener.onViewTap(imageView, e.getX(), e.getY());
							return true;
						}
						return false;
					}

					@Override
					public boolean onDoubleTap(MotionEvent e) {
						float scale = getScale();
						// At scale 1.0 the target is 1.75 (factor 1.75). At 1.75 it is 3.0 (factor
						// about 1.714). At 3.0 it goes back to 1.0 (factor 1/3). Scaling is
						// centred on the tap point.
						float target = scale < MID_SCALE ? MID_SCALE : (scale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
						float factor = target / scale;
						suppMatrix.postScale(factor, factor, e.getX(), e.getY());
						checkAndDisplayMatrix();
						return true;
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
						// While a pinch runs, drags are ignored, so the two gestures do not both
						// move the picture.
						if (scaleDetector.isInProgress()) {
							return false;
						}
						// dx and dy run from the current point back to the previous one, so the
						// picture moves by their negation and follows the finger.
						suppMatrix.postTranslate(-dx, -dy);
						checkAndDisplayMatrix();
						// At a side edge of the picture the parent (a pager) may take the drag.
						RectF rect = getDisplayRect();
						if (rect != null && ((dx < 0 && rect.left >= 0)
								|| (dx > 0 && rect.right <= imageView.getWidth()))) {
							requestParentIntercept(true);
						}
						return true;
					}
				});
		scaleDetector = new ScaleGestureDetector(view.getContext(),
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						float scale = getScale();
						float factor = detector.getScaleFactor();
						// Clamps the resulting zoom. For example, scale 2.8 with factor 1.2 gives
						// 3.36, which is cut to 3.0, so the applied factor becomes 3.0 / 2.8,
						// about 1.071.
						float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
						factor = target / scale;
						suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
						checkAndDisplayMatrix();
						return true;
					}
				});
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	/** Called when the drawable changes: the picture is fitted anew and unzoomed. */
	public void update() {
		suppMatrix.reset();
		updateBaseMatrix();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Without a drawable the event is not consumed and goes on to other handlers.
		if (imageView.getDrawable() == null) {
			return false;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Unzoomed, the pager may page; zoomed, the drag moves the picture.
			requestParentIntercept(getScale() <= MIN_SCALE);
		}
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	@Override
	public void onGlobalLayout() {
		if (imageView.getWidth() != lastWidth || imageView.getHeight() != lastHeight) {
			lastWidth = imageView.getWidth();
			lastHeight = imageView.getHeight();
			updateBaseMatrix();
		}
	}

	private void requestParentIntercept(boolean allow) {
		ViewParent parent = imageView.getParent();
		if (parent != null) {
			// Allowing interception means clearing the disallow flag, hence the negation.
			parent.requestDisallowInterceptTouchEvent(!allow);
		}
	}

	private float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	private Matrix getDrawMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	private RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		// Maps the drawable's own bounds through the full matrix, which gives where the picture
		// sits in view pixels.
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		return displayRect;
	}

	/** Keeps the picture on screen: centered while smaller than the view, else edge to edge. */
	private void checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect == null) {
			return;
		}
		int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
		float deltaX = 0, deltaY = 0;
		// For example, with view height 800, a picture 600 high with top 50 gives deltaY = 100 -
		// 50 = 50, which centres it. A picture 1200 high with top 30 gives -30, which pulls its
		// top edge to the view's top.
		if (rect.height() <= viewHeight) {
			deltaY = (viewHeight - rect.height()) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}
		if (rect.width() <= viewWidth) {
			deltaX = (viewWidth - rect.width()) / 2 - rect.left;
		} else if (rect.left > 0) {
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
		}
		suppMatrix.postTranslate(deltaX, deltaY);
		imageView.setImageMatrix(getDrawMatrix());
	}

	private void updateBaseMatrix() {
		Drawable d = imageView.getDrawable();
		int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
		baseMatrix.reset();
		// Zero or unknown sizes leave baseMatrix as the identity. ScaleToFit.CENTER keeps the
		// aspect ratio and centres the picture.
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
				&& viewWidth > 0 && viewHeight > 0) {
			baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
					new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
		}
		checkAndDisplayMatrix();
		imageView.setImageMatrix(getDrawMatrix());
	}
}

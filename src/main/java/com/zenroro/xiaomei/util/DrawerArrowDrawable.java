package com.zenroro.xiaomei.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单按钮图标：parameter为0时是三条横线，为1时是返回箭头，之间随侧滑进度变形并旋转；
 * flip决定旋转方向（打开后反向转回，保证图标连续）
 */
public class DrawerArrowDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private float parameter;
	private boolean flip;

	public DrawerArrowDrawable(Resources resources) {
		float density = resources.getDisplayMetrics().density;
		size = (int) (24 * density + 0.5f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(2 * density);
		paint.setColor(0xff000000);
	}

	public void setStrokeColor(int color) {
		paint.setColor(color);
		invalidateSelf();
	}

	public void setFlip(boolean flip) {
		this.flip = flip;
		invalidateSelf();
	}

	public void setParameter(float parameter) {
		this.parameter = Math.max(0f, Math.min(1f, parameter));
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float s = Math.min(bounds.width(), bounds.height()) * 0.35f; // 半边长
		float p = parameter;
		canvas.save();
		canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
		canvas.rotate((flip ? -180f : 180f) * p);
		// 中间一条：横线变为箭杆
		canvas.drawLine(lerp(-s, -s * 0.9f, p), 0, lerp(s, s * 0.95f, p), 0, paint);
		// 上下两条：横线两端移到箭头的两翼
		float startX = lerp(-s, s * 0.3f, p);
		float startY = lerp(s * 0.6f, s * 0.7f, p);
		float endX = s;
		float endY = lerp(s * 0.6f, 0f, p);
		canvas.drawLine(startX, -startY, endX, -endY, paint);
		canvas.drawLine(startX, startY, endX, endY, paint);
		canvas.restore();
	}

	private static float lerp(float from, float to, float p) {
		return from + (to - from) * p;
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}

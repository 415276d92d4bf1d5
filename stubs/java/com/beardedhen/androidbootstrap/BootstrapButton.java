// Stand-in for Android-Bootstrap 1.x's BootstrapButton: a Button whose rounded background and text
// colour follow its bootstrap type ("default", "primary", "success", "info", "warning", "danger",
// "inverse"), set in code or by a bootstrapType attribute in the layout.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Unlike Android-Bootstrap 1.x, whose BootstrapButton is a FrameLayout wrapping a TextView, this
 * stub is a plain Button. Of the library's own layout attributes it reads only bootstrapType,
 * ignoring others such as bootstrapSize, roundedCorners and the icons.
 */
public class BootstrapButton extends Button {
	private static final String[] TYPES = { "default", "primary", "success", "info", "warning", "danger", "inverse" };
	private static final int[] FILLS = { 0xFFFFFFFF, 0xFF428BCA, 0xFF5CB85C, 0xFF5BC0DE, 0xFFF0AD4E, 0xFFD9534F, 0xFF222222 };
	private static final int[] BORDERS = { 0xFFCCCCCC, 0xFF357EBD, 0xFF4CAE4C, 0xFF46B8DA, 0xFFEEA236, 0xFFD43F3A, 0xFF080808 };

	public BootstrapButton(Context context) {
		this(context, null);
	}

	public BootstrapButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.buttonStyle);
	}

	public BootstrapButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		String type = "default";
		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				if ("bootstrapType".equals(attrs.getAttributeName(i))) {
					type = attrs.getAttributeValue(i);
				}
			}
		}
		setBootstrapType(type);
	}

	/** The label as a String, so callers can compare it with equals(). */
	@Override
	public String getText() {
		CharSequence text = super.getText();
		return text == null ? "" : text.toString();
	}

	public void setBootstrapType(String type) {
		int i = TYPES.length - 1;
		while (i > 0 && !TYPES[i].equals(type)) {
			i--;
		}
		float radius = 4 * getResources().getDisplayMetrics().density;
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed }, shape(darker(FILLS[i]), BORDERS[i], radius));
		background.addState(new int[0], shape(FILLS[i], BORDERS[i], radius));
		setBackgroundDrawable(background);
		setTextColor(i == 0 ? 0xFF333333 : Color.WHITE);
	}

	private GradientDrawable shape(int fill, int border, float radius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(fill);
		d.setCornerRadius(radius);
		d.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), border);
		return d;
	}

	private static int darker(int color) {
		return Color.argb(Color.alpha(color), Color.red(color) * 85 / 100, Color.green(color) * 85 / 100,
				Color.blue(color) * 85 / 100);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setAlpha(enabled ? 1f : 0.65f);
	}
}

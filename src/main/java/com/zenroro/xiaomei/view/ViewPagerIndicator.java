/*
 * Builds one equally weighted TextView per title and draws the underline in dispatchDraw, after
 * the children. setViewPager installs the pager listener that everything depends on. Scroll
 * callbacks set currentPosition and scrollOffset, which place the underline, and selection
 * recolours the titles. Each callback is then passed on to the optional PageChangeListener. Titles
 * and pager may be set in either order, because tab clicks check viewPager for null and new tabs
 * are coloured from currentPosition.
 */
package com.zenroro.xiaomei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Row of tab titles above a ViewPager with a line under the current tab. Tapping a title turns
 * the pager to that page; the line follows the pager while it scrolls.
 */
public class ViewPagerIndicator extends LinearLayout {

	/** Told of the pager's page changes once setViewPager has run. */
	public interface PageChangeListener {
		void onPageSelected(int position);

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageScrollStateChanged(int state);
	}

	private static final int COLOR_NORMAL = 0xFF717171;
	private static final int COLOR_SELECTED = 0xFFFF5A5F;

	private final Paint paint = new Paint();
	private ViewPager viewPager;
	private PageChangeListener listener;
	/**
	 * The page at the left edge of the pager's current scroll; scrollOffset is the fraction, from
	 * 0 up to 1, moved toward the next page.
	 */
	private int currentPosition;
	private float scrollOffset;

	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		paint.setAntiAlias(true);
		paint.setColor(COLOR_SELECTED);
		paint.setStyle(Paint.Style.FILL);
	}

	public void setOnPageChangeListener(PageChangeListener listener) {
		this.listener = listener;
	}

	public void setTabItemTitles(List<String> titles) {
		removeAllViews();
		for (int i = 0; i < titles.size(); i++) {
			// A final copy of i for the click listener, so each tab turns the pager to its own
			// page.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(titles.get(i));
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setTextColor(COLOR_NORMAL);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (viewPager != null) {
						viewPager.setCurrentItem(index);
					}
				}
			});
			// Width 0 with weight 1 splits the row equally among the tabs, which matches the
			// tabWidth computed in dispatchDraw.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Colours the new tabs at once, so the current page's title is highlighted without waiting
		// for a page change.
		highlight(currentPosition);
	}

	public void setViewPager(ViewPager pager, int position) {
		viewPager = pager;
		// ViewPager keeps a single listener here, so this replaces any listener set on the pager
		// before.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				highlight(position);
				if (listener != null) {
					listener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				currentPosition = position;
				scrollOffset = positionOffset;
				invalidate();
				if (listener != null) {
					listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (listener != null) {
					listener.onPageScrollStateChanged(state);
				}
			}
		});
		// The fields are also set directly, so the underline starts under position without waiting
		// for a scroll callback.
		viewPager.setCurrentItem(position);
		currentPosition = position;
		scrollOffset = 0;
		highlight(position);
	}

	private void highlight(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first, so the underline lies on top of the tab texts.
		super.dispatchDraw(canvas);
		int count = getChildCount();
		if (count == 0) {
			return;
		}
		// Example: 3 tabs in 720 px are 240 px each; at position 1 with offset 0.5 the line runs
		// from 360 to 600.
		float tabWidth = getWidth() * 1.0f / count;
		// A sixteenth of the row height, but at least 2 px: a 48 px row gets a 3 px line.
		float lineHeight = Math.max(2, getHeight() / 16f);
		float left = (currentPosition + scrollOffset) * tabWidth;
		canvas.drawRect(left, getHeight() - lineHeight, left + tabWidth, getHeight(), paint);
	}
}

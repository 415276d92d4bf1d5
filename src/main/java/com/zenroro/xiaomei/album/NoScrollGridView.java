/*
 * A GridView that grows to the full height of its content instead of scrolling.
 */
package com.zenroro.xiaomei.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度按全部内容展开、自身不滚动的GridView
 * 
 */
public class NoScrollGridView extends GridView{
    public NoScrollGridView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public NoScrollGridView(Context context) {
      super(context);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
      // size that fits. With AT_MOST, the grid measures every row instead of a scrolling window.
      int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
      super.onMeasure(widthMeasureSpec, mExpandSpec);
    }
}

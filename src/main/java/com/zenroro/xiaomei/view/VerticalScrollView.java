/*
 * A ScrollView that stops intercepting a touch gesture once its total horizontal travel since the
 * finger went down exceeds its total vertical travel. Such moves stay with the child views, and
 * all other events get the normal ScrollView handling.
 */
package com.zenroro.xiaomei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {


    private float lastX = 0f;
    private float lastY = 0f;
    private float totalDx = 0f;//移动距离
    private float totalDy = 0f;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 如果横向滚动的距离大于上下滚动的距离则不拦截事件，否则交给默认处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:    //手指按下
                lastX = e.getX();                   //重置起始坐标位置
                lastY = e.getY();
                totalDx = 0;                        //重置坐标增量
                totalDy = 0;
                break;
            case MotionEvent.ACTION_MOVE:    //手指移动
                float x = e.getX();    //获取当前坐标位置
                float y = e.getY();
                //获取增量,getX轴为横向增量,getY轴为纵向增量,左上角为原点
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Equal totals fall through to the ScrollView's default handling.
                if (totalDx > totalDy) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);    //默认ScrollView的处理
    }
}

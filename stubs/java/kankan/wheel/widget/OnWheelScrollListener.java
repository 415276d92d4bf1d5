// Stand-in for android-wheel's OnWheelScrollListener: a drag, fling or animated move began or ended.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}

// Stand-in for android-wheel's OnWheelClickedListener: an item was tapped.
package kankan.wheel.widget;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}

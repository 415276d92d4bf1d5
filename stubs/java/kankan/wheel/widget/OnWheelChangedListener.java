// Stand-in for android-wheel's OnWheelChangedListener: the current item changed.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

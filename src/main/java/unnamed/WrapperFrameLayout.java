/*
 * Wraps an existing view in a new FrameLayout. The wrapper takes over the view's layout params,
 * and the view itself is set to fill the wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class WrapperFrameLayout extends FrameLayout {

	static ViewGroup wrap(View view) {
		WrapperFrameLayout container = new WrapperFrameLayout(view.getContext());
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// A view with no layout params leaves the wrapper with none, so its future parent supplies
		// defaults.
		if (lp != null) {
			container.setLayoutParams(lp);
		}
		// The view gets fresh MATCH_PARENT params in both directions, so it fills the wrapper that
		// now carries its old params.
		lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(lp);
		container.addView(view);
		return container;
	}

	private WrapperFrameLayout(Context context) {
		super(context);
	}

	// Only this container's own state is saved and restored, not its children's.
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		// dispatchFreezeSelfOnly skips the children, so the wrapped view's own state is not
		// collected through this container.
		dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(
			SparseArray<Parcelable> container) {
		// Restoring mirrors saving: only this container's own entry is read back.
		dispatchThawSelfOnly(container);
	}
}

// Stand-in for android-wheel's AbstractWheelTextAdapter: a WheelViewAdapter whose items are texts,
// shown in a plain TextView or in the text view (setItemTextResource) of a layout (setItemResource).
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	protected final Context context;
	private int itemResourceId;
	private int itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract CharSequence getItemText(int index);

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	/**
	 * Unlike android-wheel, which returns null for an index outside the items, this stub still
	 * returns a view, with empty text.
	 */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = itemResourceId != 0 ? LayoutInflater.from(context).inflate(itemResourceId, parent, false) : newTextView();
		}
		TextView text = itemTextResourceId != 0 ? (TextView) view.findViewById(itemTextResourceId)
				: view instanceof TextView ? (TextView) view : null;
		if (text != null) {
			CharSequence s = getItemText(index);
			text.setText(s == null ? "" : s);
		}
		return view;
	}

	private TextView newTextView() {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		view.setTextColor(0xFF101010);
		int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		return view;
	}
}

package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenroro.xiaomei.InputPersonalInfoFromOtherActivity;
import com.zenroro.xiaomei.util.Common;

/**
 * Sizes the avatar from the measured layout once, on the first pre-draw: four fifths of the
 * layout's height wide and as high as the layout.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final InputPersonalInfoFromOtherActivity activity;

	public PreDrawListener(InputPersonalInfoFromOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		if (!InputPersonalInfoFromOtherActivity.isReady(activity)) {
			int height = InputPersonalInfoFromOtherActivity.getProvinceLayout(activity).getMeasuredHeight();
			InputPersonalInfoFromOtherActivity.setSelectedIndex(activity, (int) (height * 4.0D / 5.0D));
			InputPersonalInfoFromOtherActivity.markReady(activity);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(InputPersonalInfoFromOtherActivity.getSelectedIndex(activity), height);
			layoutParams.leftMargin = Common.dip2px(activity, 1.0F);
			InputPersonalInfoFromOtherActivity.getAvatarView(activity).setLayoutParams(layoutParams);
		}
		return true;
	}
}

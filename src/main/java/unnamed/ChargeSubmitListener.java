package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zenroro.xiaomei.bean.BaseBean;
import com.zenroro.xiaomei.controller.CommonController;
import com.zenroro.xiaomei.fragment.ChargeCallFragment;
import com.zenroro.xiaomei.util.MentionUtil;

/**
 * Handles the confirm button in two states. Once its text shows completion, a click just leaves
 * the screen; otherwise the click validates the chosen amount and posts it together with the phone
 * number.
 */
public final class ChargeSubmitListener implements View.OnClickListener {
	final ChargeCallFragment fragment;

	public ChargeSubmitListener(ChargeCallFragment chargeCallFragment) {
		this.fragment = chargeCallFragment;
	}

	public final void onClick(View view) {
		if (ChargeCallFragment.getConfirmButton(fragment).getText().equals("完成")) {
			this.fragment.frgm.popBackStack();
			return;
		}
		String amoun = ChargeCallFragment.getMoneyNumView(fragment).getText().toString();
		// The placeholder text counts as no choice, just like an empty string.
		if (TextUtils.isEmpty(amoun) || amoun.equals("选择金额")) {
			MentionUtil.showToast(fragment.context, "请选择金额 ");
			return;
		}
		// fragment.map is shared and reused, so each submit overwrites these same keys.
		fragment.map.put("take_money", amoun);
		fragment.map.put("mobile", ChargeCallFragment.getPhoneString(fragment));
		CommonController.getInstance().post("https://api.app.example/User/takeMyMoneyToMobile",
				fragment.map, fragment.context, ChargeCallFragment.getHandler(fragment), BaseBean.class);
	}
}

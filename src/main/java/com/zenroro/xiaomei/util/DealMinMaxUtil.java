/*
 * Writes a min/max range into a TextView as display text, with the format picked by a numeric
 * dataType code. Both overloads build the same text for codes 1, 2, 4, 5 and 13. Only the
 * five-argument version also sets text colour and size for code 13. The isMy flag is not read. Any
 * other code leaves the view unchanged.
 */
package com.zenroro.xiaomei.util;

import android.text.TextUtils;
import android.widget.TextView;

public class DealMinMaxUtil {
	/**
	 * In cases 1, 2, 4 and 5, min and max must be non-null unless all is "888", because they are
	 * compared with min.equals and max.equals.
	 */
	public static void showDealData(TextView tv, String min, String max, String all, int dataType) {
		switch (dataType) {
		case 13:
			// The range is shown unless both values are empty or both are "0". Example: min "3000"
			// and max "0" take the first branch. Min "0" and max "5000" fall to the else branch
			// and show "0~5000". A null min with a non-empty max throws NullPointerException.
			if (!(TextUtils.isEmpty(min) && TextUtils.isEmpty(max))
					&& !("0".equals(min) && "0".equals(max))) {
				if (!min.equals("0") && max.equals("0"))
					tv.setText("\uffe5" + min + "\u5143\u4ee5\u4e0a");
				else
					tv.setText("\uffe5" + min + "~" + max);
				// 0xffff598f is a fully opaque ARGB colour, and setTextSize(20) is in scaled
				// pixels.
				tv.setTextColor(0xffff598f);
				tv.setTextSize(20);

			} else {
				// The fallback label uses grey text at a smaller size of 16.
				tv.setText("\u5f85\u9047\u9762\u8bae");
				tv.setTextColor(0xffb0b0b0);
				tv.setTextSize(16);
			}

			break;
		// Here "888" in all wins over min and max. A min with max "0" gets a suffix, and a max
		// with min "0" gets a suffix. Otherwise both are joined by "~", so "0" and "0" give "0~0".
		case 1:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u5c81\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u5c81\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		case 2:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u5e74\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u5e74\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		// Same three-way rule as the other unit cases, with a centimetre suffix.
		case 4:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "cm\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "cm\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		case 5:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u516c\u65a4\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u516c\u65a4\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;

		default:
			break;
		}
	}

	public static void showDealData(TextView tv, String min, String max,
			String all, int dataType, boolean isMy) {
		switch (dataType) {
		case 13:
			// Same test as the first overload, but colour and size are left as the caller set
			// them.
			if (!(TextUtils.isEmpty(min) && TextUtils.isEmpty(max))
					&& !("0".equals(min) && "0".equals(max))) {

				if (!min.equals("0") && max.equals("0"))
					tv.setText("\uffe5" + min + "\u5143\u4ee5\u4e0a");
				else
					tv.setText("\uffe5" + min + "~" + max);
			} else {
				tv.setText("\u5f85\u9047\u9762\u8bae");
			}
			break;
		case 1:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u5c81\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u5c81\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		case 2:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u5e74\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u5e74\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		case 4:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "cm\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "cm\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;
		case 5:
			if ("888".equals(all)) {
				tv.setText("\u4e0d\u9650");
			} else if (!min.equals("0") && max.equals("0"))
				tv.setText(min + "\u516c\u65a4\u4ee5\u4e0a");
			else if (min.equals("0") && !max.equals("0"))
				tv.setText(max + "\u516c\u65a4\u4ee5\u4e0b");
			else
				tv.setText(min + "~" + max);
			break;

		default:
			break;
		}
	}
}

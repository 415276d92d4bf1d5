/*
 * Updates a bottom navigation bar inside the given activity. It finds four label TextViews, four
 * ImageViews and a badge TextView by id, then sets the badge from a count string kept in shared
 * preferences. Next it clears all four icons and uses currentIndex to give one icon and one label
 * their pressed image and current colour. Everything runs inside one try block, so any exception
 * stops the update where it happened and is discarded.
 */
package com.zenroro.xiaomei.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

public class CurrentBottomState {

	/**
	 * Static, so every caller in the process shares one value; it starts at 1, and
	 * changeBottomButtonsState neither reads nor writes it.
	 */
	public static int index = 1;

	/**
	 * Indexes 1 to 4 highlight one tab each, and 0 shows every tab in its default state. Any other
	 * index leaves all four icons cleared and the label colours as they were. The activity's
	 * layout must contain every id looked up below, or a cast or null view throws and the method
	 * stops there.
	 */
	public static void changeBottomButtonsState(Activity activity, int currentIndex) {
		try {
			TextView tvRecruit = (TextView) activity.findViewById(R.id.tvRecruit);
			TextView tvBottomInterview = (TextView) activity.findViewById(R.id.tvBottomInterview);
			TextView tvMore = (TextView) activity.findViewById(R.id.tvMore);
			TextView tvSetting = (TextView) activity.findViewById(R.id.tvSetting);

			ImageView ivRecruit = (ImageView) activity.findViewById(R.id.ivRecruit);
			ImageView ivInterview = (ImageView) activity.findViewById(R.id.ivInterview);
			ImageView ivBottomMore = (ImageView) activity.findViewById(R.id.ivBottomMore);
			ImageView ivSetting = (ImageView) activity.findViewById(R.id.ivSetting);

			// This badge shows the unread count from the stored value, or hides when the count is
			// empty or zero.
			TextView tv_message_count = (TextView) activity.findViewById(R.id.tv_message_count);

			// The count is kept as a string, so it is checked as text before any parsing.
			String count = SharedPreferenceUtil.getInfoString(activity, "bottomMessageCount");
			// An empty string, a null or the exact text "0" hides the badge; "00" does not match
			// here and goes on to parsing.
			if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
				// Parsed twice, once for each bound: "5" is shown as "5", while "150", "100" and
				// "-3" all fall to "99+". Text that is not a number throws NumberFormatException.
				// The catch below swallows it, so the icons are not updated.
				if (Integer.valueOf(count) > 0 && Integer.valueOf(count) < 100) {
					tv_message_count.setVisibility(View.VISIBLE);
					tv_message_count.setText(count);
				} else {
					tv_message_count.setVisibility(View.VISIBLE);
					tv_message_count.setText("99+");
				}

			} else {
				tv_message_count.setVisibility(View.GONE);
			}

			// Resource id 0 clears each icon first, so only the switch decides what is shown.
			ivRecruit.setImageResource(0);
			ivInterview.setImageResource(0);
			ivBottomMore.setImageResource(0);
			ivSetting.setImageResource(0);

			switch (currentIndex) {
			// No tab is pressed: all icons and labels use their default images and colour.
			case 0:
				ivRecruit.setImageResource(R.drawable.bottom_two);
				ivInterview.setImageResource(R.drawable.bottom_three);
				ivBottomMore.setImageResource(R.drawable.bottom_four);
				ivSetting.setImageResource(R.drawable.button_five);

				// These colours come from the R class of the com.litesuits.http package, not from
				// the app's own R.
				tvSetting.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvRecruit.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvBottomInterview.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvMore.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				break;
			// Cases 1 to 4 share one pattern: the icon and label at that index use the pressed
			// drawable and the current colour, and the other three use the default.
			case 1:
				ivRecruit.setImageResource(R.drawable.bottom_two_press);
				ivInterview.setImageResource(R.drawable.bottom_three);
				ivBottomMore.setImageResource(R.drawable.bottom_four);
				ivSetting.setImageResource(R.drawable.button_five);

				tvRecruit.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_current_font_color));
				tvBottomInterview.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvMore.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvSetting.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				break;
			case 2:
				ivRecruit.setImageResource(R.drawable.bottom_two);
				ivInterview.setImageResource(R.drawable.bottom_three_press);
				ivBottomMore.setImageResource(R.drawable.bottom_four);
				ivSetting.setImageResource(R.drawable.button_five);

				tvRecruit.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvBottomInterview.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_current_font_color));
				tvMore.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvSetting.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				break;
			case 3:
				ivRecruit.setImageResource(R.drawable.bottom_two);
				ivInterview.setImageResource(R.drawable.bottom_three);
				ivBottomMore.setImageResource(R.drawable.bottom_four_press);
				ivSetting.setImageResource(R.drawable.button_five);

				tvRecruit.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvBottomInterview.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvMore.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_current_font_color));
				tvSetting.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				break;
			case 4:
				ivRecruit.setImageResource(R.drawable.bottom_two);
				ivInterview.setImageResource(R.drawable.bottom_three);
				ivBottomMore.setImageResource(R.drawable.bottom_four);
				ivSetting.setImageResource(R.drawable.button_five_press);

				tvRecruit.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvBottomInterview.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvMore.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_default_font_color));
				tvSetting.setTextColor(activity.getResources().getColor(com.litesuits.http.R.color.navigation_current_font_color));
				break;
			}
		} catch (Exception e) {

		}

	}
}

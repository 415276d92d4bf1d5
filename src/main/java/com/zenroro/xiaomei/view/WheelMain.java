package com.zenroro.xiaomei.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * Date picker over the first three WheelViews found in the given view: year (from 1940 to this
 * year), month and day. Positions are indexes: year minus 1940, month minus 1, day minus 1. Each
 * change keeps the day within the month and calls the UpdateDateEvent.
 */
public class WheelMain {

	public interface UpdateDateEvent {
		void eventType();
	}

	private static final int START_YEAR = 1940;

	private Activity activity;
	private UpdateDateEvent updateDateEvent;
	private WheelView wvYear;
	private WheelView wvMonth;
	private WheelView wvDay;

	public WheelMain(View view, UpdateDateEvent updateDateEvent, Activity activity) {
		this.updateDateEvent = updateDateEvent;
		this.activity = activity;
		List<WheelView> wheels = new ArrayList<WheelView>();
		findWheels(view, wheels);
		wvYear = wheels.get(0);
		wvMonth = wheels.get(1);
		wvDay = wheels.get(2);
	}

	private static void findWheels(View view, List<WheelView> wheels) {
		if (view instanceof WheelView) {
			wheels.add((WheelView) view);
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				findWheels(group.getChildAt(i), wheels);
			}
		}
	}

	public void initDateTimePicker(int year, int month, int day) {
		int endYear = Calendar.getInstance().get(Calendar.YEAR);
		wvYear.setViewAdapter(new NumericWheelAdapter(activity, START_YEAR, endYear, "%04d"));
		wvYear.setCurrentItem(year);
		wvMonth.setViewAdapter(new NumericWheelAdapter(activity, 1, 12, "%02d"));
		wvMonth.setCurrentItem(month);
		updateDays();
		wvDay.setCurrentItem(day);

		OnWheelChangedListener dateListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (wheel != wvDay) {
					updateDays();
				}
				if (updateDateEvent != null) {
					updateDateEvent.eventType();
				}
			}
		};
		wvYear.addChangingListener(dateListener);
		wvMonth.addChangingListener(dateListener);
		wvDay.addChangingListener(dateListener);
	}

	/**
	 * Gives the day wheel the days of the chosen month, moving the day back if it is past the end.
	 */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = wvDay.getCurrentItem();
		wvDay.setViewAdapter(new NumericWheelAdapter(activity, 1, days, "%02d"));
		wvDay.setCurrentItem(Math.min(day, days - 1));
	}

	/**
	 * The chosen date as yyyy-MM-dd.
	 */
	public String getTime() {
		return String.format("%04d-%02d-%02d", START_YEAR + wvYear.getCurrentItem(),
				wvMonth.getCurrentItem() + 1, wvDay.getCurrentItem() + 1);
	}

	/**
	 * Full years from the chosen date to today.
	 */
	public String getAge() {
		Calendar today = Calendar.getInstance();
		int month = wvMonth.getCurrentItem();
		int day = wvDay.getCurrentItem() + 1;
		int age = today.get(Calendar.YEAR) - (START_YEAR + wvYear.getCurrentItem());
		if (today.get(Calendar.MONTH) < month
				|| (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
			age--;
		}
		return String.valueOf(age);
	}
}

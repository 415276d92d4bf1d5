package com.zenroro.xiaomei.jobs;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helper for the job-discovery screens: find what shows, tap it as the user would. */
final class Ui {

	/** The passwords of the seeded accounts are all Start.PASSWORD. */
	static final String WITH_RESUME = "13600136000";
	static final String WITHOUT_RESUME = "13600136001";

	private Ui() {
	}

	/** The shown TextView under root whose text is exactly this, or null. */
	static TextView find(View root, String text) {
		if (!root.isShown()) {
			return null;
		}
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the text shows under root, then taps it (or the row or icon that holds it). */
	static void tap(final View root, final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return find(root, text) != null;
			}
		});
		View v = find(root, text);
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		assertNotNull(text, v);
		v.performClick();
		TestApi.idle();
	}

	/** From the start, logs in on the Me tab with this phone and comes back to the Jobs tab. */
	static MainActivity mainLoggedInAs(String phone) throws Exception {
		MainActivity main = Start.main();
		main.findViewById(R.id.bottomItemCurrentBg3).performClick();
		TestApi.idle();
		main.findViewById(R.id.btnLogin).performClick();
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), phone, Start.PASSWORD);
		Start.back(main);
		main.findViewById(R.id.bottomItemCurrentBg1).performClick();
		TestApi.idle();
		return main;
	}

	/** Taps the icon with this title on the Jobs tab and waits for the first page of the list. */
	static JobListActivity listFromIcon(MainActivity main, String title) throws Exception {
		tap(main.getWindow().getDecorView(), title);
		JobListActivity list = Start.follow(main, JobListActivity.class);
		loaded(list);
		return list;
	}

	/** Waits until the job list or its empty panel shows. */
	static void loaded(final JobListActivity list) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !rows(list).isEmpty() || list.findViewById(R.id.rlDefault).isShown();
			}
		});
	}

	/** The jobs the list holds, without the loading row at its end. */
	static List<JobListItem> rows(JobListActivity list) {
		ListView lv = (ListView) list.findViewById(R.id.lvMerchant);
		List<JobListItem> jobs = new ArrayList<JobListItem>();
		for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
			Object item = lv.getAdapter().getItem(i);
			if (item instanceof JobListItem && ((JobListItem) item).job_id != null) {
				jobs.add((JobListItem) item);
			}
		}
		return jobs;
	}

	/** Waits until the list shows these jobs ("title@store", in order), then checks them. */
	static void expect(final JobListActivity list, String... jobs) throws Exception {
		final List<String> expected = java.util.Arrays.asList(jobs);
		try {
			TestApi.idleUntil(new Callable<Boolean>() {
				public Boolean call() {
					return titles(list).equals(expected);
				}
			});
		} catch (AssertionError timedOut) {
			org.junit.Assert.assertEquals(expected, titles(list));
		}
	}

	/** The listed job titles, as "title@store" in list order. */
	static List<String> titles(JobListActivity list) {
		List<String> titles = new ArrayList<String>();
		for (JobListItem job : rows(list)) {
			titles.add(job.job_title + "@" + job.merchant_title);
		}
		return titles;
	}
}

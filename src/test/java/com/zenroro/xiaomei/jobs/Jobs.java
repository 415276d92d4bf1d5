package com.zenroro.xiaomei.jobs;

import android.widget.ListView;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test helper for the job-discovery screens: the seeded accounts and the job list. */
final class Jobs {

	/** The passwords of the seeded accounts are all Start.PASSWORD. */
	static final String WITH_RESUME = "13600136000";
	static final String WITHOUT_RESUME = "13600136001";

	private Jobs() {
	}

	/** Taps the icon with this title on the Jobs tab and waits for the first page of the list. */
	static JobListActivity listFromIcon(MainActivity main, String title) throws Exception {
		Ui.tap(main.getWindow().getDecorView(), title);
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

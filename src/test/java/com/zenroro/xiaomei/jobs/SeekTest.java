/*
 * Tests the keyword search screen reached from the Jobs tab without logging in. A typed keyword
 * lists its jobs and is kept in the search history, and a tag searches by its own text. A cleared
 * keyword is refused with a toast. Each search opens a new JobListActivity, and Jobs.loaded has to
 * finish before its rows are read.
 */
package com.zenroro.xiaomei.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenroro.xiaomei.JobListActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SeekActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.bean.JobListItem;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeekTest {

	/**
	 * Both tests, and the second half of the first one, reach the search screen through this tap.
	 */
	private static SeekActivity openSearch(MainActivity main) throws Exception {
		Ui.tap(main.getWindow().getDecorView(), "搜索");
		return Start.follow(main, SeekActivity.class);
	}

	@Test
	public void typedKeywordListsItsJobsAndStaysInTheHistoryAndATagSearchesToo() throws Exception {
		MainActivity main = Start.main();
		SeekActivity seek = openSearch(main);
		((EditText) seek.findViewById(R.id.etSearch)).setText("厨师");
		Ui.tap(seek.getWindow().getDecorView(), "搜索");
		JobListActivity list = Start.follow(seek, JobListActivity.class);
		// The search screen finishes itself once the list opens, so the history check below has to
		// reopen it.
		assertTrue(seek.isFinishing());
		Jobs.loaded(list);
		// Jobs.expect retries until the titles match in exactly this order, and fails with the
		// difference if they never do.
		Jobs.expect(list, "厨师@味香园餐厅(国贸店)", "厨师@锦程酒店(中关村店)");

		seek = openSearch(main);
		ListView history = (ListView) seek.findViewById(R.id.lvRecord);
		// One entry only: the keyword that was just searched.
		assertEquals(1, history.getAdapter().getCount());
		assertEquals("厨师", history.getAdapter().getItem(0));

		// The tap is limited to the tag view, so the word matches the tag and not other text on
		// the screen.
		Ui.tap(seek.findViewById(R.id.sexangleView), "服务员");
		list = Start.follow(seek, JobListActivity.class);
		Jobs.loaded(list);
		// Guards the loop below, which would pass with no check at all on an empty list.
		assertFalse(Jobs.rows(list).isEmpty());
		for (JobListItem job : Jobs.rows(list)) {
			assertTrue(job.job_title, job.job_title.contains("服务员"));
		}
	}

	@Test
	public void clearedKeywordIsNotSearched() throws Exception {
		SeekActivity seek = openSearch(Start.main());
		((EditText) seek.findViewById(R.id.etSearch)).setText("店长");
		assertEquals(View.VISIBLE, seek.findViewById(R.id.ivDeleteText).getVisibility());
		seek.findViewById(R.id.ivDeleteText).performClick();
		assertEquals("", ((EditText) seek.findViewById(R.id.etSearch)).getText().toString());
		assertEquals(View.GONE, seek.findViewById(R.id.ivDeleteText).getVisibility());

		Ui.tap(seek.getWindow().getDecorView(), "搜索");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(seek).getNextStartedActivity());
		// Nothing is added to the history when the empty keyword is refused.
		assertEquals(0, ((ListView) seek.findViewById(R.id.lvRecord)).getAdapter().getCount());
		TestApi.idle();
	}
}

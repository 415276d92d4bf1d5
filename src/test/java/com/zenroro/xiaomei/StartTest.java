package com.zenroro.xiaomei;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void laterRunReachesTheJobsTab() throws Exception {
		MainActivity main = Start.main();
		assertNotNull(main);
	}
}

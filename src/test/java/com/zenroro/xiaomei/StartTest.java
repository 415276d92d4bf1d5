package com.zenroro.xiaomei;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void meTabShowsTheLoggedInProfile() throws Exception {
		final MainActivity main = Start.mainLoggedIn();
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "李娜".equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
			}
		});
		assertEquals(android.view.View.GONE, main.findViewById(R.id.btnLogin).getVisibility());
	}
}

/*
 * Opens 关于小星 from the Settings tab and checks its title and version. It then taps each of the
 * three rows in turn, and checks that the page each one opens shows the row's title and loads HTML
 * with that title as an h3 heading.
 */
package com.zenroro.xiaomei.settings;

import static com.zenroro.xiaomei.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zenroro.xiaomei.AboutUsActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.UrlFragmentActivity;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

	@Test
	public void aboutShowsTheVersionAndOpensEachPage() throws Exception {
		MainActivity main = Start.main();
		tap(Settings.tab(main).findViewById(R.id.rlAboutUs));
		AboutUsActivity about = Start.follow(main, AboutUsActivity.class);
		assertEquals("关于小星", ((TextView) about.findViewById(R.id.tvTop)).getText().toString());
		assertEquals("V1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

		// rows and titles are read by the same index, so the two arrays must keep the same length
		// and order; on this screen the rlAboutUs id is the 隐私政策 row.
		int[] rows = {R.id.rlSimpleDes, R.id.rlHelp, R.id.rlAboutUs};
		String[] titles = {"小星简介", "用户协议", "隐私政策"};
		for (int i = 0; i < rows.length; i++) {
			tap(about.findViewById(rows[i]));
			UrlFragmentActivity page = Start.follow(about, UrlFragmentActivity.class);
			assertEquals(titles[i], ((TextView) page.findViewById(R.id.tvTop)).getText().toString());
			// The HTML is fetched from the URL the WebView last loaded. It is also the assertion
			// message, so a failure shows what came back.
			String html = TestApi.page(shadowOf(page.webView).getLastLoadedUrl());
			assertTrue(html, html.contains("<h3>" + titles[i] + "</h3>"));
		}
	}
}

/*
 * A Robolectric test covers the 等工作 screen, started directly by intent. open waits until the
 * screen holds its loaded settings, choose fills one field through its pick-list dialog, and shown
 * reads the five field texts in FIELDS order. save taps save and waits for the screen to finish
 * with result code 100. The test saves all five choices with the switch on, reopens to see them
 * kept, turns the switch off and saves, then reopens to see that only the switch changed.
 */
package com.zenroro.xiaomei.interview;

import static com.zenroro.xiaomei.Ui.row;
import static com.zenroro.xiaomei.Ui.tap;
import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.WaitWorkActivity;
import com.zenroro.xiaomei.view.SlipButton;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** WaitWorkActivity: nothing in the program starts it, so it is opened as `am start` would. */
@RunWith(RobolectricTestRunner.class)
public class WaitWorkActivityTest {

	/**
	 * Order matters: shown returns texts in this order, and the test compares them with its chosen
	 * array position by position.
	 */
	private static final int[] FIELDS = {R.id.text_work, R.id.text_salary, R.id.text_city, R.id.text_industry,
			R.id.text_time};

	/** Opens the screen and waits until the saved choices have come. */
	private static WaitWorkActivity open(MainActivity main) throws Exception {
		final WaitWorkActivity screen = Start.open(WaitWorkActivity.class, new Intent(main, WaitWorkActivity.class));
		// Until the screen's loaded response is non-null, the saved choices are not on screen yet,
		// so comparisons would be premature.
		TestApi.idleUntil(() -> WaitWorkActivity.getWaitWorkResp(screen) != null);
		return screen;
	}

	/** Taps the row, then the choice in the list that it opens. */
	private static void choose(WaitWorkActivity screen, int rowId, String choice) throws Exception {
		tap(screen.findViewById(rowId));
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(row((ListView) dialog.findViewById(R.id.listview), choice));
		// Some lists close on a tap and others need the dialog's save_btn; either way the dialog
		// must end up closed.
		if (dialog.isShowing()) {
			tap(dialog.findViewById(R.id.save_btn));
		}
		assertFalse(dialog.isShowing());
	}

	private static String[] shown(WaitWorkActivity screen) {
		String[] texts = new String[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			texts[i] = text(screen.findViewById(FIELDS[i]));
		}
		return texts;
	}

	private static void save(WaitWorkActivity screen) throws Exception {
		tap(screen.findViewById(R.id.save_btn));
		// Finishing can come later than the tap, so the test idles until it happens before reading
		// the result code.
		TestApi.idleUntil(() -> screen.isFinishing());
		assertEquals(100, shadowOf(screen).getResultCode());
	}

	@Test
	public void eachChoiceIsNeededThenTheyAndTheSwitchAreSaved() throws Exception {
		MainActivity main = Start.mainLoggedIn();
		WaitWorkActivity screen = open(main);
		assertEquals("等工作", text(screen.findViewById(R.id.header_title)));
		SlipButton waiting = (SlipButton) screen.findViewById(R.id.slip_button_waitwork);
		assertFalse(waiting.isChecked());
		tap(screen.findViewById(R.id.save_btn));
		// Saving with nothing chosen is refused with a toast, and the screen stays open.
		Ui.awaitToast("请选择目前状态");
		assertFalse(screen.isFinishing());

		choose(screen, R.id.layout_work, "再找工作");
		choose(screen, R.id.layout_salary, "全职");
		// Each row takes whatever its own list offers, not what its id suggests: layout_city takes
		// 收银员 and layout_industry a monthly pay range.
		choose(screen, R.id.layout_city, "收银员");
		choose(screen, R.id.layout_industry, "4000~5000元/月");
		choose(screen, R.id.layout_time, "随时");
		String[] chosen = {"再找工作", "全职", "收银员", "4000~5000元/月", "随时"};
		assertEquals(Arrays.asList(chosen), Arrays.asList(shown(screen)));
		tap(waiting);
		assertTrue(waiting.isChecked());
		save(screen);
		// The result intent reports the switch state under isOpenWaitWork.
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isOpenWaitWork", false));

		screen = open(main);
		waiting = (SlipButton) screen.findViewById(R.id.slip_button_waitwork);
		assertEquals(Arrays.asList(chosen), Arrays.asList(shown(screen)));
		assertTrue(waiting.isChecked());
		// Only the switch changes before the second save; the third open checks that the five
		// choices survived it.
		tap(waiting);
		save(screen);

		screen = open(main);
		assertFalse(((SlipButton) screen.findViewById(R.id.slip_button_waitwork)).isChecked());
		assertEquals(Arrays.asList(chosen), Arrays.asList(shown(screen)));
	}
}

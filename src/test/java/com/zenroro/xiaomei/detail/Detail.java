package com.zenroro.xiaomei.detail;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.JobDetailActivityNewFrist;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.x.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Test helper for the job detail, favourites and recently viewed screens. */
final class Detail {

	/** Seeded accounts (stubs/server/seed.json): one with a resume; one without, a store admin. */
	static final String WITH_RESUME = "13600136120";
	static final String NO_RESUME = "13600136121";

	private Detail() {
	}

	/** Row i of a list once it shows. */
	static View row(final ListView list, final int i) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.isShown() && list.getChildCount() > i;
			}
		});
		return list.getChildAt(i);
	}

	/** Taps row i of the Jobs tab's 附近工作 and waits until the detail shows that job. */
	static JobDetailActivityNewFrist open(MainActivity main, int i) throws Exception {
		View row = row((ListView) main.findViewById(R.id.lvMerchant), i);
		String job = text(row, R.id.tvPositionName);
		row.performClick();
		JobDetailActivityNewFrist detail = shown(Start.follow(main, JobDetailActivityNewFrist.class));
		assertEquals(job, text(detail, R.id.tvJobTitle));
		return detail;
	}

	/** Waits until a detail page has its job on screen. */
	static <T extends Activity> T shown(final T detail) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return detail.findViewById(R.id.sv).isShown()
						&& ((TextView) detail.findViewById(R.id.tvJobTitle)).length() > 0;
			}
		});
		TestApi.idle();
		return detail;
	}

	/** The drawable resource an ImageView shows. */
	static int image(Activity in, int id) {
		return shadowOf(((ImageView) in.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Runs the looper until this toast has been shown. */
	static void toast(final String text) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.showedToast(text);
			}
		});
	}

	/** Waits for the app's MyDialog, checks its message and taps its confirm button. */
	static void confirm(final String message) throws Exception {
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.btnConfirm) != null;
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup body = (ViewGroup) dialog.findViewById(R.id.relayout_addview);
		assertEquals(message, ((TextView) body.getChildAt(0)).getText().toString());
		dialog.findViewById(R.id.btnConfirm).performClick();
		TestApi.idle();
	}
}

/*
 * Tests the account screen opened from the Me tab's avatar. The first test changes the nickname,
 * gender and birthday, logs out and in again, and checks the values the server kept. The second
 * sends a camera photo through the crop step and checks that the uploaded avatar's bytes equal the
 * local file's. The third checks that turning push off needs a confirmation while turning it on
 * does not. openAccount keeps the main screen in a field, so a test can log in again from it.
 * answer hands a finished screen's result back to the screen that started it, through
 * Robolectric's receiveResult.
 */
package com.zenroro.xiaomei.account;

import static com.zenroro.xiaomei.Ui.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenroro.xiaomei.AcountActivity;
import com.zenroro.xiaomei.ChangeResumeTitleActivity;
import com.zenroro.xiaomei.CheckCodeLoginActivity;
import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.util.SharedPreferenceUtil;
import com.zenroro.xiaomei.view.SlipButton;
import com.zenroro.xiaomei.x.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import kankan.wheel.widget.WheelView;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	/**
	 * Set by openAccount and used later in the same test to log out, log in again and reopen the
	 * account screen.
	 */
	private MainActivity main;

	/**
	 * The device's media scanner, which Android asks when an app of an old target SDK hands a
	 * file: URI to the camera: it knows the file and gives its URI back.
	 */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		public boolean onCreate() {
			// Returning true lets the provider count as started.
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Logged in as 孙磊, the account screen opened from the Me tab's avatar. */
	private AcountActivity openAccount() throws Exception {
		main = Start.mainLoggedIn("13912345678", "wq2015");
		Ui.awaitText(main, R.id.tvUserName, "孙磊");
		main.findViewById(R.id.ivUserLogo).performClick();
		return Start.follow(main, AcountActivity.class);
	}

	/** Hands the result that from set when it finished back to to, which started it for a result. */
	private static void answer(Activity from, Activity to) {
		ShadowActivity shadow = shadowOf(from);
		// The finished screen's own starting intent is passed as the request that the result
		// answers.
		shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
	}

	/**
	 * Searches depth-first in child order and returns the first WheelView found, or null if there
	 * is none. The birthday test treats that first wheel as the year.
	 */
	private static WheelView firstWheel(View view) {
		if (view instanceof WheelView) {
			return (WheelView) view;
		}
		// The instanceof check in the loop condition skips the loop for views that are not groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WheelView wheel = firstWheel(((ViewGroup) view).getChildAt(i));
			if (wheel != null) {
				return wheel;
			}
		}
		return null;
	}

	@Test
	public void nicknameGenderAndBirthdayAreKeptByTheServer() throws Exception {
		AcountActivity account = openAccount();
		assertEquals("13912345678", text(account, R.id.user_name_view));
		assertEquals("磊子", text(account, R.id.nick_name_view));
		assertEquals("男", text(account, R.id.gender_view));

		Ui.tap(account.findViewById(R.id.nick_name_cotainer));
		final ChangeResumeTitleActivity change = Start.follow(account, ChangeResumeTitleActivity.class);
		EditText name = (EditText) change.findViewById(R.id.etName);
		assertEquals("磊子", name.getText().toString());
		// The field is cleared first, and the new name is then typed key by key so the field's
		// watchers see each key.
		name.setText("");
		Account.type(name, "阿磊");
		Ui.tap(change.findViewById(R.id.btnSave));
		// Saving finishes the editing screen once the request returns. Only then is its result
		// handed back to the account screen.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return change.isFinishing();
			}
		});
		answer(change, account);
		assertEquals("阿磊", text(account, R.id.nick_name_view));

		Ui.tap(account.findViewById(R.id.gender_container));
		ShadowDialog.getLatestDialog().findViewById(R.id.nv_view).performClick();
		Ui.awaitToast("更新成功");
		Ui.tap(account.findViewById(R.id.birthday_container));
		Dialog birthday = ShadowDialog.getLatestDialog();
		// The dialog opens at the stored birthday. Moving the first wheel on by one item changes
		// 1992-03-08 to 1993-03-08.
		assertEquals("1992-03-08", ((TextView) birthday.findViewById(R.id.text_view)).getText().toString());
		WheelView year = firstWheel(birthday.findViewById(R.id.text_view).getRootView());
		year.setCurrentItem(year.getCurrentItem() + 1); // the year wheel turned one year on
		birthday.findViewById(R.id.abandon).performClick();
		Ui.awaitToast("更新成功");
		assertEquals("女", text(account, R.id.gender_view));
		assertEquals("1993-03-08", text(account, R.id.birthday_view));

		// Logged out and in again, the screen shows what the server kept.
		Ui.tap(account.findViewById(R.id.exit));
		// The exit tap clears the login state at once, before the main screen is shown again.
		assertFalse(SharedPreferenceUtil.isLogin(main));
		Start.backLoggedOut(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnLogin).getVisibility());
		main.findViewById(R.id.btnLogin).performClick();
		Start.logIn(Start.follow(main, CheckCodeLoginActivity.class), "13912345678", "wq2015");
		Start.back(main);
		// Waits for the user data to be cached under "userIndexResp" again, so the reopened
		// account screen shows what the server returned after login.
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ACache.get(main).getAsObject("userIndexResp") != null;
			}
		});
		main.findViewById(R.id.ivUserLogo).performClick();
		account = Start.follow(main, AcountActivity.class);
		assertEquals("阿磊", text(account, R.id.nick_name_view));
		assertEquals("女", text(account, R.id.gender_view));
		assertEquals("1993-03-08", text(account, R.id.birthday_view));
	}

	@Test
	public void avatarFromTheCameraIsUploadedAndServedBack() throws Exception {
		// The provider is registered under the media store's authority before the camera is asked
		// for.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		AcountActivity account = openAccount();
		Ui.tap(account.findViewById(R.id.avatar_container));
		ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
		Intent camera = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The camera intent's "output" extra names the file the photo must be written to. The test
		// writes a 48×48 JPEG there, as a camera app would.
		Uri photo = camera.getParcelableExtra("output");
		Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.rgb(255, 106, 61));
		try (FileOutputStream out = new FileOutputStream(photo.getPath())) { // what the camera app writes
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data because the photo is already in the output file. The crop
		// step that follows is answered the same way.
		shadowOf(account).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(account).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
		Ui.awaitToast("上传成功");

		// The stored avatar URL is fetched, and its bytes must equal the local photo file's bytes.
		String logo = SharedPreferenceUtil.getInfoString(account, "user_logo");
		assertTrue(logo, logo.startsWith("http://"));
		byte[] sent = Files.readAllBytes(new File(AcountActivity.getPhotoPath(account)).toPath());
		try (InputStream in = new URL(logo).openStream()) {
			assertArrayEquals(sent, in.readAllBytes());
		}
	}

	@Test
	public void pushIsSwitchedOffAfterConfirmingAndOnAgain() throws Exception {
		AcountActivity account = openAccount();
		SlipButton push = (SlipButton) account.findViewById(R.id.push_switch);
		assertTrue(push.isChecked());
		Ui.tap(account.findViewById(R.id.push_view));
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// Confirming switches push off and closes the dialog.
		confirm.findViewById(R.id.btnConfirm).performClick();
		assertFalse(push.isChecked());
		assertFalse(confirm.isShowing());
		// Turning push back on takes effect on the tap itself, with no confirmation step.
		Ui.tap(account.findViewById(R.id.push_view));
		assertTrue(push.isChecked());
	}
}

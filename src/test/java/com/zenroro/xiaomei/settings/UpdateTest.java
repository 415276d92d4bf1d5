/*
 * Robolectric tests of the version check and update download on the settings screens. check() taps
 * the check row and waits until the server's answer is cached under "updateResp". A later tap acts
 * on that cached answer, so a newer version starts UpdateService. download() builds that service
 * from the recorded intent and waits until the package file reaches SIZE. The service it builds is
 * kept in a static field, so a test reads its progress after download() returns.
 */
package com.zenroro.xiaomei.settings;

import static com.zenroro.xiaomei.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.SettingActivity;
import com.zenroro.xiaomei.Start;
import com.zenroro.xiaomei.TestApi;
import com.zenroro.xiaomei.Ui;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.x.R;
import com.zenroro.xiaomei.x.service.UpdateService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/** The package of release 1.0 in stubs/server/seed.json is this long. */
	private static final long SIZE = 5242880;

	/** The UpdateService that download() brought up. */
	private static UpdateService service;

	/** Taps 检查更新 and waits until the server's answer is kept for the next tap. */
	private static void check(final Activity screen, View row) throws Exception {
		// Toasts from earlier taps are cleared, so the latest toast belongs to this check.
		ShadowToast.reset();
		tap(row);
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ACache.get(screen).getAsObject("updateResp") != null;
			}
		});
	}

	/** Brings up the UpdateService that the screen started, and waits for the package it downloads. */
	private static File download(Activity screen) throws Exception {
		// The recorded service intent is consumed here, so each download() needs a new start.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
		assertEquals("http://www.jobapp.example/download/jobs-1.0.apk", started.getStringExtra("update_url"));
		// The service is created and given start id 1 with no flags, as the system would do it.
		service = Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1).get();
		final File apk = new File(Environment.getExternalStorageDirectory(), "xiaomei/xiaomei_dy_apk/1.0dy.apk");
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A file that does not yet exist has length 0, so the wait covers both creating
				// and filling it.
				return apk.length() == SIZE;
			}
		});
		return apk;
	}

	@Test
	public void theInstalledVersionIsTheNewestSoTheCheckSaysSo() throws Exception {
		MainActivity main = Start.main();
		Settings.onWifi();
		View settings = Settings.tab(main);
		check(main, settings.findViewById(R.id.rlCheckVersion));
		assertEquals("当前版本已是最新版。", ShadowToast.getTextOfLatestToast());
		check(main, settings.findViewById(R.id.rlCheckVersion));
		assertEquals("当前版本已是最新版。", ShadowToast.getTextOfLatestToast());
		// Neither check started the download service when the installed version is the newest.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}

	@Test
	public void withoutWifiTheCheckAsksToFixTheNetwork() throws Exception {
		MainActivity main = Start.main();
		tap(Settings.tab(main).findViewById(R.id.rlCheckVersion));
		assertEquals("网络连接异常，请检查网络设置", ShadowToast.getTextOfLatestToast());
		// A failed check leaves nothing in the cache.
		assertNull(ACache.get(main).getAsObject("updateResp"));
	}

	@Test
	public void aNewerVersionIsDownloadedIntoTheAppsFolder() throws Exception {
		MainActivity main = Start.main();
		Settings.installedVersion("0.9");
		Settings.onWifi();
		View settings = Settings.tab(main);
		assertEquals("V0.9", ((TextView) settings.findViewById(R.id.tvVersion)).getText().toString());
		check(main, settings.findViewById(R.id.rlCheckVersion));
		// With the answer cached, this tap starts the download of the newer version.
		tap(settings.findViewById(R.id.rlCheckVersion));
		download(main);
		final UpdateService.MyBinder progress = (UpdateService.MyBinder) service.onBind(null);
		// The binder reports progress as a count that reaches 100 at the end of the download.
		TestApi.idleUntil(() -> progress.getDownloadCount() == 100);
	}

	@Test
	public void aDownloadWithNoStorageToSaveItSaysItFailed() throws Exception {
		MainActivity main = Start.main();
		Settings.installedVersion("0.9");
		Settings.onWifi();
		View settings = Settings.tab(main);
		check(main, settings.findViewById(R.id.rlCheckVersion));
		// Storage is unmounted only after the check, so the check succeeds and the download has
		// nowhere to save.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		tap(settings.findViewById(R.id.rlCheckVersion));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
		Ui.awaitToast("更新下载失败，请稍后重试");
	}

	@Test
	public void meSettingsOffersTheDownloadedVersionForInstall() throws Exception {
		MainActivity main = Start.main();
		Settings.installedVersion("0.9");
		Settings.onWifi();
		SettingActivity settings = Settings.activity(main);
		check(settings, settings.findViewById(R.id.rlCheckVersion));
		tap(settings.findViewById(R.id.rlCheckVersion));
		File apk = download(settings);

		// Once the package is on disk, the tap offers it in a dialog instead of downloading it
		// again.
		tap(settings.findViewById(R.id.rlCheckVersion));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("更新通知", ((TextView) dialog.findViewById(R.id.textv_title)).getText().toString());
		dialog.findViewById(R.id.btnConfirm).performClick();
		Intent install = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// Confirming asks the system to view the file as an APK, which hands it to the installer.
		assertEquals("file://" + apk.getPath(), install.getData().toString());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}

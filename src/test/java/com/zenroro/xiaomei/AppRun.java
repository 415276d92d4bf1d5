package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start command (README): starts the program as Android would, follows it to MainActivity,
 * optionally opens the activity that -Dopen names with the extras of -Dextras (key=value,...), as
 * `am start` would, then prints the texts on the screen and writes it to target/screen.png.
 * -Dfirst=true starts as a first run, which stays on the guide pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	@Test
	public void run() throws Exception {
		Activity shown;
		if (Boolean.getBoolean("first")) {
			TestApi.awaitServer();
			shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
		} else {
			shown = Start.main();
		}
		String open = System.getProperty("open");
		if (open != null && !open.isEmpty()) {
			Class<?> type = Class.forName(open.startsWith(".") ? "com.zenroro.xiaomei" + open : open);
			Intent intent = new Intent(shown, type);
			String extras = System.getProperty("extras", "");
			for (String pair : extras.split(",")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
			shown = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
		}
		final long until = System.currentTimeMillis() + 2000;
		TestApi.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() > until;
			}
		});
		View root = shown.getWindow().getDecorView();
		System.out.println("== " + shown.getClass().getName());
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== screen written to " + png.getAbsolutePath());
	}

	private static void print(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}

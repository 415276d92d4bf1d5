package com.zenroro.xiaomei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenroro.xiaomei.util.ACache;
import com.zenroro.xiaomei.view.MyDialog;
import com.zenroro.xiaomei.view.MyDialogV2;

import java.util.LinkedHashMap;

/**
 * Base of the app's screens. onCreate runs loadViewLayout() (which sets the content view) and then
 * init() (which finds the views), so a subclass's own onCreate code after super.onCreate can use
 * both. Subclasses register themselves with ScreenManager where they need it.
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Request parameters handed to CommonController; subclasses fill it before each post.
	 */
	public LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public ACache mCache;
	public MyDialog myDialog;
	public MyDialogV2 myDialogV2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCache = ACache.get(this);
		loadViewLayout();
		init();
	}

	/**
	 * Sets the content view.
	 */
	public abstract void loadViewLayout();

	/**
	 * Finds the views and sets their listeners; runs after loadViewLayout().
	 */
	public abstract void init();

	public void openActivity(Class<?> pClass) {
		openActivity(pClass, null);
	}

	public void openActivity(Class<?> pClass, Bundle pBundle) {
		startActivity(newIntent(pClass, pBundle));
	}

	/**
	 * Starts the screen for a result; the answer comes back in onActivityResult with requestCode.
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle, int requestCode) {
		startActivityForResult(newIntent(pClass, pBundle), requestCode);
	}

	public void openActivity(Class<?> pClass, int requestCode) {
		openActivity(pClass, null, requestCode);
	}

	private Intent newIntent(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(this, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		return intent;
	}
}

package com.zenroro.xiaomei.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenroro.xiaomei.util.ACache;

import java.util.LinkedHashMap;

/**
 * Base of the app's fragments. activity, context and mCache are set when the fragment is attached,
 * frgm in onCreate, so all of them are ready in a subclass's onCreate and onCreateView. view is
 * set by the subclass in onCreateView.
 */
public class SuperFragment extends Fragment {

	public Activity activity;
	public Context context;
	public View view;
	public FragmentManager frgm;
	/**
	 * Request parameters handed to CommonController.
	 */
	public LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
	public ACache mCache;
	public ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		this.context = activity;
		mCache = ACache.get(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frgm = getFragmentManager();
	}
}

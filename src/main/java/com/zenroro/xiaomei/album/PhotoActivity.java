/*
 * Shows the picked pictures in a ViewPager, one full-screen ImageView per bitmap, with a row of
 * dots marking the current page. onCreate copies Bimp's bitmaps, paths and count into fields
 * before building the pages. The close, delete, done and page-change listeners each get this
 * activity and reach its pages, adapter, dots and position through the static accessors.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenroro.xiaomei.util.Common;
import com.zenroro.xiaomei.x.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoCloseClickListener;
import unnamed.PhotoDeleteClickListener2;
import unnamed.PhotoDoneClickListener;
import unnamed.PhotoPageChangeListener;
import unnamed.PhotoPagerAdapter;

/**
 * Preview of the picked pictures (Bimp) one page each. It works on its own copies: delete removes
 * the current one, done writes the copies back to Bimp and deletes the removed files, close drops
 * the changes.
 */
public class PhotoActivity extends Activity {

	/**
	 * Page i of the pager shows entry i of bmp.
	 */
	public List<Bitmap> bmp = new ArrayList<Bitmap>();
	public List<String> drr = new ArrayList<String>();
	/** Names (without folder and extension) of the pictures deleted here. */
	public List<String> del = new ArrayList<String>();
	public int max;

	private ArrayList<View> pageViews = new ArrayList<View>();
	private ViewPager pager;
	private PhotoPagerAdapter adapter;
	private LinearLayout dotsLayout;
	/**
	 * Starts at 0, the first page; moving it through setCurrentPosition keeps the dots in step.
	 */
	private int currentPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);

		// The copies are taken before initView, which builds one page for each copied bitmap.
		bmp.addAll(Bimp.bmp);
		drr.addAll(Bimp.drr);
		max = Bimp.max;

		initView();
	}

	private void initView() {
		findViewById(R.id.photo_bt_exit).setOnClickListener(new PhotoCloseClickListener(this));
		findViewById(R.id.photo_bt_del).setOnClickListener(new PhotoDeleteClickListener2(this));
		findViewById(R.id.photo_bt_enter).setOnClickListener(new PhotoDoneClickListener(this));
		dotsLayout = (LinearLayout) findViewById(R.id.llDots);

		for (int i = 0; i < bmp.size(); i++) {
			ImageView img = new ImageView(this);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			img.setImageBitmap(bmp.get(i));
			pageViews.add(img);
		}

		pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		adapter = new PhotoPagerAdapter(this, pageViews);
		pager.setAdapter(adapter);
		showDots();
	}

	/** One dot per picture, the current one highlighted. */
	private void showDots() {
		// Clearing first makes each call draw exactly one dot per page instead of adding to the
		// old row; with three pages and position 1 the row reads normal, current, normal.
		dotsLayout.removeAllViews();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView dot = new ImageView(this);
			dot.setImageResource(i == currentPosition ? R.drawable.brush_dot_current_2
					: R.drawable.brush_dot_normal_2);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// 2 dp on each side, so neighbouring dots sit 4 dp apart.
			lp.leftMargin = Common.dip2px(this, 2);
			lp.rightMargin = Common.dip2px(this, 2);
			dotsLayout.addView(dot, lp);
		}
	}

	/**
	 * Returns the list itself, the same one handed to the pager adapter, not a copy.
	 */
	public static ArrayList<View> getPageViews(PhotoActivity activity) {
		return activity.pageViews;
	}

	public static PhotoPagerAdapter getPagerAdapter(PhotoActivity activity) {
		return activity.adapter;
	}

	public static LinearLayout getDotsLayout(PhotoActivity activity) {
		return activity.dotsLayout;
	}

	public static int getCurrentPosition(PhotoActivity activity) {
		return activity.currentPosition;
	}

	/**
	 * Stores the page and redraws the dots in one step.
	 */
	public static void setCurrentPosition(PhotoActivity activity, int position) {
		activity.currentPosition = position;
		activity.showDots();
	}
}

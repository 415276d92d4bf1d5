package com.zenroro.xiaomei.album;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures already picked for the post being written: their bitmaps (bmp), their file paths
 * (drr) and how many of them have been loaded (max). The picker counts drr against its limit.
 */
public class Bimp {
	public static int max = 0;

	public static List<Bitmap> bmp = new ArrayList<Bitmap>();

	public static List<String> drr = new ArrayList<String>();
}

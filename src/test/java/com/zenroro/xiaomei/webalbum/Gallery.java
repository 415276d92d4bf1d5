package com.zenroro.xiaomei.webalbum;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenroro.xiaomei.album.AlbumHelper;

import org.robolectric.shadows.ShadowContentResolver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Test helper: the phone's pictures. Photos are JPEG files under DCIM/<album>/ of the external
 * storage, listed by the media store as the system's media provider would list them (no
 * thumbnails made yet).
 */
final class Gallery extends ContentProvider {

	private final List<Map<String, Object>> images = new ArrayList<Map<String, Object>>();

	/** A phone with no pictures yet, whose media store the app reads from now on. */
	static Gallery install() throws Exception {
		Gallery gallery = new Gallery();
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
		// AlbumHelper keeps its first scan for the life of the process; each test is a new start.
		Field instance = AlbumHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		return gallery;
	}

	/** Takes photos into an album; returns their files. */
	List<File> take(String album, int count) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
		dir.mkdirs();
		List<File> files = new ArrayList<File>();
		for (int i = 1; i <= count; i++) {
			BufferedImage photo = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
			java.awt.Graphics2D g = photo.createGraphics();
			g.setColor(new Color(album.hashCode() * 31 + i));
			g.fillRect(0, 0, 320, 240);
			g.dispose();
			File file = new File(dir, "IMG_" + (images.size() + 1) + ".jpg");
			ImageIO.write(photo, "jpg", file);
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(MediaStore.Images.Media._ID, images.size() + 1);
			row.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(dir.getAbsolutePath().hashCode()));
			row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
			row.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
			row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
			row.put(MediaStore.Images.Media.TITLE, file.getName().replace(".jpg", ""));
			row.put(MediaStore.Images.Media.SIZE, file.length());
			images.add(row);
			files.add(file);
		}
		return files;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
			for (Map<String, Object> image : images) {
				Object[] row = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					row[i] = image.get(projection[i]);
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}

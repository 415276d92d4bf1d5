/*
 * Lists the .apk files in the download folder and keeps a File list and the adapter's label list
 * in step, so one row position indexes both. Each delete rebuilds both lists from disk.
 */
package com.zenroro.xiaomei;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.xiaomei.download.ApkUtils;
import com.zenroro.xiaomei.download.Globals;
import com.zenroro.xiaomei.util.MentionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * "管理" screen of the app list: the downloaded APKs. A tap installs one, a long press deletes it.
 */
public class FileexActivity extends BaseActivity {

	private TextView tvTop;
	private ListView lvFiles;
	private ArrayAdapter<String> adapter;
	private List<File> files = new ArrayList<File>();

	@Override
	public void loadViewLayout() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		tvTop = new TextView(this);
		tvTop.setTextSize(18);
		// 12 density-independent pixels converted to pixels, e.g. a density of 2.0 gives 24 px on
		// each side.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		tvTop.setPadding(padding, padding, padding, padding);
		root.addView(tvTop);
		lvFiles = new ListView(this);
		root.addView(lvFiles, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
	}

	@Override
	public void init() {
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
		lvFiles.setAdapter(adapter);
		lvFiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ApkUtils.install(FileexActivity.this, files.get(position));
			}
		});
		lvFiles.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The list is rebuilt whether or not the delete succeeded, and the toast shows
				// only on success. Returning true consumes the long press, so the item click does
				// not also start an install.
				if (files.get(position).delete()) {
					MentionUtil.showToast(FileexActivity.this, "已删除");
				}
				refresh();
				return true;
			}
		});
		// Runs before refresh, which reads Globals.getDownloadDir().
		Globals.init(this);
		refresh();
	}

	private void refresh() {
		files.clear();
		adapter.clear();
		// listFiles returns null when the folder is missing or unreadable; that leaves both lists
		// empty and the header showing its empty-state text.
		File[] apks = Globals.getDownloadDir().listFiles();
		if (apks != null) {
			for (File file : apks) {
				if (file.getName().endsWith(".apk")) {
					files.add(file);
					// The size uses integer division, so 1500 bytes shows as 1KB and anything
					// under 1024 bytes shows as 0KB.
					adapter.add(file.getName() + "  (" + (file.length() / 1024) + "KB)");
				}
			}
		}
		tvTop.setText(files.isEmpty() ? "管理（暂无下载的应用）" : "管理");
	}
}

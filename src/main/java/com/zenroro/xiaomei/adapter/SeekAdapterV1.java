/*
 * Lists suggestion items from objects as padded TextView rows showing String.valueOf of each item,
 * so a null item reads "null". Filtering goes through one lazily built SeekFilter. The static
 * accessors let code outside the class read or replace objects and originalValues, share the lock,
 * and read matchSets and maxResults.
 */
package com.zenroro.xiaomei.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.zenroro.xiaomei.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.SeekFilter;

/**
 * Suggestion list for a search box. Each item has a set of keywords at the same index in
 * matchSets; SeekFilter keeps the items whose keywords contain the typed text, at most
 * maxResults of them (0 or less: no limit).
 */
public class SeekAdapterV1 extends BaseAdapter implements Filterable {

	private Context context;
	private List objects;
	/**
	 * Null until setOriginalValues is called; nothing in this class fills it.
	 */
	private ArrayList originalValues;
	/**
	 * Final, so all code that fetches it through getLock synchronizes on the same monitor.
	 */
	private final Object lock = new Object();
	private List<Set> matchSets;
	private int maxResults;
	private SeekFilter filter;

	public SeekAdapterV1(Context context, List objects, List<Set> matchSets, int maxResults) {
		this.context = context;
		this.objects = objects;
		this.matchSets = matchSets;
		this.maxResults = maxResults;
	}

	public static ArrayList getOriginalValues(SeekAdapterV1 adapter) {
		return adapter.originalValues;
	}

	public static void setOriginalValues(SeekAdapterV1 adapter, ArrayList values) {
		adapter.originalValues = values;
	}

	public static Object getLock(SeekAdapterV1 adapter) {
		return adapter.lock;
	}

	public static List getObjects(SeekAdapterV1 adapter) {
		return adapter.objects;
	}

	/**
	 * Replacing the list does not redraw; the caller has to call notifyDataSetChanged for the rows
	 * to update.
	 */
	public static void setObjects(SeekAdapterV1 adapter, List objects) {
		adapter.objects = objects;
	}

	public static List getMatchSets(SeekAdapterV1 adapter) {
		return adapter.matchSets;
	}

	public static int getMaxResults(SeekAdapterV1 adapter) {
		return adapter.maxResults;
	}

	/**
	 * Copies in the set's iteration order, so a HashSet gives no fixed order.
	 */
	public List Set2List(Set set) {
		return new ArrayList(set);
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new SeekFilter(this, (byte) 0);
		}
		return filter;
	}

	@Override
	public int getCount() {
		return objects == null ? 0 : objects.size();
	}

	@Override
	public Object getItem(int position) {
		return objects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because every row made here is a bare TextView.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int pad = Common.dip2px(context, 10);
			row.setPadding(pad, pad, pad, pad);
		}
		row.setText(String.valueOf(objects.get(position)));
		return row;
	}
}

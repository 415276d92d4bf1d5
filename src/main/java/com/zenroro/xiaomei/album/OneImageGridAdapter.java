/*
 * A read-only grid adapter for one album's images. Each cell shows the thumbnail through this
 * adapter's BitmapCache and draws the check icon and mask from item.isSelected. No click listener
 * is attached, so cells never change selection here. Views are recycled through an
 * OneGridViewHolder kept in the tag. getItem returns null, so callers should index their own list
 * by position.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OneGridViewHolder;
import unnamed.OneImageLoadCallback;

/**
 * 查看同一分组图片适配器
 * 
 */
public class OneImageGridAdapter extends BaseAdapter {
    public final String tag = getClass().getSimpleName();

    public Map<String, String> map = new HashMap<String, String>();

    Activity activity;
    List<ImageItem> items;
    BitmapCache bitmapCache;
    /**
     * Created with a reference to this adapter and passed to every displayBmp call.
     */
    BitmapCache.ImageCallback imageCallback = new OneImageLoadCallback(this);

    /**
     * 图片网格文本回调
     * Receives an int count; set on the adapter through setTextCallback.
     */
    public interface TextCallback {
        void onListen(int count);
    }

    /**
     * Null until setTextCallback is called; getView does not invoke it.
     */
    private TextCallback textCallback = null;

    public void setTextCallback(TextCallback listener) {
        textCallback = listener;
    }

    /**
     * The list is stored by reference, not copied, so later edits by the caller appear on the next
     * redraw.
     */
    public OneImageGridAdapter(Activity activity, List<ImageItem> list) {
        this.activity = activity;
        this.items = list;
        bitmapCache = new BitmapCache();
    }

    public int getCount() {
        // A null list gives zero cells instead of failing.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int item) {
        return null;
    }

    public long getItemId(int id) {
        return id;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        OneGridViewHolder holder;
        
        if (convertView == null) {
            holder = new OneGridViewHolder(this);
            convertView = View.inflate(activity, R.layout.choose_pic_image_grid_item, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.mask = (TextView) convertView.findViewById(R.id.mask);
            convertView.setTag(holder);
        } else {
            holder = (OneGridViewHolder) convertView.getTag();
        }
        ImageItem item = items.get(position);
        
        // Tags the thumbnail with the full image path of the item it now shows before the load is
        // requested.
        holder.thumbnail.setTag(item.imagePath);
        bitmapCache.displayBmp(holder.thumbnail, item.thumbnailPath, item.imagePath, imageCallback);
        
        // Both branches set the icon and the mask, so a recycled cell never shows the previous
        // item's selection.
        if (item.isSelected) {
            holder.selectIcon.setImageResource(R.drawable.check);
            holder.mask.setBackgroundResource(R.drawable.bg_data_select);
        } else {
            holder.selectIcon.setImageResource(-1);
            holder.mask.setBackgroundColor(0x00000000);
        }
        
        return convertView;
    }
}

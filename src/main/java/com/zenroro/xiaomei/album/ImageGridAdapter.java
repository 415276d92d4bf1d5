/*
 * A grid adapter for the images of one album that shows each image's selection state and handles
 * taps. Each cell loads its thumbnail through this adapter's BitmapCache and draws the check icon
 * and mask from item.isSelected. A GridItemSelectClickListener is attached to each thumbnail. The
 * static accessors give outside helpers, such as that listener, read access to textCallback,
 * picCount, totalCount and handler, and read/write access to position.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.GridItemSelectClickListener;
import unnamed.GridViewHolder;
import unnamed.GridImageLoadCallback;

/**
 * 查看同一分组图片适配器
 * 
 */
public class ImageGridAdapter extends BaseAdapter {
    public final String tag = getClass().getSimpleName();

    public Map<String, String> map = new HashMap<String, String>();
    // 这是文件路径列表的载体
    public List<ImageItem> list = new ArrayList<ImageItem>();
    
    Activity activity;

    BitmapCache bitmapCache;
    /**
     * Built with a reference to this adapter and shared by every cell's displayBmp call.
     */
    BitmapCache.ImageCallback imageCallback = new GridImageLoadCallback(this);

    /**
     * Changed only through the static setPosition; getView does not write it.
     */
    private int position = 0;
    
    // 已经选择的图片数量
    private int picCount;

    // 可上传图片的总数
    private int totalCount;

    /**
     * 图片网格文本回调
     * Receives an int count; set on the adapter through setTextCallback.
     */
    public interface TextCallback {
        void onListen(int count);
    }

    /**
     * Null until setTextCallback is called, so anything reading it through getTextCallback must
     * allow for null.
     */
    private TextCallback textCallback = null;

    public void setTextCallback(TextCallback listener) {
        textCallback = listener;
    }

    public List<ImageItem> items;

    private Handler handler;
	/**
	 * picCount is the number already chosen and totalCount the upload limit, as the field comments
	 * state. The items list is kept by reference, so changes to the caller's list show on the next
	 * redraw.
	 */
	public ImageGridAdapter(Activity activity, List<ImageItem> items, Handler handler, int picCount, int totalCount) {
        this.activity = activity;
        this.items = items;
        this.picCount = picCount;
        this.totalCount = totalCount;
        bitmapCache = new BitmapCache();
        this.handler = handler;
    }

    /**
     * Static accessors take the adapter explicitly, so code outside this class can reach its
     * private state.
     */
    public static TextCallback getTextCallback(ImageGridAdapter adapter) {
        return adapter.textCallback;
    }

    public static int getPicCount(ImageGridAdapter adapter) {
        return adapter.picCount;
    }

    public static int getTotalCount(ImageGridAdapter adapter) {
        return adapter.totalCount;
    }

    public static Handler getHandler(ImageGridAdapter adapter) {
        return adapter.handler;
    }

    public static int getPosition(ImageGridAdapter adapter) {
        return adapter.position;
    }

    public static void setPosition(ImageGridAdapter adapter, int position) {
        adapter.position = position;
    }

    public int getCount() {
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
        GridViewHolder holder;
        
        // A new cell inflates the grid item layout once; a recycled cell takes its GridViewHolder
        // from the tag.
        if (convertView == null) {
            holder = new GridViewHolder(this);
            convertView = View.inflate(activity, R.layout.choose_pic_image_grid_item, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.isselected);
            holder.mask = (TextView) convertView.findViewById(R.id.mask);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        ImageItem item = items.get(position);
        
        // The thumbnail is tagged with the full image path of the item it now shows before
        // displayBmp is asked to load it.
        holder.thumbnail.setTag(item.imagePath);
        bitmapCache.displayBmp(holder.thumbnail, item.thumbnailPath, item.imagePath, imageCallback);
        
        // Both branches set the icon and the mask, so a recycled cell always reflects the current
        // item's state. When unselected, the mask becomes fully transparent (0x00000000).
        if (item.isSelected) {
        	// 判断当前这个item是否被选中了
            holder.selectIcon.setImageResource(R.drawable.check);
            holder.mask.setBackgroundResource(R.drawable.bg_data_select);
        } else {
            holder.selectIcon.setImageResource(-1);
            holder.mask.setBackgroundColor(0x00000000);
        }
        // A fresh listener is set on every bind so it captures this call's position, item and
        // holder, not those of the view's earlier use.
        holder.thumbnail.setOnClickListener(new GridItemSelectClickListener(this, position, item, holder));
        
        return convertView;
    }
}

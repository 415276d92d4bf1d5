/*
 * A list adapter that shows one row per ImageBucket: the album name, the image count, and a cover
 * taken from the album's first image. Row views are recycled through an ImageBucketViewHolder kept
 * in the view's tag. getItem returns null, so callers must use the position to index buckets
 * themselves. Cover bitmaps are requested from this adapter's own BitmapCache, which is given
 * imageCallback.
 */
package com.zenroro.xiaomei.album;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.xiaomei.R;

import java.util.List;

import unnamed.ImageBucketImageCallback;
import unnamed.ImageBucketViewHolder;

public class ImageBucketAdapter extends BaseAdapter {
    public final String tag = getClass().getSimpleName();
    Activity activity;
    /**
     * 图片组列表
     */
    List<ImageBucket> buckets;
    BitmapCache bitmapCache;
    /**
     * The callback is built with a reference to this adapter and is passed to every displayBmp
     * call.
     */
    BitmapCache.ImageCallback imageCallback = new ImageBucketImageCallback(this);

    public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
        this.activity = activity;
        this.buckets = buckets;
        bitmapCache = new BitmapCache();
    }

    // 返回一个图片组集合大小
    public int getCount() {
        // A null bucket list shows as an empty list rather than failing.
        if (buckets != null) {
            return buckets.size();
        } else {
            return 0;
        }
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageBucketViewHolder holder;
        // Inflate and look up the child views only for a new row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            holder = new ImageBucketViewHolder(this);
            convertView = View.inflate(activity, R.layout.choose_pic_bucket_catelog, null);
            holder.thumbnailView = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.selectedView = (ImageView) convertView.findViewById(R.id.isselected);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.countView = (TextView) convertView.findViewById(R.id.count);
            convertView.setTag(holder);
        } else {
            holder = (ImageBucketViewHolder) convertView.getTag();
        }
        ImageBucket bucket = buckets.get(position);
        
        holder.countView.setText(bucket.count + "");
        holder.nameView.setText(bucket.bucketName);
        
        // 取相册的封面图——第一张图
        holder.selectedView.setVisibility(View.GONE); // 默认不显示被选中的遮罩层
        if (bucket.imageList != null && bucket.imageList.size() > 0) {
            String path = bucket.imageList.get(0).thumbnailPath;
            String srcPath = bucket.imageList.get(0).imagePath;
            // The view is tagged with the source path of the cover it is meant to show, before the
            // load is requested.
            holder.thumbnailView.setTag(srcPath);
            bitmapCache.displayBmp(holder.thumbnailView, path, srcPath, imageCallback);
        } else {
            // This clears a bitmap left on a recycled row when the album has no images.
            holder.thumbnailView.setImageBitmap(null);
            Log.e(tag, "no images in bucket " + bucket.bucketName);
        }
        return convertView;
    }
}

/*
 * Builds the device's photo albums from the MediaStore and caches them in a single shared
 * instance. Obtain the instance with getHelper and call init before getImagesBucketList, because
 * the query needs the ContentResolver that init stores. getImagesBucketList reads the thumbnails
 * table into thumbnailList, then reads the images table and groups rows by bucket id into
 * bucketList, giving each ImageItem its thumbnail path. Later calls reuse bucketList unless
 * refresh is true.
 */
package com.zenroro.xiaomei.album;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 图片分组处理器
 * 
 */
public class AlbumHelper {
    final String tag = getClass().getSimpleName();
    Context context;
    ContentResolver cr;
    
    // 缩略图
    HashMap<String, String> thumbnailList = new HashMap<String, String>();
    // 图片分组信息列表
    List<HashMap<String, String>> albumList = new ArrayList<HashMap<String, String>>();
    /**
     * Maps a bucket id string to its ImageBucket. It is cleared at the start of each rebuild, so
     * it only holds the latest scan.
     */
    HashMap<String, ImageBucket> bucketList = new HashMap<String, ImageBucket>();

    /**
     * Created lazily on the first getHelper call; every later call returns the same object.
     */
    private static AlbumHelper instance;
    /**
     * Set after a full build, so calls with refresh false skip the two queries.
     */
    boolean hasBuildImagesBucketList = false;

    /**
     * 构造函数
     */
    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * 初始化
     * 
     * @param context
     */
    public void init(Context context) {
        // Only the first context is kept; later init calls are ignored, even with a different
        // context.
        if (this.context == null) {
            this.context = context;
            this.cr = context.getContentResolver();
        }
    }
    
    /**
     * 得到图片列表
     * 同步提供
     * @return
     */
    public List<ImageBucket> getImagesBucketList(boolean refresh) {
        // This reduces to refresh || !hasBuildImagesBucketList. The first call always builds;
        // after that, only refresh=true rebuilds.
        if (refresh || (!refresh && !hasBuildImagesBucketList)) {
            long time = System.currentTimeMillis();
            bucketList.clear();
            String columns[] = new String[] { Media._ID, Thumbnails.IMAGE_ID, Thumbnails.DATA };
            Cursor cur = cr.query(Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
            // moveToFirst returns false on an empty cursor, so the read loop is skipped and no
            // thumbnails are recorded.
            if (cur.moveToFirst()) {
                int photoIDINdex = cur.getColumnIndex(Thumbnails._ID);
                int photoIDIndex = cur.getColumnIndex(Thumbnails.IMAGE_ID);
                int photoPathIndex = cur.getColumnIndex(Thumbnails.DATA);
    
                do {
                    int _id = cur.getInt(photoIDINdex);
                    int image_id = cur.getInt(photoIDIndex);
                    String path = cur.getString(photoPathIndex);
                    
                    // The key is the image id as a string, so it matches the string read from the
                    // images _ID column below. For example, image 42 is stored under "42".
                    // thumbnailList is not cleared on refresh, so a new entry with the same id
                    // overwrites the old one.
                    thumbnailList.put("" + image_id, path);
                } while (cur.moveToNext());
            }
            
            cur.close();
            String str[] = new String[] {
            	    MediaStore.Images.ImageColumns._ID,//存储id 
            	    MediaStore.Images.ImageColumns.BUCKET_ID,//类别id 
            	    MediaStore.Images.ImageColumns.PICASA_ID, 
            	    MediaStore.Images.ImageColumns.DATA,//文件路径 
            	    MediaStore.Images.ImageColumns.DISPLAY_NAME,//显示图片的名字 
            	    MediaStore.Images.ImageColumns.TITLE, //图片的标题 
            	    MediaStore.Images.ImageColumns.SIZE,//文件大小 
            	    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,//类别的名字 
            	}; 
            // Reuses cur for the images query; the thumbnail cursor was already closed above.
            cur = cr.query(Media.EXTERNAL_CONTENT_URI, str, null, null, null); 
            if (cur.moveToFirst()) {

                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from
                // the result, instead of returning -1.
                int photoIDIndex = cur.getColumnIndexOrThrow(Media._ID);
                int photoPathIndex = cur.getColumnIndexOrThrow(Media.DATA);
                int photoNameIndex = cur.getColumnIndexOrThrow(Media.DISPLAY_NAME);
                int photoTitleIndex = cur.getColumnIndexOrThrow(Media.TITLE);
                int photoSizeIndex = cur.getColumnIndexOrThrow(Media.SIZE);
                int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(Media.BUCKET_DISPLAY_NAME);
                int bucketIdIndex = cur.getColumnIndexOrThrow(Media.BUCKET_ID);
                int picasaIdIndex = cur.getColumnIndexOrThrow(Media.PICASA_ID);

                String name, path, title, size, bucketName, bucketId, picasaId;
                String image_id = null;
                // 获取图片总数
                int totalNum = cur.getCount();
                
                do {
                    // 图片id
                    image_id = cur.getString(photoIDIndex);
                    name = cur.getString(photoNameIndex);
                    path = cur.getString(photoPathIndex);
                    title = cur.getString(photoTitleIndex);
                    size = cur.getString(photoSizeIndex);
                    bucketName = cur.getString(bucketDisplayNameIndex);
                    bucketId = cur.getString(bucketIdIndex);
                    picasaId = cur.getString(picasaIdIndex);
                    
                    Log.i(tag, image_id + ", bucketId: " + bucketId + ", picasaId: " + picasaId + " name:" + name + " path:" + path + " title: " + title + " size: " + size + " bucket: " + bucketName + "---");

                    
                    // 获取指定Key的键值
                    ImageBucket bucket = bucketList.get(bucketId);
                    // The first row seen for a bucket id creates its bucket and fixes its name.
                    // For example, three rows with bucketId "7" give one bucket with count 3 and
                    // three items.
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucketList.put(bucketId, bucket);
                        bucket.imageList = new ArrayList<ImageItem>();
                        bucket.bucketName = bucketName;
                    }
                    bucket.count++;
                    ImageItem imageItem = new ImageItem();
                    imageItem.imageId = image_id;
                    imageItem.imagePath = path;
                    // This is null when the thumbnails table had no row for this image id.
                    imageItem.thumbnailPath = thumbnailList.get(image_id);
                    bucket.imageList.add(imageItem);
    
                } while (cur.moveToNext());
            }
    
            cur.close();
            // This pass only writes debug logs of every bucket and item; it changes no state.
            Iterator<Entry<String, ImageBucket>> itr = bucketList.entrySet().iterator();
            while (itr.hasNext()) {
                 Entry<String, ImageBucket> entry = itr.next();
                 ImageBucket bucket = entry.getValue();
                 Log.d(tag, entry.getKey() + ", " + bucket.bucketName + ", " + bucket.count + " ---------- ");
             
                 for (int i = 0; i < bucket.imageList.size(); i++) {
                     ImageItem image = bucket.imageList.get(i);
                     Log.d(tag, "----- " + image.imageId + ", " + image.imagePath + ", " + image.thumbnailPath);
                 }
            }
    
            hasBuildImagesBucketList = true;
            long time2 = System.currentTimeMillis();
            Log.d(tag, "use time: " + (time2 - time) + " ms");
        }
        
        // Each call returns a new list holding the same cached ImageBucket objects. Its order
        // follows HashMap iteration, not query order.
        List<ImageBucket> tmpList = new ArrayList<ImageBucket>();
        Iterator<Entry<String, ImageBucket>> itr = bucketList.entrySet().iterator();
        while (itr.hasNext()) {
            Entry<String, ImageBucket> entry = itr.next();
            tmpList.add(entry.getValue());
        }
        return tmpList;
    }
}

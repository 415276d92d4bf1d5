/*
 * Holds one album: its name, image count and images.
 */
package com.zenroro.xiaomei.album;

import java.util.List;

/**
 * 图片组：包含一组图片的信息
 * 
 * 
 */
public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;
}

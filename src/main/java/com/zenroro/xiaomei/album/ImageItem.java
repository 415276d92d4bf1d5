/*
 * Holds one image's id, file paths and selection flag; it is Serializable.
 */
package com.zenroro.xiaomei.album;

import java.io.Serializable;

/**
 * 图片对象：包含图片id、原图的文件路径、缩略图的文件路径、是否被选中
 * 
 */
public class ImageItem implements Serializable {
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public boolean isSelected = false;
}

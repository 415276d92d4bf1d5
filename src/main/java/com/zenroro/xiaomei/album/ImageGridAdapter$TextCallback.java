package com.zenroro.xiaomei.album;

/**
 * 图片网格文本回调
 * 
 */
public interface ImageGridAdapter$TextCallback {
    /**
     * Receives an int count; set on the adapter through setTextCallback.
     */
    void onListen(int count);
}

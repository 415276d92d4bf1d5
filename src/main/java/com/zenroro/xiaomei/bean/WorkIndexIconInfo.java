/*
 * Serializable icon setting holding a title string and an int is_use flag.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WorkIndexIconInfo implements Serializable {

    public String title;
    public int is_use;//是否默认显示，1为默认
}

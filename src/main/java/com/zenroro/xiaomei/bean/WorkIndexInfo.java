/*
 * Serializable work home summary holding resume, popularity and chance values as strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WorkIndexInfo implements Serializable {
    public String resume;
    public String popularity;//人气
    public String chance;   //机会
}

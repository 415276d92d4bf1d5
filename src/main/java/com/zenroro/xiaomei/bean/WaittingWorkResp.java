/*
 * BaseBean response whose list field holds a single WaittingWorkInfo object.
 */
package com.zenroro.xiaomei.bean;

public class WaittingWorkResp extends BaseBean {
    public WaittingWorkInfo list;
}

package com.zenroro.xiaomei.bean;

/**
 * The publish part of AllPositionList; no field of it is read.
 */
public class PublishList {
}

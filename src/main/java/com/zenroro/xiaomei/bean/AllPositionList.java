/*
 * Wraps a single PublishList field named publish, with no behavior.
 */
package com.zenroro.xiaomei.bean;

public class AllPositionList {
	public PublishList publish;
}

/*
 * BaseBean response listing SubscribeItem entries; unlike SubscribeListResp it carries no
 * PageInfo.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class SubscrubeListResp extends BaseBean {

    public List<SubscribeItem> list;
}

/*
 * Response bean whose only added field is a String list.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class FastGetWorkRespSure extends BaseBean implements Serializable {
    public String list;
}

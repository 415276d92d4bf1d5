/*
 * Serializable work home payload grouping WorkIndexInfo, WorkIndexIcon and WorkIndexMyCharmInfo.
 * It is the list field of WorkIndexResp.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WorkIndexList implements Serializable {

    public WorkIndexInfo info;
    public WorkIndexIcon icon;
    public WorkIndexMyCharmInfo myCharmInfo;
}

/*
 * Serializable payload of FindResp: icon entries and ad image entries.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class FindData implements Serializable{
	
    public  List<FindJobIconItem> iconList;
    public List<AdimageListItem> adimageList;
    
}

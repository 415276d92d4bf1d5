/*
 * Serializable home payload pairing a UserIndexInfo, held in the field named company, with a list
 * of UserHomeItem entries.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;
import java.util.List;

public class UserIndexData implements Serializable {

    public UserIndexInfo company;
    public List<UserHomeItem> list;
}

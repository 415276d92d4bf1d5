/*
 * Serializable title/id option. is_checked marks selection and unit labels a measured value, both
 * as strings.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class TitleIdItem implements Serializable {
   public String title;
    public String id;
    public String is_checked;//是否选中
    public String unit;//单位，如cm、kg
}

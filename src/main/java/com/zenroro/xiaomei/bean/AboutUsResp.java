package com.zenroro.xiaomei.bean;

import java.util.List;

/**
 * The about-us links; each entry opens its url in a web page.
 */
public class AboutUsResp extends BaseBean {
	public List<AboutUsItem> list;
}

/*
 * Extends BaseBean and carries the UploadAlbumItem entries in its list field.
 */
package com.zenroro.xiaomei.bean;

import java.util.List;

public class UploadAlbumResp extends BaseBean {
	public List<UploadAlbumItem> list;
}

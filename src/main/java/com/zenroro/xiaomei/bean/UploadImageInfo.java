/*
 * Mutable two-field holder; both strings stay null until a caller assigns them.
 */
package com.zenroro.xiaomei.bean;

/*****
 * 
 * 上传相片的对象
 * 
 * 
 * */
public class UploadImageInfo {

	public String imagePath;// 相片路径
	public String imageName;// 上传到服务器返回的ID

}

/*
 * Plain holder for one expert's profile data; it declares private fields only, with no methods.
 */
package com.renmetix.newsapp.news.Model;

public class AuthorModel {

	private int famousID;
	private String expertName; // 姓名
	private String picUrl; // 圖片
	private String expertDesc; // 文字
	private String shareUrl; // 分享連結
	private String position1;
	private String position2;
	
}

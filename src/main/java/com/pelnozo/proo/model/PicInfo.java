/*
 * Carries five string values, picId, picName, picPrice, picNum and picIcon, set all at once by the
 * five-argument constructor or one at a time through the setters, with toString for logging. Price
 * and count are kept as text, so any arithmetic on them needs a parse first.
 */
package com.pelnozo.proo.model;

public class PicInfo
{
	private String picId;
	private String picName;
	private String picPrice;
	private String picNum;
	private String picIcon;

	/**
	 * Leaves every field null until a setter runs.
	 */
	public PicInfo() {

	}

	public PicInfo(String picId, String picName, String picPrice, String picNum, String picIcon) {
		super();
		this.picId = picId;
		this.picName = picName;
		this.picPrice = picPrice;
		this.picNum = picNum;
		this.picIcon = picIcon;
	}

	public String getPicIcon() {
		return picIcon;
	}

	public String getPicId() {
		return picId;
	}

	public String getPicName() {
		return picName;
	}

	public String getPicNum() {
		return picNum;
	}

	public String getPicPrice() {
		return picPrice;
	}

	public void setPicIcon(String picIcon) {
		this.picIcon = picIcon;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public void setPicNum(String picNum) {
		this.picNum = picNum;
	}

	public void setPicPrice(String picPrice) {
		this.picPrice = picPrice;
	}

	@Override
	public String toString() {
		// A null field prints as 'null' inside the quotes, so this text can't tell a null from the
		// string "null".
		return "PicInfo{" + "picId='" + picId + '\'' + ", picName='" + picName + '\'' + ", picPrice='" + picPrice + '\'' + ", picNum='" + picNum + '\'' + ", picIcon='" + picIcon + '\'' + '}';
	}
}

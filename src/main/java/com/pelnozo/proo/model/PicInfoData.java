/*
 * Pairs an int extentType with one PicInfo; either can be replaced later through its setter, and
 * toString nests the PicInfo's own toString, showing data=null when none is held.
 */
package com.pelnozo.proo.model;

public class PicInfoData
{
	private int extentType;
	private PicInfo data;

	public PicInfoData(int extentType, PicInfo data) {
		this.extentType = extentType;
		this.data = data;
	}

	public PicInfo getData() {
		return data;
	}

	public int getExtentType() {
		return extentType;
	}

	public void setData(PicInfo data) {
		this.data = data;
	}

	public void setExtentType(int extentType) {
		this.extentType = extentType;
	}

	@Override
	public String toString() {
		return "PicInfoData{" + "extentType=" + extentType + ", data=" + data + '}';
	}

}

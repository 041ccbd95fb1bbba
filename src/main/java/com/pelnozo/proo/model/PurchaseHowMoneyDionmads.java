/*
 * Extends BaseModel with five values: four ints (beanCount, beanStatus, remoteStatus,
 * payIntercept) and the String callMsg. Each is stored and returned unchanged through plain
 * accessors.
 */
package com.pelnozo.proo.model;

public class PurchaseHowMoneyDionmads extends BaseModel
{

	private int beanCount;   //豆数
	private int beanStatus;
	private int remoteStatus;
	private String callMsg;
	private int payIntercept;
	
	public int getBeanCount()
	{
		return beanCount;
	}
	public void setBeanCount(int beanCount)
	{
		this.beanCount = beanCount;
	}
	public int getBeanStatus()
	{
		return beanStatus;
	}
	public void setBeanStatus(int beanStatus)
	{
		this.beanStatus = beanStatus;
	}
	public String getCallMsg()
	{
		return callMsg;
	}
	public void setCallMsg(String callMsg)
	{
		this.callMsg = callMsg;
	}
	/**
	 * Named getPIntercept while the setter is setPayIntercept, so bean tools that pair accessors
	 * by name see two separate properties.
	 */
	public int getPIntercept()
	{
		return payIntercept;
	}
	public void setPayIntercept(int payIntercept)
	{
		this.payIntercept = payIntercept;
	}
	
	public int getRemoteStatus()
	{
		return remoteStatus;
	}
	
	public void setRemoteStatus(int remoteStatus)
	{
		this.remoteStatus = remoteStatus;
	}
	
}

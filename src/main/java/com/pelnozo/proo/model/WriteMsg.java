/*
 * Adds four String fields on top of BaseModel: errType, contactMsg, payType and payWay. Getters
 * return the values as stored, so unset fields come back as null.
 */
package com.pelnozo.proo.model;

/**
 * 充值返回信息
 */
public class WriteMsg extends BaseModel {
    private String errType;
    private String contactMsg;
    private String payType;
    private String payWay;

    public String getContactMsg() {
        return contactMsg;
    }

    public String getErrType() {
        return errType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setContactMsg(String contactMsg) {
        this.contactMsg = contactMsg;
    }

    public void setErrType(String errType) {
        this.errType = errType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    @Override
    public String toString() {
        // Lists only the four fields declared here; nothing from BaseModel appears in the output.
        return "WriteMsg{" +
                "errType='" + errType + '\'' +
                ", contactMsg='" + contactMsg + '\'' +
                ", payType='" + payType + '\'' +
                ", payWay='" + payWay + '\'' +
                '}';
    }
}

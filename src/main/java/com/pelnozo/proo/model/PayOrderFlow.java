/*
 * Holds one payment order record as nullable wrapper-typed fields, with amount as the only
 * primitive. Setters store values as given, except the String setters for bankName, ip, orderId,
 * payAccount, payWay, pid and transactionId: these trim surrounding whitespace and pass null
 * through unchanged. currencyTag is stored untrimmed. Unlike the other model classes, it does not
 * implement Serializable.
 */
package com.pelnozo.proo.model;

public class PayOrderFlow{


    private String transactionId;

    private Long guid;

    private String orderId;

    private Integer bankId;

    private String bankName;

    private Long serviceId;

    private Long clientTime;

    private String ip;

    private Long userId;

    private String pid;

    private String payAccount;

    private Integer bankType;

    private Long addTime;

    private String payWay;

    /**
     * The only primitive field: it reads 0.0 when never set while every other field reads null, so
     * an unset amount cannot be told apart from a zero amount.
     */
    private double amount;

    /**
     * A Byte, so it holds -128 to 127; putting a larger int in needs an explicit cast that wraps
     * around, for example (byte) 200 gives -56.
     */
    private Byte status;

    private Long recordTime;

    private Integer product;

    private Integer fromChannel;

    private String currencyTag;

    /**
     * A Short, limited to -32768 to 32767.
     */
    private Short payType;

    private Integer payChannelId;


    /**
     * Getters return the wrapper objects as stored, so they can return null, and unboxing a null
     * result, such as assigning getAddTime() to a long, throws NullPointerException.
     */
    public Long getAddTime() {
        return addTime;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBankType() {
        return bankType;
    }

    public Long getClientTime() {
        return clientTime;
    }

    public String getCurrencyTag() {
        return currencyTag;
    }

    public Integer getFromChannel() {
        return fromChannel;
    }

    public Long getGuid() {
        return guid;
    }

    public String getIp() {
        return ip;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    public Short getPayType() {
        return payType;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getPid() {
        return pid;
    }

    public Integer getProduct() {
        return product;
    }

    public Long getRecordTime() {
        return recordTime;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public Byte getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        // trim() strips leading and trailing characters up to U+0020, so " Bank A " is stored as
        // "Bank A", and the null check keeps a null argument as null instead of throwing.
        this.bankName = bankName == null ? null : bankName.trim();
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public void setClientTime(Long clientTime) {
        this.clientTime = clientTime;
    }

    /**
     * Stored untrimmed, unlike the other String fields, so surrounding spaces are kept.
     */
    public void setCurrencyTag(String currencyTag) {
        this.currencyTag = currencyTag;
    }

    public void setFromChannel(Integer fromChannel) {
        this.fromChannel = fromChannel;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public void setIp(String ip) {
        // An all-whitespace value trims to the empty string, not to null.
        this.ip = ip == null ? null : ip.trim();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId == null ? null : orderId.trim();
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount == null ? null : payAccount.trim();
    }

    public void setPayChannelId(Integer payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayType(Short payType) {
        this.payType = payType;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay == null ? null : payWay.trim();
    }

    public void setPid(String pid) {
        this.pid = pid == null ? null : pid.trim();
    }

    public void setProduct(Integer product) {
        this.product = product;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Accepts a Byte object, so a null argument is stored as null.
     */
    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId == null ? null : transactionId.trim();
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}

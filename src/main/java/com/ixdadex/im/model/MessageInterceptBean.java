/*
 * Carries the server's reply to a send attempt: a success marker, an int payIntercept value, a
 * text msg and the message echoed back as a ResultMessage.
 */
package com.ixdadex.im.model;

public class MessageInterceptBean {

    private String isSucceed;
    private int payIntercept;//是否收费进行拦截
    private String msg;
    private ResultMessage resultMessage;//服务端直接把发送成功的消息回传回来

    public ResultMessage getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(ResultMessage resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "MessageInterceptBean{" +
                "isSucceed='" + isSucceed + '\'' +
                ", payIntercept=" + payIntercept +
                ", msg='" + msg + '\'' +
                '}';
    }
    /**
     * Only the exact string "1" counts as success; null, "0", "true" or any other value gives
     * false. Calling equals on the literal keeps a null field from throwing.
     */
    public boolean isSuccess(){
        if ("1".equals(isSucceed)){
            return true;
        }else {
            return false;
        }
    }
    public int getPayIntercept() {
        return payIntercept;
    }

    public void setPayIntercept(int payIntercept) {
        this.payIntercept = payIntercept;
    }
}

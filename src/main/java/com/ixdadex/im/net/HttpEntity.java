package com.ixdadex.im.net;

/**
 * The common part of every server reply: isSucceed ("1" or "0") and msg. code is the reply's
 * code, the HTTP status when the reply carries none.
 */
public class HttpEntity {

    private String isSucceed;
    private String msg;
    private int code;

    public HttpEntity() {
    }

    public HttpEntity(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * True only when isSucceed is exactly "1".
     */
    public boolean isSuccess() {
        return "1".equals(isSucceed);
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HttpEntity{" +
                "isSucceed='" + isSucceed + '\'' +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}

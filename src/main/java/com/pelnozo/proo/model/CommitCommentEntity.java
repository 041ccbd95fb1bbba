/*
 * Has the same two string fields as BaseModel, isSucceed and msg, but declares them itself instead
 * of extending BaseModel.
 */
package com.pelnozo.proo.model;

public class CommitCommentEntity {

    /**
     * isSucceed : false
     * msg : 条件错误
     */

    private String isSucceed;
    private String msg;

    public String getIsSucceed() {
        return isSucceed;
    }

    public String getMsg() {
        return msg;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

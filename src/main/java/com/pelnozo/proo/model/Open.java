/*
 * Holds a group of switches and settings as int flags plus a few Strings, filled through setters
 * and read through getters with no logic between them. The int switches read 0 until set, so an
 * unset switch looks the same as one explicitly set to 0.
 */
package com.pelnozo.proo.model;

public class Open {

    /**
     * Each switch is an int rather than a boolean, so any integer is accepted; this class does not
     * limit them to particular values.
     */
    private int allpaySwitch;
    private String pass;
    /**
     * Success flag kept as text, null until set.
     */
    private String isSucceed;
    private int beanpaySwitch;
    private int vippaySwitch;
    private int sendVideoSwitch;
    private int pay347;
    private int walletSwitch;
    private int isShowVideo;
    private int refundHelpSwitch;
    /**
     * Stored exactly as given; nothing here checks its format.
     */
    private String refundHelpUrl;

    /**
     * Declared apart from the other switches but handled the same way, through a plain int
     * accessor pair.
     */
    private int closeMsgInterceptSwitch;
    private int giftSwitch;

    public int getAllpaySwitch() {
        return allpaySwitch;
    }

    public String getPass() {
        return pass;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public int getBeanpaySwitch() {
        return beanpaySwitch;
    }

    public int getVippaySwitch() {
        return vippaySwitch;
    }

    public int getPay347() {
        return pay347;
    }

    public int getWalletSwitch() {
        return walletSwitch;
    }

    /**
     * The one-line accessors behave exactly like the multi-line ones.
     */
    public int getIsShowVideo(){ return isShowVideo;}

    public int getRefundHelpSwitch(){ return refundHelpSwitch; }


    public void setAllpaySwitch(int allpaySwitch) {
        this.allpaySwitch = allpaySwitch;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public void setBeanpaySwitch(int beanpaySwitch) {
        this.beanpaySwitch = beanpaySwitch;
    }

    public void setVippaySwitch(int vippaySwitch) {
        this.vippaySwitch = vippaySwitch;
    }

    public void setPay347(int pay347) {
        this.pay347 = pay347;
    }

    public void setWalletSwitch(int walletSwitch) {
        this.walletSwitch = walletSwitch;
    }
    public void setIsShowVideo(int isShowVideo){ this.isShowVideo = isShowVideo;}

    public int getSendVideoSwitch() {
        return sendVideoSwitch;
    }

    public void setSendVideoSwitch(int sendVideoSwitch) {
        this.sendVideoSwitch = sendVideoSwitch;
    }

    public String getRefundHelpUrl() {
        return refundHelpUrl;
    }

    public void setRefundHelpUrl(String refundHelpUrl) {
        this.refundHelpUrl = refundHelpUrl;
    }

    public void setRefundHelpSwitch(int refundHelpSwitch) {
        this.refundHelpSwitch = refundHelpSwitch;
    }

    public int getCloseMsgInterceptSwitch() {
        return closeMsgInterceptSwitch;
    }

    public void setCloseMsgInterceptSwitch(int closeMsgInterceptSwitch) {
        this.closeMsgInterceptSwitch = closeMsgInterceptSwitch;
    }

    public int getGiftSwitch() {
        return giftSwitch;
    }

    public void setGiftSwitch(int giftSwitch) {
        this.giftSwitch = giftSwitch;
    }
}

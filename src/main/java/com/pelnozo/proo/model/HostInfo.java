/*
 * Holds one host's account figures: ids, type, prices, message and minute totals, income and
 * balance amounts, counts of sent texts, photos, videos and calls, and a time string. Getters
 * return fields as stored, except getAddTime and getHostType, which turn null into empty text.
 */
package com.pelnozo.proo.model;

public class HostInfo {

    /**
     * Both ids are long, so values beyond the int range fit.
     */
    private long guid;
    private long userId;
    private String hostType;
    /**
     * Numeric types are mixed: price and the totals are float, audioPrice, balance and the send
     * counters are int, and monthlyIncome is long. Each getter and setter uses its field's exact
     * type.
     */
    private float price;
    private float totalMsg;
    private float totalMinute;
    private float totalIncome;
    private float incomeBalance;
    private String addTime;
    private long monthlyIncome;
    private float balanceCash;
    private int audioPrice;
    private int totalSendText;
    private int totalSendPhoto;
    private int totalSendVideo;
    private int balance;//钻石余额

    private int totalSendCallVideo;
    private int totalSendCallAudio;

    public String getAddTime() {
        // Returns an empty string when unset, so callers can use the value without a null check.
        // The field itself still holds null: a fresh HostInfo returns "" here while toString
        // prints addTime='null'.
        if(addTime == null){
            return "";
        }
        return addTime;
    }

    public int getAudioPrice() {
        return audioPrice;
    }

    public int getBalance() {
        return balance;
    }

    public float getBalanceCash() {
        return balanceCash;
    }

    public long getGuid() {
        return guid;
    }

    public String getHostType() {
        // Applies the same null-to-empty rule as getAddTime; only these two getters do this.
        if(hostType == null){
            return "";
        }
        return hostType;
    }

    public float getIncomeBalance() {
        return incomeBalance;
    }

    public long getMonthlyIncome() {
        return monthlyIncome;
    }

    public float getPrice() {
        return price;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public float getTotalMinute() {
        return totalMinute;
    }

    public float getTotalMsg() {
        return totalMsg;
    }

    public int getTotalSendCallAudio() {
        return totalSendCallAudio;
    }

    public int getTotalSendCallVideo() {
        return totalSendCallVideo;
    }

    public int getTotalSendPhoto() {
        return totalSendPhoto;
    }

    public int getTotalSendText() {
        return totalSendText;
    }

    public int getTotalSendVideo() {
        return totalSendVideo;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Accepts null without checks; the getter then hides it as empty text.
     */
    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setAudioPrice(int audioPrice) {
        this.audioPrice = audioPrice;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceCash(float balanceCash) {
        this.balanceCash = balanceCash;
    }

    public void setGuid(long guid) {
        this.guid = guid;
    }

    public void setHostType(String hostType) {
        this.hostType = hostType;
    }

    public void setIncomeBalance(float incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public void setMonthlyIncome(long monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalMinute(float totalMinute) {
        this.totalMinute = totalMinute;
    }

    public void setTotalMsg(float totalMsg) {
        this.totalMsg = totalMsg;
    }

    public void setTotalSendCallAudio(int totalSendCallAudio) {
        this.totalSendCallAudio = totalSendCallAudio;
    }

    public void setTotalSendCallVideo(int totalSendCallVideo) {
        this.totalSendCallVideo = totalSendCallVideo;
    }

    public void setTotalSendPhoto(int totalSendPhoto) {
        this.totalSendPhoto = totalSendPhoto;
    }

    public void setTotalSendText(int totalSendText) {
        this.totalSendText = totalSendText;
    }

    public void setTotalSendVideo(int totalSendVideo) {
        this.totalSendVideo = totalSendVideo;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints fifteen of the eighteen fields; balance, totalSendCallVideo and
        // totalSendCallAudio are left out. Strings appear raw here, so null shows as 'null' even
        // where the getter would return empty text.
        return "HostInfo{" +
                "guid=" + guid +
                ", userId=" + userId +
                ", hostType='" + hostType + '\'' +
                ", price=" + price +
                ", totalMsg=" + totalMsg +
                ", totalMinute=" + totalMinute +
                ", totalIncome=" + totalIncome +
                ", incomeBalance=" + incomeBalance +
                ", addTime='" + addTime + '\'' +
                ", monthlyIncome=" + monthlyIncome +
                ", balanceCash=" + balanceCash +
                ", audioPrice=" + audioPrice +
                ", totalSendText=" + totalSendText +
                ", totalSendPhoto=" + totalSendPhoto +
                ", totalSendVideo=" + totalSendVideo +
                '}';
    }
}

/*
 * Holds a VIP and payment reply: a success flag and error text as strings, a VIP count, an int
 * cut-down value, a list of VipUser records and a list of DictPayEntity price entries. The outer
 * class and both nested classes implement Serializable, so an instance can go through Java
 * serialization as long as the assigned List implementations allow it. Every accessor only stores
 * or returns its field; no totals, prices or dates are computed here.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;
import java.util.List;

public class ReplyUse implements Serializable {
    /**
     * Kept apart from vipList and never derived from it, so the two can differ; read
     * vipList.size() when the real number of entries is needed.
     */
    private int vipCount;
    /**
     * Stored as text, not a boolean, so callers test it with string comparison.
     */
    private String isSucceed;
    private List<VipUser> vipList;
    private List<DictPayEntity> dictPayList;
    /**
     * Plain int that stays 0 when never set; this class gives it no unit or range.
     */
    private int vipSaleCutdown;

    public void setVipSaleCutdown(int vipSaleCutdown) {
        this.vipSaleCutdown = vipSaleCutdown;
    }

    public int getVipSaleCutdown() {
        return vipSaleCutdown;
    }

    /**
     * Returns the stored list reference, or null if setDictPayList was never called.
     */
    public List<DictPayEntity> getDictPayList() {
        return dictPayList;
    }

    public int getVipCount() {
        return vipCount;
    }

    public List<VipUser> getVipList() {
        return vipList;
    }

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setDictPayList(List<DictPayEntity> dictPayList) {
        this.dictPayList = dictPayList;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public void setVipList(List<VipUser> vipList) {
        this.vipList = vipList;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    /**
     * Belongs to the same object as the fields above even though it is declared after the
     * accessors. Because toString does not read it, logged output never shows the error text.
     */
    private String err;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    /**
     * Expands both lists through their elements' own toString, so every VipUser and DictPayEntity
     * appears in full inside this one string.
     */
    @Override
    public String toString() {
        return "ReplyUse{" +
                "vipList=" + vipList +
                ", dictPayList=" + dictPayList +
                ", vipCount=" + vipCount +
                ", isSucceed='" + isSucceed + '\'' +
                ", vipSaleCutdown=" + vipSaleCutdown +
                '}';
    }

    /**
     * One purchasable entry: ids, a name, four description texts, a price with currency and tag,
     * counts, locale, store product ids, channel, add time, a validity flag and a version. Each
     * accessor only reads or writes its field.
     */
    public static class DictPayEntity implements Serializable{
        private String serviceId;
        private String serviceName;
        private String serviceDesc;
        private String serviceType;
        /**
         * A double, so amounts such as 0.1 are held only approximately in binary; round or format
         * before showing or comparing prices.
         */
        private double price;
        private String currency;
        private String currencyTag;
        /**
         * A String, unlike the int dayNumber, so any arithmetic on it needs parsing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String beanNumber;
        /**
         * Primitive int, so it reads 0 rather than null when absent.
         */
        private int dayNumber;
        private String country;
        private String language;
        private String productId;
        private String storeProductId;
        private String fromChannel;
        /**
         * Times are kept as strings and never parsed here, so any ordering or date math must parse
         * them in the format the sender used.
         */
        private String addTime;
        /**
         * An int here but a String in VipUser, so the same-named flag is compared with == in this
         * class and with equals there.
         */
        private int isvalid;
        private String serviceDescTwo;
        private int version;
        private String serviceDescThree;
        private String serviceDescFour;

        public String getAddTime() {
            return addTime;
        }

        public String getBeanNumber() {
            return beanNumber;
        }

        public String getCountry() {
            return country;
        }

        public String getCurrency() {
            return currency;
        }

        public String getFromChannel() {
            return fromChannel;
        }

        public int getIsvalid() {
            return isvalid;
        }

        public String getLanguage() {
            return language;
        }

        public double getPrice() {
            return price;
        }

        public int getDayNumber() {
            return dayNumber;
        }

        public String getProductId() {
            return productId;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getStoreProductId() {
            return storeProductId;
        }

        public String getCurrencyTag() {
            return currencyTag;
        }

        public String getServiceDescTwo() {
            return serviceDescTwo;
        }

        public int getVersion() {
            return version;
        }

        public String getServiceDescFour() {
            return serviceDescFour;
        }

        public String getServiceDescThree() {
            return serviceDescThree;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setBeanNumber(String beanNumber) {
            this.beanNumber = beanNumber;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setFromChannel(String fromChannel) {
            this.fromChannel = fromChannel;
        }

        public void setIsvalid(int isvalid) {
            this.isvalid = isvalid;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setDayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setStoreProductId(String storeProductId) {
            this.storeProductId = storeProductId;
        }

        public void setCurrencyTag(String currencyTag) {
            this.currencyTag = currencyTag;
        }

        public void setServiceDescTwo(String serviceDescTwo) {
            this.serviceDescTwo = serviceDescTwo;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setServiceDescFour(String serviceDescFour) {
            this.serviceDescFour = serviceDescFour;
        }

        public void setServiceDescThree(String serviceDescThree) {
            this.serviceDescThree = serviceDescThree;
        }

        /**
         * Wraps price and dayNumber in single quotes like the string fields, even though they are
         * numbers. A price of 1.5 therefore prints as price='1.5'.
         */
        @Override
        public String toString() {
            return "DictPayEntity{" +
                    "serviceId='" + serviceId + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceDesc='" + serviceDesc + '\'' +
                    ", serviceType='" + serviceType + '\'' +
                    ", price='" + price + '\'' +
                    ", currency='" + currency + '\'' +
                    ", currencyTag='" + currencyTag + '\'' +
                    ", beanNumber='" + beanNumber + '\'' +
                    ", dayNumber='" + dayNumber + '\'' +
                    ", country='" + country + '\'' +
                    ", language='" + language + '\'' +
                    ", productId='" + productId + '\'' +
                    ", storeProductId='" + storeProductId + '\'' +
                    ", fromChannel='" + fromChannel + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", isvalid=" + isvalid +
                    ", serviceDescTwo='" + serviceDescTwo + '\'' +
                    ", version=" + version +
                    ", serviceDescThree='" + serviceDescThree + '\'' +
                    ", serviceDescFour='" + serviceDescFour + '\'' +
                    '}';
        }
    }

    /**
     * One VIP record whose thirteen fields, including the ids, the order, the time range and the
     * validity flag, are all strings.
     */
    public static class VipUser implements Serializable{
        private String guid;
        private String userId;
        private String orderId;
        private String addTime;
        /**
         * startTime and endTime are plain strings, so deciding whether a VIP period is active
         * means parsing them; this class does no comparison.
         */
        private String startTime;
        private String endTime;
        /**
         * A String, so compare its value with equals, not ==; it is null when never set.
         */
        private String isvalid;
        /**
         * serviceId and productId share names with fields of DictPayEntity, but this class holds
         * no link from a VipUser to a price entry.
         */
        private String serviceId;
        private String serviceName;
        private String fromChannel;
        private String productId;
        private String vipType;
        private String nickName;

        public String getAddTime() {
            return addTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFromChannel() {
            return fromChannel;
        }

        public String getGuid() {
            return guid;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getProductId() {
            return productId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getVipType() {
            return vipType;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFromChannel(String fromChannel) {
            this.fromChannel = fromChannel;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }

        /**
         * Prints all thirteen fields, each in quotes, so a null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "VipUser{" +
                    "guid='" + guid + '\'' +
                    ", userId='" + userId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", isvalid='" + isvalid + '\'' +
                    ", serviceId='" + serviceId + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", fromChannel='" + fromChannel + '\'' +
                    ", productId='" + productId + '\'' +
                    ", vipType='" + vipType + '\'' +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }
}

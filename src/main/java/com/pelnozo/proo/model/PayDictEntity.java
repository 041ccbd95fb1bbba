/*
 * Describes a catalogue of payment services in three nested levels: the outer entity with a String
 * success flag, groups tagged with an int type, and within each group the individual service
 * entries with price, currency and amount fields. Every level implements Serializable and only
 * stores values: lists and nested objects are kept and returned by reference, with no filtering or
 * validation. To reach a single service, a caller walks getDictPayService and then each group's
 * getDictPayServices, checking for null at each step, because unset lists read null.
 */
package com.pelnozo.proo.model;

import java.io.Serializable;
import java.util.List;

public class PayDictEntity implements Serializable {

    private String isSucceed;
    /**
     * Null until set; the setter keeps the caller's list and the getter returns that same object,
     * so both sides share it.
     */
    private List<DictPayServiceBean> dictPayService;

    public String getIsSucceed() {
        return isSucceed;
    }

    public void setIsSucceed(String isSucceed) {
        this.isSucceed = isSucceed;
    }

    public List<DictPayServiceBean> getDictPayService() {
        return dictPayService;
    }

    public void setDictPayService(List<DictPayServiceBean> dictPayService) {
        this.dictPayService = dictPayService;
    }

    /**
     * One group of services; type is an int tag whose values this class does not define, and
     * groups with equal type are neither merged nor checked for duplicates.
     */
    public static class DictPayServiceBean implements Serializable {

        private int type;
        /**
         * Null until set; it is stored and returned by reference like the outer list.
         */
        private List<DictPayServicesBean> dictPayServices;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<DictPayServicesBean> getDictPayServices() {
            return dictPayServices;
        }

        public void setDictPayServices(List<DictPayServicesBean> dictPayServices) {
            this.dictPayServices = dictPayServices;
        }

        /**
         * One purchasable service entry; each of its fields is a plain value with no check against
         * the others, so for example currency and currencyTag can disagree without error.
         */
        public static class DictPayServicesBean implements Serializable {

            /**
             * A long, so values beyond the int range fit; it reads 0 until set.
             */
            private long addTime;
            private int beanNumber;
            private String country;
            private String currency;
            private String currencyTag;
            private int dayNumber;
            private int fromChannel;
            /**
             * An int rather than a boolean, so any integer is stored as given.
             */
            private int isvalid;
            private String language;
            /**
             * A double, so decimal prices are approximate in binary: 0.1 + 0.2 gives
             * 0.30000000000000004, which matters when prices are summed or compared for equality.
             */
            private double price;
            private int productId;
            /**
             * Typed Object, so it holds any value, and a caller needs a cast before typed use.
             */
            private Object serviceDesc;
            /**
             * A String here while PayOrderFlow keeps serviceId as a Long, so matching an order to
             * a catalogue entry needs a conversion.
             */
            private String serviceId;
            private String serviceName;
            private int serviceType;

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public int getBeanNumber() {
                return beanNumber;
            }

            public void setBeanNumber(int beanNumber) {
                this.beanNumber = beanNumber;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getCurrencyTag() {
                return currencyTag;
            }

            public void setCurrencyTag(String currencyTag) {
                this.currencyTag = currencyTag;
            }

            public int getDayNumber() {
                return dayNumber;
            }

            public void setDayNumber(int dayNumber) {
                this.dayNumber = dayNumber;
            }

            public int getFromChannel() {
                return fromChannel;
            }

            public void setFromChannel(int fromChannel) {
                this.fromChannel = fromChannel;
            }

            public int getIsvalid() {
                return isvalid;
            }

            public void setIsvalid(int isvalid) {
                this.isvalid = isvalid;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public Object getServiceDesc() {
                return serviceDesc;
            }

            public void setServiceDesc(Object serviceDesc) {
                this.serviceDesc = serviceDesc;
            }

            public String getServiceId() {
                return serviceId;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public int getServiceType() {
                return serviceType;
            }

            public void setServiceType(int serviceType) {
                this.serviceType = serviceType;
            }
        }
    }
}

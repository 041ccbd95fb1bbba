/*
 * Adds a bean count and a total income on top of BaseModel; both are primitives that read 0 until
 * set.
 */
package com.pelnozo.proo.model;

/**
 * 视频断开连接接口
 * VideoStop
 */
public class VideoStop extends BaseModel {
    private int beanCount;
    private float totalIncome;

    public int getBeanCount() {
        return beanCount;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setBeanCount(int beanCount) {
        this.beanCount = beanCount;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }
}

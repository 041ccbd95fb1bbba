/*
 * Carries a ReplyUse.DictPayEntity and an int amount. Both are set at construction and exposed
 * only through getters.
 */
package com.pelnozo.proo.event;

import com.pelnozo.proo.model.ReplyUse;

//刷新钻石
public class RefreshDiamondEvent {
    private ReplyUse.DictPayEntity dictPay;
    private int amount;


    public RefreshDiamondEvent(ReplyUse.DictPayEntity dictPay, int amount) {
        this.dictPay = dictPay;
        this.amount = amount;
    }


    public ReplyUse.DictPayEntity getDictPay() {
        return dictPay;
    }


    public int getAmount() {
        return amount;
    }
}

package com.pelnozo.proo.call;

/**
 * EventBus 事件类 - 对方占线
 */
public class OnThePhoneEvent {
    // 占线事件提示
}

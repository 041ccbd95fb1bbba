/*
 * Memberless class; an instance carries no payload, only its type.
 */
package com.pelnozo.proo.event;

public class MessageChangedEvent {//修改消息通知
}

/*
 * Carries a QaMessage, a QaMsg, a user account and a guid, all set only in the constructor, with
 * no setters. Getters expose every field except userAccount, which appears only in the toString
 * debug text.
 */
package com.pelnozo.proo.event;

import com.pelnozo.proo.model.QaMessage;
import com.pelnozo.proo.model.QaMsg;

public class QAEvent {
    private QaMessage qaMessage;
    private String userAccount;
    private String guid;
    private QaMsg qaMsg;

    public QAEvent(QaMessage qaMessage, String userAccount, String guid, QaMsg qaMsg) {
        this.qaMessage = qaMessage;
        this.userAccount = userAccount;
        this.guid = guid;
        this.qaMsg = qaMsg;
    }

    public QaMessage getQaMessage() {
        return qaMessage;
    }

    public String getGuid() {
        return guid;
    }

    public QaMsg getQaMsg(){ return qaMsg;}

    @Override
    public String toString() {
        return "QAEvent{" +
                "qaMessage=" + qaMessage +
                ", userAccount='" + userAccount + '\'' +
                ", guid='" + guid + '\'' +
                ", qaMsg=" + qaMsg +
                '}';
    }
}

/*
 * Carries one call or signaling outcome to EventBus subscribers. CallManager's signaling callbacks
 * set a type from the list below and, for some types only, the channel id, the peer account or the
 * message text.
 */
package com.pelnozo.proo.call;

public class CallEvent {

    /**
     * 0: 呼叫失败
     * 1: 远端已收到呼叫邀请
     * 2: 本地结束了挂断呼叫
     * 3: 通话中
     * 4: 远端拒绝了呼叫邀请
     * 5: 通话结束
     * 6: 频道加入失败
     * 7: 离开频道
     * 8: 消息发送成功
     * 9: 消息发送失败
     * 10: 收到消息
     */
    public int type;
    public String channelId;
    public String account;
    public String message;

    public String getMessage() {
        return message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

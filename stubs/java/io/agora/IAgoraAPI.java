// Stand-in for Agora's signaling SDK (io.agora, not served): see AgoraAPIOnlySignal. The
// callbacks the SDK raises.
package io.agora;

/**
 * Unlike the SDK's IAgoraAPI, which also declares the signaling calls an app makes on the engine,
 * this stub declares only the ICallBack callbacks.
 */
public interface IAgoraAPI {

    interface ICallBack {
        void onBCCall_result(String reason, String json_ret, String callID);

        void onChannelAttrUpdated(String channelID, String name, String value, String type);

        void onChannelJoinFailed(String channelID, int ecode);

        void onChannelJoined(String channelID);

        void onChannelLeaved(String channelID, int ecode);

        void onChannelQueryUserIsIn(String channelID, String account, int isIn);

        void onChannelQueryUserNumResult(String channelID, int ecode, int num);

        void onChannelUserJoined(String account, int uid);

        void onChannelUserLeaved(String account, int uid);

        void onChannelUserList(String[] accounts, int[] uids);

        void onDbg(String a, byte[] b);

        void onError(String name, int ecode, String desc);

        void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

        void onInviteEndByMyself(String channelID, String account, int uid);

        void onInviteEndByPeer(String channelID, String account, int uid, String extra);

        void onInviteFailed(String channelID, String account, int uid, int ecode, String extra);

        void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra);

        void onInviteReceived(String channelID, String account, int uid, String extra);

        void onInviteReceivedByPeer(String channelID, String account, int uid);

        void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

        void onInvokeRet(String callID, String err, String resp);

        void onLog(String txt);

        void onLoginFailed(int ecode);

        void onLoginSuccess(int uid, int fd);

        void onLogout(int ecode);

        void onMessageAppReceived(String msg);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onMessageSendError(String messageID, int ecode);

        void onMessageSendProgress(String account, String messageID, String type, String info);

        void onMessageSendSuccess(String messageID);

        void onMsg(String from, String t, String msg);

        void onQueryUserStatusResult(String name, String status);

        void onReconnected(int fd);

        void onReconnecting(int nretry);

        void onUserAttrAllResult(String account, String value);

        void onUserAttrResult(String account, String name, String value);
    }
}

/*
 * Runs the client side of messaging: it polls the server for new messages, sends text, audio and
 * image messages, greetings and read receipts, and mirrors sent and received messages into a local
 * message store. Each run call starts one poll. Its response queues the received message ids,
 * acknowledges them to the server one at a time, may play a sound and vibration, stores the batch,
 * and remembers the newest id as the cursor for the next poll. That cursor lives in memory and in
 * preferences under "msg_id", so polling resumes from the same point after a new instance is
 * created. Sends go through one dispatcher by message type, and successful sends are saved locally
 * as outgoing messages.
 */
package com.ixdadex.im.message;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import com.ixdadex.im.ImClient;
import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.model.MessageInterceptBean;
import com.ixdadex.im.model.ReceiveMessageBean;
import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.BaseCallback;
import com.ixdadex.im.net.HttpEntity;
import com.ixdadex.im.net.MessageInterceptCallback;
import com.ixdadex.im.net.MessageSendCallback;
import com.ixdadex.im.net.RestClient;
import com.ixdadex.im.storage.MessageStorage;
import com.ixdadex.im.storage.MessageStoreImpl;
import com.ixdadex.im.util.DateUtil;
import com.ixdadex.im.util.IdGenerator;
import com.ixdadex.im.util.LogUtil;
import com.ixdadex.im.util.ImPreferences;
import com.ixdadex.im.util.ThreadUtils;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class MessageWorker implements Runnable {
    /**
     * Used for every server call in this class: polling, acknowledgements, sends, greetings and
     * read marks.
     */
    private final RestClient restClient;
    /**
     * Needed only to play the ringtone and reach the vibrator in playAlert.
     */
    private final Context context;
    private MessageStorage messageStore;
    /**
     * Starts empty so that the first pollMessages call loads the persisted cursor from
     * preferences; after that each poll response sets it.
     */
    private String lastMsgId = "";
    /**
     * Created lazily inside the poll response and drained by acknowledgeNextMessage; it holds ids
     * not yet acknowledged.
     */
    private BlockingQueue<String> pendingMsgIds;
    /**
     * The earliest time in milliseconds when the next alert may play; 0 at start, so the first
     * alert always plays.
     */
    private long lastRingTime;
    /**
     * May be null, in which case server delays are ignored.
     */
    ImClient.TickListener delayListener;

    public MessageWorker(RestClient restClient, Context context,ImClient.TickListener delayListener) {
        this.restClient = restClient;
        this.delayListener = delayListener;
        this.context = context;
        // The storage is created here rather than passed in, so every instance writes to its own
        // MessageStoreImpl.
        this.messageStore = new MessageStoreImpl();
    }

    /**
     * 获取语音时长
     */
    private String getAudioDuration(File file){
        String duration = "0";
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(file.getPath());
            // If the file has no duration metadata, extractMetadata yields null and parseLong
            // throws; the catch below then leaves duration at "0".
            long second = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // The duration metadata is in milliseconds and is converted to whole seconds. For
            // example, 45300 ms gives 45300 / 1000 = 45.
            second = second / 1000;
            duration = String.valueOf(second);

            LogUtil.debug("The audio " + file.getName() + ", duration: " + duration + "s");
        } catch (Exception e) {
            if (file != null) {
                LogUtil.debug("The audio" + file.getName() + "getAudioDuration exception: " + e.getMessage());
            }
        } finally {
            // 释放内存
            try {
                // Release runs on success and on failure alike; its own exception is caught and
                // logged so it cannot replace the returned value.
                mmr.release();
            } catch (Exception e) {
                LogUtil.debug("getAudioDuration release exception: " + e.getMessage());
            }
        }

        // Always a decimal string of whole seconds, "0" when reading fails, so callers can parse
        // it as a number.
        return duration;
    }

    /***
     * 播放提示音
     * @param context    context
     */
    @SuppressLint("MissingPermission")
    private void playAlert(Context context) {
        long currentTime = System.currentTimeMillis();
        // Throttles alerts to at most one per two seconds: an alert at 10000 ms sets lastRingTime
        // to 12000, a call at 11500 returns here, and a call at 12001 plays again.
        if (currentTime > lastRingTime) {
            lastRingTime = currentTime + 2000;
        } else return;
        // Sound and vibration are governed by separate preferences, both on by default, so either,
        // both or neither can occur.
        if (ImPreferences.getInstance().getBoolean("is_ringing", true)) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            final Ringtone r = RingtoneManager.getRingtone(context, uri);
            r.play();
        }
        if (ImPreferences.getInstance().getBoolean("is_shake", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(800);
        }
    }


    /***
     * 从远程拉取消息
     * @param lastMsgId    最后一个条消息 ID
     * @param delayEnabled 是否回调服务器返回的延迟
     */
    private void receiveMessages(String lastMsgId, int back, final boolean delayEnabled, int notify) {
        // The cursor id, the back flag and the notify flag are sent as form parameters; the server
        // replies with the messages after the cursor and an optional delay.
        restClient.post("/msg/recevmsgs", Params.newBuilder().add("msgId", lastMsgId).add("back", back).add("notify", notify).build(), new BaseCallback<ReceiveMessageBean>() {
            @Override
            public void onResponse(SimpleResponse<ReceiveMessageBean, HttpEntity> response) {
                        if (response != null ) {
                            if (response.isSucceed()) {
                                ReceiveMessageBean bean = response.succeed();
                                if (bean != null) {
                                    // Only a non-empty batch is queued, acknowledged and stored;
                                    // the delay check further down still runs for an empty batch.
                                    if( bean.getRecevMsgs()!=null && bean.getRecevMsgs().isEmpty()==false){
                                        List<ReceiveMessageBean.ReceiveMessage> recevMsgs = bean.getRecevMsgs();
                                        if (recevMsgs != null && recevMsgs.size() > 0) {
                                            for (int i = 0; i < recevMsgs.size(); i++) {
                                                ReceiveMessageBean.ReceiveMessage msg = recevMsgs.get(i);
                                                // The alert is decided from the first message alone,
                                                // so one batch produces at most one sound and
                                                // vibration.
                                                if (i == 0) {
                                                    boolean have_ringing = ImPreferences.getInstance().getBoolean("have_ringing", true);
                                                    Map<String, String> ext = msg.getExt();
                                                    if (ext != null) {
                                                        String isShowNotification = ext.get("isShowNotification");
                                                        // A message whose ext map holds isShowNotification
                                                        // equal to "1" suppresses the alert even when
                                                        // have_ringing is enabled.
                                                        if (!TextUtils.isEmpty(isShowNotification) && isShowNotification.equals("1")) {
                                                            have_ringing = false;
                                                        }
                                                    }
                                                    if (have_ringing) {
                                                        long get_chat_uid = ImPreferences.getInstance().getLong("get_chat_uid");
                                                        // 判断如果是当前聊天uid的消息则不播放声音，通知
                                                        if (get_chat_uid == -1 || get_chat_uid != msg.getSendUserId()) {
                                                            playAlert(context);
                                                        }
                                                    }
                                                }
                                                if (pendingMsgIds == null) {
                                                    // The queue is created once and has no bound, so
                                                    // every id of every batch is queued.
                                                    pendingMsgIds = new LinkedBlockingQueue<String>();
                                                }
                                                // Every id is queued before any acknowledgement
                                                // starts, so acknowledgeNextMessage below sees the
                                                // whole batch.
                                                boolean offer = pendingMsgIds.offer(msg.getMsgId());
                                                LogUtil.debug("得到新消息----, add msgId [" + msg.getMsgId() + "] to queue " + (offer ? "success" : "failure"));

                                                // The last message of the batch becomes the new
                                                // cursor in memory and in preferences, so the next
                                                // poll asks only for messages after it.
                                                if (i == recevMsgs.size() - 1) {
                                                    MessageWorker.this.lastMsgId = msg.getMsgId();
                                                    ImPreferences.getInstance().putString("msg_id", msg.getMsgId(), true);
                                                }
                                            }

                                            // Starts the acknowledgement chain; it posts
                                            // asynchronously, so storing the batch on the next
                                            // line does not wait for the server's answers.
                                            acknowledgeNextMessage();

                                            /* store the message */
                                            messageStore.saveReceivedMessages(recevMsgs);
                                        } else {
                                            LogUtil.debug("获取消息为null");
                                        }
                                    }

                                    // The server's delay is passed on only when it is positive, a
                                    // listener exists and the caller enabled it; run always
                                    // enables it.
                                    if (bean.getDelay() > 0 && delayListener != null && delayEnabled) {
                                        delayListener.onTick(bean.getDelay());
                                    }
                                }
                            } else {
                                if ( response!= null) {
                                    LogUtil.debug("获取到消息失败---response=" + response.code() + "---" + response.toString());
                                }
                            }

                }
            }
        });

    }

    /***
     * 响应消息
     */
    private void acknowledgeNextMessage() {
        // Takes one id per call; an empty queue ends the chain.
        final String msgId = pendingMsgIds.poll();
        if (msgId == null) {
            return;
        }

        /* acknowledge the received message */
        restClient.post("/msg/messagereceived.json", Params.newBuilder().add("msgId", msgId).build(), new BaseCallback<HttpEntity>() {
            @Override
            public void onResponse(SimpleResponse<HttpEntity, HttpEntity> response) {
                // Each response, successful or not, triggers the next acknowledgement, so ids are
                // acknowledged one after another in queue order rather than all at once.
                acknowledgeNextMessage();
                LogUtil.debug("消息已收到回执--sendMessageReceipt::--->[msgId:" + msgId + "]" + (response.isSucceed() && response.succeed() != null ? response.succeed().toString() : response.failed() == null ? "" : response.failed().toString()));
            }
        });
    }

    /***
     * 发送文本消息
     * @param param      消息参数
     * @param callback 消息回调
     */
    private void sendTextMessage(final SendMessageParam param, final MessageInterceptCallback callback) {
        // The recipient is sent as remoteUid, taken from the parameter's fromUserId field.
        Params build = Params.newBuilder().add("remoteUid", param.getFromUserId()).add("content", param.getContent()).add("fromType", "1").build();
        restClient.post("/msg/sendtextmessage.json", build, new BaseCallback<MessageInterceptBean>() {
            @Override
            public void onResponse(SimpleResponse<MessageInterceptBean, HttpEntity> response) {
                        // The local save sits inside this check, so a send with a null callback is
                        // never stored locally.
                        if (callback != null) {
                            if (response.isSucceed() && response.succeed() != null && response.succeed().isSuccess()) {
                                // A successful reply with payIntercept other than 0 still reaches
                                // onSuccess, but no local copy is saved.
                                if (response.succeed().getPayIntercept() == 0) {//未被付费拦截时才保存到本地
                                    saveLocalMessage(param);
                                }
                                callback.onSuccess(response.succeed());
                            } else {
                                callback.onFailure(response.failed().getCode(), response.failed().getMsg());
                            }
                        }


            }
        });
    }

    /***
     * 发送图片消息
     * @param param      消息参数
     * @param callback 消息回调
     */
    private void sendImageMessage(final SendMessageParam param, final MessageInterceptCallback callback) {
        Headers headers = new Headers();
        // Image and audio uploads carry the recipient and fromType as headers, while the file goes
        // in the body as the "file" part.
        headers.add("remoteUid", param.getFromUserId());
        headers.add("fromType", "1");
        Params file = Params.newBuilder().file("file", param.getFile()).build();
        restClient.post("/msg/sendimagemessage.json", file, headers, new BaseCallback<MessageInterceptBean>() {
            @Override
            public void onResponse(SimpleResponse<MessageInterceptBean, HttpEntity> response) {
                        if (callback != null) {
                            if (response.isSucceed() && response.succeed() != null && response.succeed().isSuccess()) {
                                // Unlike text, image sends are stored on any successful reply,
                                // whatever the payIntercept value.
                                saveLocalMessage(param);
                                callback.onSuccess(response.succeed());
                            } else {
                                callback.onFailure(response.failed().getCode(), response.failed().getMsg());
                            }
                        }


            }
        });
    }

    /***
     * 发送语音消息
     * @param param      消息参数
     * @param callback 消息回调
     */
    private void sendAudioMessage(final SendMessageParam param, final MessageInterceptCallback callback) {
        Headers headers = new Headers();
        headers.add("remoteUid", param.getFromUserId());
        // The header carries the whole seconds from getAudioDuration, or "0" if reading the file
        // fails.
        headers.add("audioSeconds", getAudioDuration(param.getFile()));
        headers.add("fromType", "1");
        Params file = Params.newBuilder().file("file", param.getFile()).build();
        restClient.post("/msg/sendaudiomessage.json", file, headers, new BaseCallback<MessageInterceptBean>() {
            @Override
            public void onResponse(SimpleResponse<MessageInterceptBean, HttpEntity> response) {
                        if (callback != null) {
                            if (response.isSucceed() && response.succeed() != null && response.succeed().isSuccess()) {
                                // Audio is stored the same way; saveLocalMessage reads the
                                // duration from the file a second time.
                                saveLocalMessage(param);
                                callback.onSuccess(response.succeed());
                            } else {
                                callback.onFailure(response.failed().getCode(), response.failed().getMsg());
                            }
                        }


            }
        });
    }

    public void clearMessages() {
        // Removes every conversation from local storage; no server request is made.
        messageStore.deleteAllConversations();
    }

    public void pollMessages(final int back, final boolean delayEnabled) {
        // Preferences are read only while the in-memory cursor is empty, so a cursor set by a poll
        // response takes precedence.
        if (TextUtils.isEmpty(lastMsgId)) {
            lastMsgId = ImPreferences.getInstance().getString("msg_id");
        }
        LogUtil.debug("轮训接口时的lastMsgId = " + lastMsgId);
        // A stored value of -1 is sent as 0, so the server always receives a non-negative notify
        // flag.
        int is_notify = ImPreferences.getInstance().getInt("is_notify");
        if (is_notify == -1) {
            is_notify = 0;
        }
        receiveMessages(lastMsgId, back, delayEnabled, is_notify);
    }

    public void sayHello(final SayHiMessageParam param, final MessageSendCallback callback) {
        // Only the recipient uid is sent; the greeting has no content and nothing is stored
        // locally.
        Params build = Params.newBuilder().add("remoteUid", param.getFromUserId()).build();
        restClient.post("/msg/sayhello.json",build,new BaseCallback<HttpEntity>(){
            @Override
            public void onResponse(SimpleResponse<HttpEntity, HttpEntity> response) {
                        if (callback != null) {
                            // Success requires a successful response, a body, and the body's own
                            // success flag; anything else is reported as a failure.
                            if (response.isSucceed() && response.succeed() != null && response.succeed().isSuccess()) {
                                callback.onMessageSendSuccess();
                            } else {
                                callback.onMessageSendFailure(response.failed().getCode(), response.failed().getMsg());
                            }
                        }

            }
        });
    }

    public void saveLocalMessage(SendMessageParam param) {
        // The conversation is keyed by the other party's uid and created only once; its display
        // fields come from the first message saved for that uid.
        Conversation conversation = messageStore.findConversation(param.getFromUserId());
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setFromUid(param.getFromUserId());
            conversation.setFromAvatar(param.getFromAvatar());
            conversation.setFromAccount(param.getFromAccount());
            conversation.setFromNickName(param.getFromNickName());
            conversation.setLocalUid(param.getLocalUserId());
            conversation.setCreateTime(DateUtil.currentTime());
            conversation.save();
        }
        Message message = new Message();
        // The id is generated locally, so a saved outgoing message does not carry the server's
        // message id.
        message.setMsgId(IdGenerator.generateId());
        message.setFromUid(param.getFromUserId());
        message.setFromAvatar(param.getFromAvatar());
        message.setFromAccount(param.getFromAccount());
        message.setFromNickName(param.getFromNickName());
        message.setLocalUid(param.getLocalUserId());
        message.setQaClickStatus(param.getQaClickstatus());
        message.setReadStatus(1);
        message.setFlag(1);
        message.setNotice(1);
        message.setContent(param.getContent());
        // A file path is stored only for a file that exists; otherwise the url stays unset and the
        // content is kept as given.
        if (param.getFile() != null && param.getFile().exists()) {
            message.setUrl(param.getFile().getPath());
            // Type 2 is audio: its duration string is parsed to an integer, and the text content
            // is replaced by a fixed placeholder label.
            if (param.getMessageType() == 2){
                String audioDuration = getAudioDuration(param.getFile());
                if (!TextUtils.isEmpty(audioDuration)) {
                    message.setAudioDuration(Integer.valueOf(audioDuration));
                }
                message.setContent("[语音]");
            }else if (param.getMessageType() == 3){
                message.setContent("[图片]");
            }
        }
        message.setType(param.getMessageType());
        message.setCreateTime(DateUtil.currentTime());
        // The conversation is linked before saving, so the message belongs to the existing or
        // newly created conversation.
        message.setConversation(conversation);
        messageStore.saveMessage(message);
    }

    public void sendMessage(SendMessageParam messageParam, MessageInterceptCallback callback) {
        // Types 1, 2 and 3 map to text, audio and image; any other type sends nothing and never
        // calls the callback.
        switch (messageParam.getMessageType()) {
            case 1:
                sendTextMessage(messageParam, callback);
                break;
            case 2:
                sendAudioMessage(messageParam, callback);
                break;
            case 3:
                sendImageMessage(messageParam, callback);
                break;
        }
    }

    /**
     * MarkConversationRead
     */
    public void markConversationRead(final String fromUid) {
        ThreadUtils.execute(new ThreadUtils.ThreadUtilsTask() {
            // The local store is marked read first and the server request follows, so the local
            // state changes even if the request fails.
            public Void markRead() {
                messageStore.markConversationRead(fromUid);
                restClient.post("/msg/messageread.json", Params.newBuilder().add("remoteUid", fromUid).build(), new BaseCallback<HttpEntity>() {
                    @Override
                    public void onResponse(SimpleResponse<HttpEntity, HttpEntity> response) {
                        LogUtil.debug("conversationMessageRead::--->" + (response.isSucceed() && response.succeed() != null ? response.succeed().toString() : response.failed() == null ? "" : response.failed().toString()));
                    }
                });
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                // The result is always null because markRead returns null; this only logs the uid.
                onMarkedRead((Void) result);
            }

            public void onMarkedRead(Void result) {
                LogUtil.debug("setConversationMessageStatusRead::[fromUid:" + fromUid + "]");
            }

            @Override
            public Object doInBackground() {
                // Delegates to markRead, the part of the task that touches storage and network.
                return markRead();
            }
        });
    }

    /**
     * Marks one message, found by its id, as read.
     */
    public void markMessageRead(String msgId) {
        // Only local storage changes; unlike markConversationRead, no request is sent to the
        // server.
        messageStore.markMessageRead(msgId);
    }

    @Override
    public void run() {
        try {
            // The is_reception preference, defaulting to 0, becomes the back flag of the poll.
            int back = ImPreferences.getInstance().getInt("is_reception", 0);
            pollMessages(back, true);
        } catch (Throwable e) {
            LogUtil.debug(e.getMessage());
        }
    }
}

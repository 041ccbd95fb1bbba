/*
 * Persists IM messages and conversations with LitePal. Received messages are saved on a background
 * thread; each one also upserts its sender's conversation row with the latest message and unread
 * count, and broadcasts then announce the update. Unread state lives in two places: a per-message
 * readStatus of 0, and a conversation unReadMsgCount string that is empty when nothing is unread.
 * storeReceivedMessage sets both, markConversationRead clears both, and findConversations orders
 * by the string.
 */
package com.ixdadex.im.storage;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.model.ReceiveMessageBean;
import com.ixdadex.im.storage.MessageStorage;
import com.ixdadex.im.util.BroadcastUtil;
import com.ixdadex.im.util.DateUtil;
import com.ixdadex.im.util.LogUtil;
import com.ixdadex.im.util.ThreadUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.LitePal;

public class MessageStoreImpl implements MessageStorage {
   private void storeReceivedMessage(ReceiveMessageBean.ReceiveMessage msg) {
      LogUtil.info("保存数据====用户昵称=" + msg.getSendUserName() + "---" + msg.getContent());
      Message message = new Message();
      // New messages start unread (readStatus 0), which countUnreadMessages and countUnreadByLocal
      // count.
      message.setFlag(0);
      message.setReadStatus(0);
      message.setFromUid("" + msg.getSendUserId());
      message.setFromAccount(msg.getSendUserAccount());
      message.setFromNickName(msg.getSendUserName());
      message.setFromAvatar(msg.getSendUserIcon());
      message.setExtendType(msg.getExtendType());
      message.setCreateTime(DateUtil.parse(msg.getSendTime()));
      message.setMsgId(msg.getMsgId());
      message.setContent(msg.getContent());
      message.setUrl(msg.getUrl());
      message.setAudioDuration(msg.getAudioSeconds());
      // URL messages are stored as type 4 whatever their base type: isUrl 1 with baseType 2 gives
      // 4, while isUrl 0 gives 2.
      message.setType(msg.getIsUrl() == 1 ? 4 : (int)msg.getBaseType());
      message.setLocalUid("" + msg.getRecvUserId());
      message.setWithdraw(msg.getWithdraw());
      message.setQaContent(msg.getQaContent());
      message.setQaClickStatus(0);
      message.setThumbnail(msg.getThumbnail());
      message.setGiftId(msg.getGiftId());
      message.setNotice(msg.getNotice());
      message.setHostCallTag(msg.getHostCallTag());
      message.setIsUrl(msg.getIsUrl());
      if (msg.getExt() != null) {
         message.setExt((new Gson()).toJson(msg.getExt()));
      }

      message.save();
      Conversation conversation = new Conversation();
      conversation.setFromUid("" + msg.getSendUserId());
      conversation.setFromAccount(msg.getSendUserAccount());
      conversation.setFromAvatar(msg.getSendUserIcon());
      conversation.setFromNickName(msg.getSendUserName());
      conversation.setLocalUid("" + msg.getRecvUserId());
      conversation.setCreateTime(DateUtil.parse(msg.getSendTime()));
      // Fetches the last saved Message row for this sender, not filtered by receiver; right after
      // the save above, this is normally that message.
      Message tmpMessage = LitePal.where("fromUid = ?", "" + msg.getSendUserId()).findLast(Message.class);
      conversation.getMessages().add(tmpMessage);
      int unReadMsgCount = this.countUnreadMessages(conversation.getFromUid(), conversation.getLocalUid());
      // Only a nonzero count is written, as a string such as "3".
      if (unReadMsgCount != 0) {
         conversation.setUnReadMsgCount("" + unReadMsgCount);
      }

      // Updates the row for this sender if one exists and inserts otherwise, keeping one
      // conversation per sender.
      conversation.saveOrUpdate("fromUid = ?", "" + msg.getSendUserId());
   }

   private void resetUnreadCount(String fromUid) {
      ContentValues values = new ContentValues();
      // The empty string is the no-unread marker that the ordering in findConversations tests for.
      values.put("unReadMsgCount", "");
      int updateCount = LitePal.updateAll(Conversation.class, values, "fromUid = ?", fromUid);
      LogUtil.debug("setConversationUnReadMessageCountReset--->[fromUid:" + fromUid + ", updateAll:" + updateCount + "]");
   }

   // Conversations with unread messages come first, then newest first
   @Override
   public List<Conversation> findConversations(String localUid, int page, int pageSize) {
      // Pages are 1-based: page 2 with pageSize 20 gives offset 20. The true flag loads associated
      // messages eagerly.
      return LitePal.where("localUid = ?", localUid).order("CASE WHEN unReadMsgCount!='' THEN 0 ELSE 1 END , createTime desc").limit(pageSize).offset((page - 1) * pageSize).find(Conversation.class, true);
   }

   /**
    * 根据当前聊天页面，查询聊天记录
    */
   @Override
   public List<Message> findMessages(String fromUid, String localUid) {
      return LitePal.where("fromUid = ? and localUid = ?", fromUid, localUid).find(Message.class);
   }

   @Override
   public void deleteAllConversations() {
      int deleteCount = LitePal.deleteAll(Conversation.class);
      LogUtil.debug("deleteConversation::--->[情况数据库,deleteCount:" + deleteCount + "]");
   }

   @Override
   public void saveMessage(Message message) {
      message.save();
      LogUtil.debug("saveMessage::--->" + message.toString());
   }

   @Override
   public void markConversationRead(String fromUid) {
      // Clears the conversation marker first, then marks every message from this sender as read,
      // for any localUid.
      this.resetUnreadCount(fromUid);
      ContentValues values = new ContentValues();
      values.put("readStatus", 1);
      int updateCount = LitePal.updateAll(Message.class, values, "fromUid = ?", fromUid);
      LogUtil.debug("setConversationMessageStatusRead::--->[fromUid:" + fromUid + ",updateCount:" + updateCount + "]");
   }

   @Override
   public void saveReceivedMessages(List<ReceiveMessageBean.ReceiveMessage> messages) {
      long startTime = System.currentTimeMillis();
      ThreadUtils.execute(new ThreadUtils.ThreadUtilsTask<Void>() {
         @Override
         public Void doInBackground() {
            // A set, so each sender gets one ReceiveNewMessage broadcast however many messages it
            // sent in this batch.
            Set<String> receivedUserIds = new HashSet(messages.size());

            for(ReceiveMessageBean.ReceiveMessage message : messages) {
               storeReceivedMessage(message);
               receivedUserIds.add("" + message.getSendUserId());
            }

            // Sent once after all messages are stored, so receivers see the complete batch.
            BroadcastUtil.send("im.room.intent.MsgBoxUpdate");

            for(String userId : receivedUserIds) {
               BroadcastUtil.sendWithExtra("im.room.intent.ReceiveNewMessage", userId);
            }

            return null;
         }

         @Override
         public void onSuccess(Void result) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Integer division floors to whole seconds, so a 900 ms save logs 0s.
            LogUtil.info("saveReceivedMessage::onSuccess elapsed time--[" + elapsed / 1000L + "s]");
         }
      });
   }

   public int countUnreadMessages(String fromUid, String localUid) {
      // readStatus is matched as the string "0", meaning unread, limited to one sender and
      // receiver pair.
      return LitePal.where("fromUid = ? and readStatus = ? and localUid = ?", fromUid, "0", localUid).count(Message.class);
   }

   @Override
   public void markMessageRead(String msgId) {
      ContentValues values = new ContentValues();
      values.put("qaClickStatus", 1);
      // Only qaClickStatus changes; readStatus and the unread counts are left as they were.
      int updateCount = LitePal.updateAll(Message.class, values, "msgId = ?", msgId);
      LogUtil.debug("setMessageRead::--->[msgId:" + msgId + ",updateCount:" + updateCount + "]");
   }

   @Override
   public int countUnreadByLocal(String localUid) {
      return LitePal.where("readStatus = ? and localUid = ?", "0", localUid).count(Message.class);
   }

   @Override
   public Conversation findConversation(String fromUid) {
      List<Conversation> conversations = LitePal.where("fromUid = ?", fromUid).find(Conversation.class, true);
      // Returns the first matching conversation, or null when none exists.
      return conversations != null && !conversations.isEmpty() ? conversations.get(0) : null;
   }
}

/*
 * Contract for the local store of conversations and messages. It only declares operations, so
 * paging, read state and what counts as unread are all left to the implementation.
 */
package com.ixdadex.im.storage;

import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.model.ReceiveMessageBean;

import java.util.List;

/**
 * The local store of conversations and messages the client keeps.
 */
public interface MessageStorage {

    /**
     * page and pageSize are passed on as given; how pages are numbered is up to the
     * implementation.
     */
    List<Conversation> findConversations(String localUid, int page, int pageSize);

    List<Message> findMessages(String fromUid, String localUid);

    void deleteAllConversations();

    void saveMessage(Message message);

    void markConversationRead(String fromUid);

    void saveReceivedMessages(List<ReceiveMessageBean.ReceiveMessage> messages);

    void markMessageRead(String msgId);

    int countUnreadByLocal(String localUid);

    Conversation findConversation(String fromUid);
}

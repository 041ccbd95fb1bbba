/*
 * Wraps a chat Message and fixes its list view type once, at construction, so a multi-type adapter
 * can pick a row layout from the message's flag and type.
 */
package com.pelnozo.proo.adapter.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixdadex.im.db.Message;

public class ChatMessageItem implements MultiItemEntity {

    private Message message;
    private int itemType;

    /*
    * Item types 1-3 are used for flag 0, 4-6 for any other flag;
    * unknown message types fall back to item type 1.
    * */
    public ChatMessageItem(Message message) {
        this.message = message;
        if (message.getFlag() == 0) {
            // Message types 1 and 4 share the same layout.
            if (message.getType() == 1 || message.getType() == 4) {
                this.itemType = 1;
            } else if (message.getType() == 2) {
                this.itemType = 2;
            } else if (message.getType() == 3) {
                this.itemType = 3;
            } else {
                this.itemType = 1;
            }
        } else {
            if (message.getType() == 1 || message.getType() == 4) {
                this.itemType = 4;
            }  else if (message.getType() == 2) {
                this.itemType = 5;
            } else if (message.getType() == 3) {
                this.itemType = 6;
            }  else {
                this.itemType = 1;
            }
        }
    }

    public Message getMessage() {
        return message;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

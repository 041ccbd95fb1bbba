/*
 * Binds each conversation into a list row. The unread counter is shown only for a count above
 * zero, and the conversation's last message supplies the preview text and a friendly time span.
 * The nickname and avatar come from the conversation's sender fields.
 */
package com.pelnozo.proo.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.TimeUtils;
import com.pelnozo.proo.weight.CircleImageView;
import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ConversationAdapter(){
        super(R.layout.item_conversation);
    }

    private String convertMessageTime(long createTime){
        return TimeUtils.getFriendlyTimeSpanByNow(createTime);
    }


    @Override
    protected void convert(BaseViewHolder holder, Conversation conversation) {

        // The count arrives as text: null or empty hides the counter, and a non-numeric value
        // makes Integer.valueOf throw.
        if(!TextUtils.isEmpty(conversation.getUnReadMsgCount())
                && Integer.valueOf(conversation.getUnReadMsgCount()) > 0){

            // setGone with true makes the view visible; with false it is removed from the layout.
            holder.setGone(R.id.tv_unread_msg_count, true);
        }else {
            holder.setGone(R.id.tv_unread_msg_count, false);
        }

        List<Message> messages = conversation.getMessages();
        if(messages != null && !messages.isEmpty()){
            Message message = conversation.getMessages().get(messages.size()-1);
            // Type 2, type 3, and type 1 with extend type 19 are replaced by bracketed labels.
            // This overwrites the content on the Message object held by the conversation, not just
            // the displayed text.
            if(message.getType() == 2){
                message.setContent("["+mContext.getString(R.string.voice)+"]");
            }else  if(message.getType() == 3){
                message.setContent("["+mContext.getString(R.string.image)+"]");
            }else if(message.getType() == 1 && message.getExtendType() == 19){
                message.setContent("["+mContext.getString(R.string.voice)+"]");
            }
            holder.setText(R.id.tv_last_message, message.getContent());
            holder.setText(R.id.tv_time, convertMessageTime(message.getCreateTime()));
        }

        holder.setText(R.id.tv_nickname, conversation.getFromNickName())
                .setText(R.id.tv_unread_msg_count, conversation.getUnReadMsgCount());

        Glide.with(holder.itemView)
                .load(conversation.getFromAvatar())
                .into((CircleImageView) holder.getView(R.id.civ_avatar));
    }
}

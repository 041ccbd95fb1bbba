/*
 * Lets DiffUtil compare two snapshots of chat message items. It reads both sizes, matches
 * positions by message id, and treats a match as unchanged when the creation times are equal, so
 * edits to other fields still count as unchanged.
 */
package com.pelnozo.proo.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.pelnozo.proo.adapter.item.ChatMessageItem;

import java.util.List;

public class ChatMessageDiffCallback extends DiffUtil.Callback {
    private List<ChatMessageItem> oldData, newData;


    public ChatMessageDiffCallback(List<ChatMessageItem> oldData, List<ChatMessageItem> newData){
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        //新旧数据相同位置的内容是否相同，当areItemsTheSame()方法返回true时会调用此方法
        return oldData.get(oldItemPosition).getMessage().getCreateTime() == newData.get(newItemPosition).getMessage().getCreateTime();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        //根据新旧数据相同的位置的两个Item是否表示同一个对象
        return oldData.get(oldItemPosition).getMessage().getMsgId().equals(newData.get(newItemPosition).getMessage().getMsgId());
    }

    @Override
    public int getNewListSize() {
        // A null list counts as zero items, so diffing from or to null reports every item as
        // inserted or removed.
        return newData == null || newData.isEmpty() ? 0 : newData.size();
    }

    @Override
    public int getOldListSize() {
        return oldData == null || oldData.isEmpty() ? 0 : oldData.size();
    }

}

/*
 * Binds the views of one moment row to the fields of MyMomentListAdapter.ViewHolder and later
 * releases them. The constructor finds each view by id under the given row view, casts it to the
 * field's type and stores it in the holder. unbind can succeed only once per binding: it drops the
 * holder reference and sets all fourteen view fields back to null.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyMomentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value here means this binding was
     * already released.
     */
    private MyMomentListAdapter.ViewHolder holder;

    /**
     * ButterKnife's findRequiredViewAsType throws when an id is missing from the row or holds a
     * different view type. The quoted field text appears only in that error message.
     */
    public MyMomentListAdapter$ViewHolder_ViewBinding(MyMomentListAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.iv_head = Utils.findRequiredViewAsType(view, R.id.iv_head_moment, "field 'iv_head'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.tv_name_moment, "field 'name'", TextView.class);
        holder.age = Utils.findRequiredViewAsType(view, R.id.tv_age_moment, "field 'age'", TextView.class);
        holder.desc_msg = Utils.findRequiredViewAsType(view, R.id.tv_desc_moment, "field 'desc_msg'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(view, R.id.tv_time_moment, "field 'time'", TextView.class);
        holder.lookNum = Utils.findRequiredViewAsType(view, R.id.tv_look_num_moment, "field 'lookNum'", TextView.class);
        holder.giftNum = Utils.findRequiredViewAsType(view, R.id.tv_gift_num_moment, "field 'giftNum'", TextView.class);
        holder.chat_num = Utils.findRequiredViewAsType(view, R.id.tv_chat_num_moment, "field 'chat_num'", TextView.class);
        holder.image = Utils.findRequiredViewAsType(view, R.id.iv_album, "field 'image'", ImageView.class);
        holder.image1 = Utils.findRequiredViewAsType(view, R.id.iv_album1, "field 'image1'", ImageView.class);
        holder.image2 = Utils.findRequiredViewAsType(view, R.id.iv_album_2, "field 'image2'", ImageView.class);
        holder.play = Utils.findRequiredViewAsType(view, R.id.iv_play, "field 'play'", ImageView.class);
        holder.image_list = Utils.findRequiredViewAsType(view, R.id.ll_im_list, "field 'image_list'", AutoLinearLayout.class);
        holder.tv_chat_moment = Utils.findRequiredViewAsType(view, R.id.tv_chat_moment, "field 'tv_chat_moment'", TextView.class);
    }

    @Override
    public void unbind() {
        MyMomentListAdapter.ViewHolder viewHolder = this.holder;
        // A second unbind finds the holder already null and throws, so each binding must be
        // unbound exactly once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder reference and every view field releases the row's views, so the
        // holder no longer keeps them reachable.
        this.holder = null;
        viewHolder.iv_head = null;
        viewHolder.name = null;
        viewHolder.age = null;
        viewHolder.desc_msg = null;
        viewHolder.time = null;
        viewHolder.lookNum = null;
        viewHolder.giftNum = null;
        viewHolder.chat_num = null;
        viewHolder.image = null;
        viewHolder.image1 = null;
        viewHolder.image2 = null;
        viewHolder.play = null;
        viewHolder.image_list = null;
        viewHolder.tv_chat_moment = null;
    }
}

/*
 * Binds the four views of a comment row into a CommentListAdapter.ViewHolder by id, and clears
 * them again on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.CircleImageView;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentListAdapter.ViewHolder target;

    public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is not in the row layout or the view
        // has another type, and the message names the field.
        target.iv_head_list = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'iv_head_list'", CircleImageView.class);
        target.tv_name_list = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_name_list'", TextView.class);
        target.tv_time_list = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_time_list'", TextView.class);
        target.tv_text_list = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_text_list'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_head_list = null;
        target.tv_name_list = null;
        target.tv_time_list = null;
        target.tv_text_list = null;
    }
}

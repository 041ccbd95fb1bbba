/*
 * Binds the eight views of a plaza row to the fields of MyPlazaAdpater.ViewHolder and releases
 * them. The constructor finds each view by id in the row, casts it and stores it in the holder.
 * unbind throws if it was already called; otherwise it drops the holder and sets each field to
 * null.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class MyPlazaAdpater$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value to detect a repeated call.
     */
    private MyPlazaAdpater.ViewHolder holder;

    public MyPlazaAdpater$ViewHolder_ViewBinding(MyPlazaAdpater.ViewHolder holder, View view) {
        this.holder = holder;
        // A missing id or a view of a different type makes ButterKnife throw, naming the quoted
        // field.
        holder.round_head_mid = Utils.findRequiredViewAsType(view, R.id.round_head_mid, "field 'round_head_mid'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name_mid, "field 'name'", TextView.class);
        holder.online_before = Utils.findRequiredViewAsType(view, R.id.online_before, "field 'online_before'", TextView.class);
        holder.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
        holder.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
        holder.card = Utils.findRequiredViewAsType(view, R.id.tv_card, "field 'card'", TextView.class);
        holder.distance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'distance'", TextView.class);
        holder.pic_person = Utils.findRequiredViewAsType(view, R.id.pic_person, "field 'pic_person'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyPlazaAdpater.ViewHolder viewHolder = this.holder;
        // Calling unbind twice reaches this throw, so each binding may be unbound only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.round_head_mid = null;
        viewHolder.name = null;
        viewHolder.online_before = null;
        viewHolder.content = null;
        viewHolder.time = null;
        viewHolder.card = null;
        viewHolder.distance = null;
        viewHolder.pic_person = null;
    }
}

/*
 * Looks up the single image view of a horizontal photo row by id into
 * HorListViewAdapter.ViewHolder and fails if it is absent. Unbind clears the view again, and a
 * second unbind throws.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class HorListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HorListViewAdapter.ViewHolder target;

    public HorListViewAdapter$ViewHolder_ViewBinding(HorListViewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_hor = Utils.findRequiredViewAsType(source, R.id.iv_head_image_hor, "field 'iv_hor'", ImageView.class);
    }

    @Override
    public void unbind() {
        HorListViewAdapter.ViewHolder target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_hor = null;
    }
}

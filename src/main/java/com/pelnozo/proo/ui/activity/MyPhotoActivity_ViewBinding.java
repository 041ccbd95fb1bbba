/*
 * Connects MyPhotoActivity's grid and back button fields to the views with matching ids under the
 * given root, and sets them back to null on unbind. Each lookup throws if the view is missing or
 * of another type.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;
import com.pelnozo.proo.weight.MyGridView;

public class MyPhotoActivity_ViewBinding implements Unbinder {
    private MyPhotoActivity target;

    public MyPhotoActivity_ViewBinding(MyPhotoActivity target, View source) {
        this.target = target;

        target.gridview_myphoto = Utils.findRequiredViewAsType(source, R.id.gridview_myphoto, "field 'gridview_myphoto'", MyGridView.class);
        target.iv_back_publish_dating = Utils.findRequiredViewAsType(source, R.id.iv_back_publish_dating, "field 'iv_back_publish_dating'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyPhotoActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridview_myphoto = null;
        target.iv_back_publish_dating = null;
    }
}

/*
 * Binds PhotoActivity's four views by id in the constructor and nulls them in unbind.
 * findRequiredViewAsType throws when a view is missing or has another type, and calling unbind a
 * second time throws IllegalStateException.
 */
package com.pelnozo.proo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class PhotoActivity_ViewBinding implements Unbinder {
    private PhotoActivity target;

    public PhotoActivity_ViewBinding(PhotoActivity photoActivity, View view) {
        this.target = photoActivity;
        // The quoted field name is used in the exception message if this lookup fails.
        photoActivity.mTvTakePhoto = Utils.findRequiredViewAsType(view, R.id.tv_take_photo, "field 'mTvTakePhoto'", TextView.class);
        photoActivity.mTvChooseFromAlbum = Utils.findRequiredViewAsType(view, R.id.tv_select_from_photoalbum, "field 'mTvChooseFromAlbum'", TextView.class);
        photoActivity.tvCancle = Utils.findRequiredViewAsType(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        photoActivity.mLlRoot = Utils.findRequiredViewAsType(view, R.id.photo_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoActivity photoActivity = this.target;
        if (photoActivity != null) {
            // Target is cleared first, so any later unbind call reaches the throw below.
            this.target = null;
            photoActivity.mTvTakePhoto = null;
            photoActivity.mTvChooseFromAlbum = null;
            photoActivity.tvCancle = null;
            photoActivity.mLlRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Fills SettingHeadDialog's two row fields from the dialog's root view and routes cancel-view taps
 * to clickCancle; unbind clears the fields and detaches that listener.
 */
package com.pelnozo.proo.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class SettingHeadDialog_ViewBinding implements Unbinder {
    private SettingHeadDialog target;

    /**
     * Held so unbind can remove the cancel listener.
     */
    private View cancelView;

    public SettingHeadDialog_ViewBinding(SettingHeadDialog target, View view) {
        this.target = target;
        target.tvTakePhoto = Utils.findRequiredViewAsType(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
        target.tvSelectFromPhotoAlbum = Utils.findRequiredViewAsType(view, R.id.tv_select_from_photoalbum, "field 'tvSelectFromPhotoAlbum'", TextView.class);
        // The description string is used in the exception message if the layout has no such view.
        cancelView = Utils.findRequiredView(view, R.id.tv_cancle, "method 'clickCancle'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancle();
            }
        });
    }

    @Override
    public void unbind() {
        SettingHeadDialog target = this.target;
        // Target is cleared before the fields, so a second unbind throws instead of repeating the
        // cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTakePhoto = null;
        target.tvSelectFromPhotoAlbum = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

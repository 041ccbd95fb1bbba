/*
 * Fills OperationDialog's two row fields from the dialog's root view and routes taps on the cancel
 * view to clickCancle; unbind reverses both.
 */
package com.pelnozo.proo.weight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnozo.proo.R;

public class OperationDialog_ViewBinding implements Unbinder {
    private OperationDialog target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View cancelView;

    public OperationDialog_ViewBinding(OperationDialog target, View view) {
        this.target = target;
        target.tvTakePhoto = Utils.findRequiredViewAsType(view, R.id.tv_block, "field 'tvTakePhoto'", TextView.class);
        target.tvSelectFromPhotoAlbum = Utils.findRequiredViewAsType(view, R.id.tv_report, "field 'tvSelectFromPhotoAlbum'", TextView.class);
        cancelView = Utils.findRequiredView(view, R.id.tv_cancle, "method 'clickCancle'");
        // ButterKnife's debouncing listener ignores further taps until the main thread has
        // re-enabled it after the current one.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancle();
            }
        });
    }

    @Override
    public void unbind() {
        OperationDialog target = this.target;
        // Clearing target first makes any second unbind throw rather than touch the fields again.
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

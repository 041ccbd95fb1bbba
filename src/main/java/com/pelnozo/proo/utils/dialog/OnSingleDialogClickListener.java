/*
 * Single callback for a dialog that has only a confirm button.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

/**
 * 类描述：事件监听
 */

public interface OnSingleDialogClickListener {
    void onPositiveClick(View v);
}

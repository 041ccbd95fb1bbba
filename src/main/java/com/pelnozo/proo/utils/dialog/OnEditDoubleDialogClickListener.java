/*
 * Callbacks for an edit dialog: confirm receives the clicked view and the entered text, cancel
 * only the view.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

public interface OnEditDoubleDialogClickListener {
    void onPositiveClick(View v,String content);
    void onNegativeClick(View v);
}

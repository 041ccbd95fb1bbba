/*
 * Callbacks for a two-button list dialog, where item clicks report a position as a string.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

public interface OnListDoubleDialogClickListener {
    void onPositiveClick(View v);
    void onNegativeClick(View v);
    void onItemClick(View v,String position);
}

/*
 * Callback type used by both edit dialogs here; confirm receives the field's current text.
 */
package com.pelnozo.proo.utils.dialog;

import android.view.View;

public interface OnEditNickNameDialogClickListener {
    void onPositiveClick(View v, String content);

    void onNegativeClick(View v);
}
